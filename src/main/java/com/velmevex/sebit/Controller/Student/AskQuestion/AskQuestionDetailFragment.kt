/*
 * Shows one question the student submitted: its course, unit, creation date and time, its image,
 * up to three similar questions and a link to its review list. It also lets the student delete the
 * question. The question id comes from the fragment arguments in onCreate. onViewCreated then
 * wires the views, starts the collectors and asks the activity-scoped shared view model for the
 * details. The view model reports each request as Outcome states on observable fields, and the two
 * collectors turn those states into progress dialogs, filled views, error views or a back
 * navigation.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType
import com.velmevex.sebit.Controller.Student.Review.ReviewListActivity
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.Date.DateManager
import com.velmevex.sebit.Utils.VelmevexGlideModule
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Utils.show
import com.velmevex.sebit.databinding.FragmentAskQuestionDetailBinding

import com.bumptech.glide.Glide

/**
 * Implements OnRefreshListener so that the pull-to-refresh gesture on swipeRefreshLayout calls
 * onRefresh on this fragment.
 */
class AskQuestionDetailFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set while a view exists and cleared in onDestroyView; the binding getter throws if read
     * while this is null.
     */
    private var _binding: FragmentAskQuestionDetailBinding? = null
    internal val binding get() = _binding!!

    /**
     * Stays null when the fragment was built without a QUESTION_ID argument; in that case no
     * detail request is sent.
     */
    var questionId: String? = null
    /**
     * Scoped to the host activity, so other fragments in the same activity get this same instance
     * and it outlives this fragment's view.
     */
    internal val viewModel: AskQuestionSharedViewModel by activityViewModels()

    companion object {
        const val QUESTION_ID = "QUESTION_ID"

        @JvmStatic
        fun newInstance(questionId: String): AskQuestionDetailFragment {
            val fragment = AskQuestionDetailFragment()
            val args = Bundle()
            args.putString(QUESTION_ID, questionId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a missing key leaves questionId unchanged.
        this.arguments?.let {
            it.getString(QUESTION_ID)?.let { id -> this.questionId = id }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // When rootView is already set, that earlier view is returned and no new layout is
        // inflated.
        if (rootView == null) {
            _binding = FragmentAskQuestionDetailBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds again on every view creation, because onDestroyView nulls _binding even when
        // onCreateView handed back the cached rootView without inflating.
        _binding = FragmentAskQuestionDetailBinding.bind(view)

        // Collectors are started before the request is sent. The request runs on every view
        // creation, including a return from the back stack.
        initViews()
        initCollectors()
        questionId?.let { viewModel.getStudentQuestionsDetail(it) }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, not once, so the title is applied again whenever the fragment comes
        // back to the foreground.
        setTitle(requireContext().getString(R.string.soru_ve_benzerleri))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that nothing reads views from a destroyed view hierarchy.
        _binding = null
    }

    private fun initViews() = with(binding)
    {
        swipeRefreshLayout.setOnRefreshListener(this@AskQuestionDetailFragment)

        imageViewTop.setOnClickListener {
            // Stays null until Glide has put the question image in place, so a tap before that
            // opens no dialog.
            val drawable: Drawable? = imageViewTop.drawable

            if (drawable != null) {
                // Show the question image enlarged in a full-width dialog
                val dialog = Dialog(requireContext(), R.style.DialogStyle)
                val layoutInflater = getLayoutInflater()

                val popupView: View = layoutInflater.inflate(R.layout.image_layout, null)
                dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                val params = dialog.window?.attributes
                params?.width = WindowManager.LayoutParams.MATCH_PARENT
                params?.height = WindowManager.LayoutParams.WRAP_CONTENT
                params?.gravity = Gravity.CENTER
                dialog.window?.attributes = params
                dialog.setCancelable(true)
                dialog.setContentView(popupView)

                // A tap anywhere on the popup's root closes it. setCancelable(true) also lets back
                // or an outside touch close it.
                val rootLayout = popupView.findViewById<ViewGroup>(R.id.rootLayout)
                rootLayout.setOnClickListener {
                    dialog.dismiss()
                }
                // The margin is applied after setContentView, so the layout params cast relies on
                // the root's parent using margin layout params.
                val margin = resources.getDimensionPixelOffset(R.dimen.zm_dialog_margin_24dp)
                val marginParams = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.setMargins(
                    margin,
                    margin,
                    margin,
                    margin
                )
                rootLayout.layoutParams = marginParams

                val myPhoto = popupView.findViewById<ImageView>(R.id.imageView)

                // Reuses the bitmap already shown in imageViewTop instead of loading the image a
                // second time.
                myPhoto.setImageBitmap((drawable as BitmapDrawable).bitmap)
                dialog.show()
            }
        }

        tvReviewList.setOnClickListener {
            // Passes questionId even when it is null.
            ReviewListActivity.openForQuestionID(requireContext(), questionId)
        }

        tvDeleteQuestion.setOnClickListener {
            // The ids 0 and 1 come back in the dialog callback, and only id 1 starts the delete
            // request.
            val buttonList = arrayListOf<LovelyDialogButton>()
            buttonList.add(
                LovelyDialogButton(
                    "Geri Al",
                    R.drawable.blue_button_background_bordered,
                    0
                )
            )
            buttonList.add(LovelyDialogButton("Devam", R.drawable.blue_button_background, 1))

            LovelyDialog.show(
                requireActivity() as BaseActivity,
                LovelyDialogType.warning,
                true,
                "Soru Silindi",
                "Seçtiğin soru listenden silindi",
                buttonList
            ) { id ->
                if (id == 1) {
                    viewModel.deleteQuestion(questionId ?: "")
                }
            }
        }
    }

    override fun onRefresh() {
        // The swipe spinner stops at once, and the collector's progress dialog shows the reload
        // instead.
        binding.swipeRefreshLayout.isRefreshing = false
        questionId?.let { viewModel.getStudentQuestionsDetail(it) }
    }


    private fun initCollectors() {
        // Bound to the view lifecycle, so collection pauses while the fragment is not resumed and
        // stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getStudentQuestionsDetail.collect { result ->
                if (result is Outcome.PROGRESS) {
                    showProgressDialog(false)
                } else if (result is Outcome.SUCCESS) {
                    dismissProgressDialog()
                    // Setting the field back to EMPTY means a later collection, such as after
                    // returning to this fragment, sees EMPTY and does not apply this result again.
                    viewModel.getStudentQuestionsDetail.value = Outcome.EMPTY

                    result.data?.let { data ->
                        binding.tvCourseName.text = data.sendQuestion.courseName
                        binding.tvUniteName.text = data.sendQuestion.unitName
                        // The same createDate value is formatted twice: once with a day.month.year
                        // pattern for the date and once with an hour.minute pattern for the time.
                        binding.tvCreateDate.text =
                            DateManager.convertDoubleDateTo(data.sendQuestion.createDate, "dd.MM.yyyy")
                        binding.tvCreateHour.text =
                            DateManager.convertDoubleDateTo(data.sendQuestion.createDate, "HH.mm")

                        // The image URL is the similarity base URL from AppPrefManager joined with
                        // the question's thumbnail path, then passed through
                        // VelmevexGlideModule.getUrl.
                        Glide.with(requireContext())
                            .load(
                                VelmevexGlideModule.getUrl(
                                    AppPrefManager.getAppSimilarityUrl()
                                            + data.sendQuestion.thumbnailUrl
                                )
                            )
                            .into(binding.imageViewTop)

                        // Each of the three similar-question images loads only if the list is long
                        // enough. For example, a list of size 2 fills imageView1 and imageView2
                        // and leaves imageView3 untouched. A fixed query string is added to each
                        // thumbnail path.
                        data.sendQuestion.similarQuestions?.let {
                            if (it.size > 0) {
                                Glide.with(requireContext())
                                    .load(
                                        VelmevexGlideModule.getUrl(
                                            AppPrefManager.getAppSimilarityUrl()
                                                    + it[0].mobileThumbnailUrl
                                                    + "?x=170&y=-1"
                                        )
                                    )
                                    .into(binding.imageView1)
                            }

                            if (it.size > 1) {
                                Glide.with(requireContext())
                                    .load(
                                        VelmevexGlideModule.getUrl(
                                            AppPrefManager.getAppSimilarityUrl()
                                                    + it[1].mobileThumbnailUrl
                                                    + "?x=170&y=-1"
                                        )
                                    )
                                    .into(binding.imageView2)
                            }

                            if (it.size > 2) {
                                Glide.with(requireContext())
                                    .load(
                                        VelmevexGlideModule.getUrl(
                                            AppPrefManager.getAppSimilarityUrl()
                                                    + it[2].mobileThumbnailUrl
                                                    + "?x=170&y=-1"
                                        )
                                    )
                                    .into(binding.imageView3)
                            }
                        }

                        // Each card opens AskQuestionExamFragment with the whole similar list and
                        // its own index (0, 1 or 2), plus the question id. The listeners capture
                        // this result's data, so a later success replaces them.
                        binding.cardView1.setOnClickListener {
                            (requireActivity() as BaseActivity).navigateToFragment(
                                AskQuestionExamFragment
                                    .newInstance(data.sendQuestion.similarQuestions, 0, data.sendQuestion.questionId),
                                true
                            )
                        }

                        binding.cardView2.setOnClickListener {
                            (requireActivity() as BaseActivity).navigateToFragment(
                                AskQuestionExamFragment
                                    .newInstance(data.sendQuestion.similarQuestions, 1, data.sendQuestion.questionId),
                                true
                            )
                        }

                        binding.cardView3.setOnClickListener {
                            (requireActivity() as BaseActivity).navigateToFragment(
                                AskQuestionExamFragment
                                    .newInstance(data.sendQuestion.similarQuestions, 2, data.sendQuestion.questionId),
                                true
                            )
                        }

                        // Card visibility follows count, while the images above follow the list
                        // size. For example, count 2 shows layoutSimilar and cardView2 and hides
                        // cardView3 and tvNotFound. Any count other than 0, 1 or 2 takes the last
                        // branch and shows all three cards.
                        binding.layoutInProgress.hide()
                        if (data.sendQuestion.count == 0) {
                            // With no similar questions, the state decides which view shows.
                            // "in-progress" shows only layoutInProgress, and any other state shows
                            // tvNotFound.
                            if (data.sendQuestion.state == "in-progress") {
                                binding.layoutSimilar.hide()
                                binding.tvNotFound.hide()
                                binding.layoutInProgress.show()
                            } else {
                                binding.layoutSimilar.hide()
                                binding.tvNotFound.show()
                                binding.layoutInProgress.hide()
                            }
                        } else if (data.sendQuestion.count == 1) {
                            binding.layoutSimilar.show()
                            binding.tvNotFound.hide()
                            binding.cardView2.hide()
                            binding.cardView3.hide()
                        } else if (data.sendQuestion.count == 2) {
                            binding.layoutSimilar.show()
                            binding.tvNotFound.hide()
                            binding.cardView2.show()
                            binding.cardView3.hide()
                        } else {
                            binding.layoutSimilar.show()
                            binding.tvNotFound.hide()
                            binding.cardView2.show()
                            binding.cardView3.show()
                        }

                        // The review link is hidden only when both counts are zero or below. For
                        // example, 3 information fragments and 0 critical questions still show the
                        // link, with the text built from 3 and 0.
                        if (data.sendQuestion.reviewListInfo.informationFragmentCount <= 0 &&
                            data.sendQuestion.reviewListInfo.criticalQuestionCount <= 0
                        ) {
                            binding.tvReviewList.hide()
                        } else {
                            binding.tvReviewList.show()
                            binding.tvInformation.text =
                                "${data.sendQuestion.reviewListInfo.informationFragmentCount} Bilgi Parçası + " +
                                        "${data.sendQuestion.reviewListInfo.criticalQuestionCount} Kritik Soru"
                        }
                    }
                } else if (result is Outcome.FAILURE) {
                    dismissProgressDialog()
                    // A null error code is passed on as 0. The retry callback sends the same
                    // detail request again using questionId.
                    showErrorView(result.code ?: 0) {
                        viewModel.getStudentQuestionsDetail(questionId!!)
                    }
                } else if (result is Outcome.EMPTY) {

                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Follows the delete request with the same PROGRESS, SUCCESS and FAILURE handling as
            // the detail collector.
            viewModel.deleteQuestion.collect { result ->
                if (result is Outcome.PROGRESS) {
                    showProgressDialog(false)
                } else if (result is Outcome.SUCCESS) {
                    dismissProgressDialog()
                    // Reset to EMPTY so that a later collection does not navigate back a second
                    // time.
                    viewModel.deleteQuestion.value = Outcome.EMPTY

                    // Only a success that carries non-null data leaves the screen; it does so by
                    // sending a back press to the activity.
                    result.data?.let { data ->
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                } else if (result is Outcome.FAILURE) {
                    dismissProgressDialog()
                    showErrorView(result.code ?: 0) {
                        // The retry sends the delete request again for the same questionId.
                        viewModel.deleteQuestion(questionId!!)
                    }
                } else if (result is Outcome.EMPTY) {

                }
            }
        }
    }
}
