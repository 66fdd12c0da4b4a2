/*
 * Shows a student's submitted questions in a list and lets them start a new question by cropping
 * an image from the camera or the gallery. On view creation it wires the buttons, sets up the list
 * adapter, starts collecting the shared view model's question outcomes, requests the data and asks
 * for permissions, leaving the screen if any permission is denied. The cropper callback only
 * stores the cropped image's Uri. The next onResume takes that Uri, clears it and opens
 * SelectImageCourseFragment with it and the source flag. Each successful result rebuilds the rows,
 * toggles the empty view and sets the new-question button from the remaining rights and any
 * question still "in-progress".
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Network.Apis.Listeners.OnBaseSuccessListener
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.Date.DateManager
import com.velmevex.sebit.Utils.VelmevexGlideModule
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Utils.show
import com.velmevex.sebit.databinding.FragmentAskQuestionBinding
import com.velmevex.sebit.databinding.ItemStudentQuestionBinding
import com.velmevex.sebit.databinding.ItemStudentQuestionTextBinding

class AskQuestionFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Takes no parameters, so it attaches an empty Bundle as the fragment arguments.
         */
        @JvmStatic
        fun newInstance(
        ) =
            AskQuestionFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    /**
     * Holds the binding only between view creation and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentAskQuestionBinding? = null
    /**
     * Throws if read after onDestroyView has cleared the backing field, so it must only be used
     * while a view exists.
     */
    private val binding get() = _binding!!
    /**
     * Written by the crop result callback and consumed once in onResume, which clears it before
     * navigating.
     */
    private var imageUri: Uri? = null
    /**
     * Scoped to the activity, so the same view model and its flow survive a trip to
     * SelectImageCourseFragment and back.
     */
    val viewModel: AskQuestionSharedViewModel by activityViewModels()
    /**
     * Records which button launched the cropper, so SelectImageCourseFragment knows whether the
     * image came from the camera.
     */
    private var fromTakePhoto: Boolean = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once; the inherited rootView is kept, so returning from the back stack
        // reuses the same view hierarchy.
        if (rootView == null) {
            _binding = FragmentAskQuestionBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds again on every onViewCreated because onDestroyView nulls _binding while rootView
        // still holds the old view.
        _binding = FragmentAskQuestionBinding.bind(view)

        initViews()
        setUpRecyclerview()
        initCollectors()

        // Asks for the question list right away, without waiting for the permission result.
        viewModel.getStudentQuestions()
        // If any requested permission is refused, a toast tells the user to grant camera and
        // storage in the app settings and the screen is popped.
        checkPermissions {
            if (!it) {
                ToastManager.show(
                    "Uygulama ayarlarından Kamera ve Depolama izinlerini vermelisiniz!",
                    ToastType.DANGER
                )
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setTitle(requireContext().getString(R.string.ask_question))

        // Resets the new-question button on each return, so a cropper or detail round trip never
        // leaves the source buttons open.
        closeExpandedButtons()
        val uri = imageUri
        if (uri != null) {
            // Cleared before navigating so that coming back to this screen does not open
            // SelectImageCourseFragment a second time for the same image.
            imageUri = null
            (requireActivity() as BaseActivity).navigateToFragment(
                SelectImageCourseFragment.newInstance(uri, fromTakePhoto),
                true
            )

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.tvNewQuestion.setOnClickListener { v ->
            // A half-transparent button means a previous question is still being analysed
            if (v.alpha == 1f) {
                if (binding.layoutExpandedButtons.isVisible) {
                    closeExpandedButtons()
                } else {
                    openExpandedButtons()
                }
            } else {
                ToastManager.show(
                    "Yeni soru gönderebilmen için önceki sorunun analizinin tamamlanması gerekir",
                    ToastType.INFO
                )
            }
        }

        binding.buttonOpenCamera.setOnClickListener {
            fromTakePhoto = true
            // Restricts the cropper to the camera; with uri = null the cropper obtains the image
            // from the allowed source itself.
            val options = CropImageOptions(imageSourceIncludeGallery = false, imageSourceIncludeCamera = true)
            customCropImage.launch(CropImageContractOptions(uri = null, cropImageOptions = options))
        }

        binding.buttonSelectFile.setOnClickListener {
            fromTakePhoto = false
            // Same launch as the camera button but with only the gallery allowed as a source.
            val options = CropImageOptions(imageSourceIncludeGallery = true, imageSourceIncludeCamera = false)
            customCropImage.launch(CropImageContractOptions(uri = null, cropImageOptions = options))
        }

        binding.ivInfo.setOnClickListener {
            val arrayList = ArrayList<LovelyDialogButton>()
            arrayList.add(LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0))

            // Info dialog explaining five questions per day, renewal at midnight Turkish time, and
            // the 20-question list where the oldest is dropped; its callback does nothing.
            LovelyDialog.show(
                requireActivity() as BaseActivity,
                LovelyDialogType.info,
                "Günlük Soru Hakkı",
                "Sor O Zaman uygulamasında günde beş soru gönderme hakkın var. Türkiye saatiyle gece yarısında yeni soru sorma hakkın devreye girer.\n\nSistemde toplam 20 soru listelenmektedir. Yirmiden sonra, yeni bir soru yolladığında listendeki en eski soru silinir.",
                arrayList
            ) {

            }
        }
    }


    private fun openExpandedButtons() {
        binding.layoutExpandedButtons.show()
        // While expanded, the same view acts as a cancel button with a bordered style.
        binding.tvNewQuestion.text = "VAZGEÇ"
        binding.tvNewQuestion.setBackgroundResource(R.drawable.blue_button_background_bordered)
        binding.tvNewQuestion.setTextColor(
            UtilsKotlin.getColorFromAttr(
                requireContext(),
                R.attr.color_primary_variant_2
            )
        )
    }

    /**
     * Restores the default label, background and text colour that openExpandedButtons replaced.
     */
    private fun closeExpandedButtons() {
        binding.layoutExpandedButtons.hide()
        binding.tvNewQuestion.text = "YENİ SORU"
        binding.tvNewQuestion.setBackgroundResource(R.drawable.blue_button_background)
        binding.tvNewQuestion.setTextColor(
            UtilsKotlin.getColorFromAttr(
                requireContext(),
                R.attr.color_primary_text_emphasis_variant_1
            )
        )
    }

    private fun checkPermissions(listener: OnBaseSuccessListener) {
        val manager = PermissionManager.from(this)
        // From Android 13 (TIRAMISU) only the camera permission is requested; older versions also
        // request storage access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manager.request(
                Permission.Camera

            )
        } else {
            manager.request(
                Permission.Camera, Permission.Storage
            )

        }
        // Reports false at the first denied entry and stops. An all-granted result reports true,
        // and so does an empty result map.
        manager.rationale("Uygulamayı kulanabilmek için gerekli izinleri vermelisiniz.")
            .checkDetailedPermission { result ->
                if (!result.isEmpty()) {
                    for (i in result) {
                        if (!i.value) {
                            listener.onSuccessed(false)
                            return@checkDetailedPermission
                        }
                    }
                    listener.onSuccessed(true)
                } else {
                    listener.onSuccessed(true)
                }
            }
    }

    override fun onRefresh() {
        // Hides the swipe spinner immediately, because the collector's PROGRESS branch shows a
        // progress dialog for the reload instead.
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.getStudentQuestions()
    }


    /**
     * Both checks use equals, so a row whose data changed counts as a different item and is
     * animated as a removal plus an insertion rather than updated in place.
     */
    class StudentQuestionListDiffCallback : DiffUtil.ItemCallback<MQuestionItem>() {
        override fun areItemsTheSame(
            oldItem: MQuestionItem,
            newItem: MQuestionItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MQuestionItem,
            newItem: MQuestionItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    private fun setUpRecyclerview() {
        val dividerDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = StudentQuestionsAdapter()
            // The view is reused across onViewCreated calls, so this guard keeps dividers from
            // stacking one more per visit.
            if (itemDecorationCount == 0) addItemDecoration(dividerDecoration)

        }

    }

    private fun initCollectors() {
        // Collection runs only while the view lifecycle is resumed and pauses otherwise, so UI
        // updates never reach a stopped view.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                viewModel.getStudentQuestions.collect {
                    if (it is Outcome.PROGRESS) {
                        showProgressDialog(false)
                    } else if (it is Outcome.SUCCESS) {
                        dismissProgressDialog()
                        it.data?.let { topics ->
                            if (topics.result.questions!= null && topics.result.questions!!.size > 0) {

                                binding.layoutEmpty.hide()
                                binding.tvTop.show()

                                // Any question still being analysed dims the new-question button;
                                // this opacity is checked again below against the remaining
                                // rights.
                                val inProgressQuestion =
                                    topics.result.questions?.find { mStudentQuestion -> mStudentQuestion.state == "in-progress" }
                                if (inProgressQuestion != null) {
                                    binding.tvNewQuestion.alpha = 0.5f
                                } else {
                                    binding.tvNewQuestion.alpha = 1f
                                }

                                val questions = arrayListOf<MQuestionItem>()
                                topics.result.questions?.let {
                                    for (i in it) {
                                        questions.add(MQuestionItem(question = i, null))
                                    }
                                }
                                // A full list gets a trailing info row about the list limit
                                if (questions.size >= 20) {
                                    questions.add(
                                        MQuestionItem(
                                            null,
                                            "Sistemde 20 soru listelenmektedir.\nYeni soru yolladığında listendeki son soru silinir."
                                        )
                                    )
                                }
                                (binding.recyclerView.adapter as StudentQuestionsAdapter).submitList(
                                    questions
                                )
                            } else {
                                // Greets the user by the session's user name when there is nothing
                                // to list.
                                binding.tvName.text =
                                    "Hoşgeldin ${AppDelegate.getSession().user.name}!"
                                binding.layoutEmpty.show()
                                binding.tvTop.hide()
                            }
                            binding.tvQuestionRightCount.text = topics.result.availableRight.toString()
                            // This block runs after the list handling, so it decides the final
                            // button state. With 0 rights the button is disabled and dimmed. With
                            // 3 rights and one "in-progress" question it stays enabled but dimmed,
                            // so a tap shows the wait-for-analysis toast.
                            if (topics.result.availableRight <= 0) {
                                binding.tvNewQuestion.isEnabled = false
                                binding.tvNewQuestion.alpha = 0.5f
                            } else {
                                binding.tvNewQuestion.isEnabled = true
                                binding.tvNewQuestion.alpha =
                                    if (topics.result.questions?.any { q -> q.state == "in-progress" } == true) 0.5f else 1f
                            }
                        }
                    } else if (it is Outcome.FAILURE) {
                        dismissProgressDialog()
                        // A missing error code is passed as 0, and the error view's retry simply
                        // requests the list again.
                        showErrorView(it.code ?: 0) {
                            viewModel.getStudentQuestions()
                        }
                    } else if (it is Outcome.EMPTY) {
                        //Do nothing
                    }
                }
            }

        }
    }


    inner class StudentQuestionsAdapter constructor() :
        ListAdapter<MQuestionItem, RecyclerView.ViewHolder>(
            StudentQuestionListDiffCallback()
       ) {

        // 1: question row, 2: plain text row
        override fun getItemViewType(position: Int): Int {
            // Rows built with a question use view type 1; the trailing info row, with a null
            // question, uses type 2.
            return if (getItem(position).question != null) 1 else 2
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            if (viewType == 1) {
                val binding =
                    ItemStudentQuestionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                return StudentQuestionViewHolder(
                    binding
                )
            } else {
                val binding =
                    ItemStudentQuestionTextBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )

                return StudentQuestionTextViewHolder(
                    binding
                )
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is StudentQuestionTextViewHolder) {
                // Relies on every row without a question carrying text, as built in the collector;
                // otherwise the non-null assertion throws.
                val text = getItem(position).text!!
                holder.updateView(text)
            } else {
                val question = getItem(position).question!!
                (holder as StudentQuestionViewHolder).updateView(question)
            }
        }

        private inner class StudentQuestionViewHolder constructor(
            private val binding: ItemStudentQuestionBinding
        ) :
            RecyclerView.ViewHolder(binding.root) {

            fun updateView(mStudentQuestion: MQuestion) {
                // Tapping a row opens the detail screen for that question's id and keeps this
                // screen on the back stack.
                binding.parentConstraintLayout.setOnClickListener {
                    (requireActivity() as BaseActivity).navigateToFragment(
                        AskQuestionDetailFragment.newInstance(
                            mStudentQuestion.questionId
                        ), true
                    )
                }
                binding.tvCourseName.text = mStudentQuestion.courseName
                binding.tvUniteName.text = mStudentQuestion.unitName
                // The same createDate value is formatted twice: once as a day.month.year date and
                // once as hour.minute time.
                binding.tvCreateDate.text =
                    DateManager.convertDoubleDateTo(mStudentQuestion.createDate, "dd.MM.yyyy")
                binding.tvCreateHour.text =
                    DateManager.convertDoubleDateTo(mStudentQuestion.createDate, "HH.mm")
                // The thumbnail address is the stored base URL with thumbnailUrl appended, passed
                // through VelmevexGlideModule.getUrl before loading.
                Glide.with(requireContext())
                    .load(VelmevexGlideModule.getUrl(AppPrefManager.getAppSimilarityUrl() + mStudentQuestion.thumbnailUrl ))
                    .into(binding.imageView)

                // Only an explicit false shows the "new" badge; a null seen value hides it as if
                // the question had been seen.
                if (mStudentQuestion.seen == false) {
                    binding.tvNew.show()
                } else {
                    binding.tvNew.hide()
                }

                // "not-found", "failed" and any unrecognised state all show the failed layout.
                // "in-progress" shows the pending layout, and "success" shows the found-question
                // count.
                when (mStudentQuestion.state) {
                    "not-found" -> {
                        binding.layoutFailed.show()
                        binding.layoutPending.hide()
                        binding.layoutSuccessed.hide()
                    }
                    "failed" -> {
                        binding.layoutFailed.show()
                        binding.layoutPending.hide()
                        binding.layoutSuccessed.hide()
                    }
                    "in-progress" -> {
                        binding.layoutFailed.hide()
                        binding.layoutPending.show()
                        binding.layoutSuccessed.hide()
                    }
                    "success" -> {
                        binding.layoutFailed.hide()
                        binding.layoutPending.hide()
                        binding.layoutSuccessed.show()
                        binding.tvFoundQuestionCount.text = mStudentQuestion.count.toString()
                        binding.tvFoundQuestionInfo.text =
                            mStudentQuestion.count.toString() + " Benzer Soru"
                    }
                    else -> {
                        binding.layoutFailed.show()
                        binding.layoutPending.hide()
                        binding.layoutSuccessed.hide()
                    }
                }


            }
        }

        private inner class StudentQuestionTextViewHolder constructor(
            private val binding: ItemStudentQuestionTextBinding
        ) :
            RecyclerView.ViewHolder(binding.root) {

            fun updateView(text: String) {
                binding.tvInfo.text = text
            }
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val customCropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result is CropImage.CancelledResult) { }
        else if (result.isSuccessful && result.uriContent != null) {
            // Only stores the Uri; navigation waits for onResume, which runs once the cropper
            // activity returns. A cancelled or failed crop leaves imageUri unchanged.
            imageUri = Uri.parse(result.uriContent.toString())
        }
    }
}
