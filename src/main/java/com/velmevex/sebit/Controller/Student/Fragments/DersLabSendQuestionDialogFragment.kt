/*
 * Dialog for sending a question about one webinar by uploading picked images. Picked images wait
 * in the DersLabSendingFileAdapter list. The okay button calls sendFile, which takes the first
 * file off that list, copies it, resolves a file path and asks the shared view model to upload it.
 * The uploadQuestion collector then either sends the next queued file or, when none are left,
 * closes the dialog or reports an error depending on the result's operation code.
 */
package com.velmevex.sebit.Controller.Student.Fragments

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseDialog
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.RealPathUtil
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Utils.UtilsKotlin
import com.velmevex.sebit.Viewmodels.DersLabSharedViewModel
import com.velmevex.sebit.databinding.FragmentDersLabSendQuestionDialogBinding
import kotlinx.coroutines.launch

private const val WEBINAR_ID = "WEBINAR_ID"
private const val WEBINAR_DATE = "WEBINAR_DATE"
private const val WEBINAR_TITLE = "WEBINAR_TITLE"

class DersLabSendQuestionDialogFragment : BaseDialog() {

    private var _binding: FragmentDersLabSendQuestionDialogBinding? = null
    private val binding get() = _binding!!

    private val viewModel: DersLabSharedViewModel by activityViewModels()

    private lateinit var adapter: DersLabSendingFileAdapter
    /**
     * Set from the arguments in initData; reading it before then throws, because it is lateinit.
     */
    private lateinit var webinarId: String
    private var title: String? = null
    private var date: String? = null

    companion object {
        fun show(
            baseActivity: BaseActivity,
            supportFragmentManager: FragmentManager,
            webinarId: String,
            title: String,
            date: String
        ) {
            DersLabSendQuestionDialogFragment().apply {
                // The hosting BaseActivity is handed to the dialog before it is shown; the
                // progress dialog and context calls below go through it.
                this.activity = baseActivity
                arguments = Bundle().apply {
                    putString("WEBINAR_ID", webinarId)
                    putString("WEBINAR_TITLE", title)
                    putString("WEBINAR_DATE", date)
                }
            }.show(supportFragmentManager, "DersLabSendQuestionDialogFragment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated once and kept in rootView, so a later onCreateView returns the same view
        // without a new binding.
        if (rootView == null) {
            _binding = FragmentDersLabSendQuestionDialogBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        collectFlows()
    }

    private fun initData() {
        arguments?.let {
            // A missing id becomes the string "null", because toString is called on the nullable
            // result.
            webinarId = it.getString("WEBINAR_ID").toString()
            title = it.getString("WEBINAR_TITLE")
            date = it.getString("WEBINAR_DATE")
        }
    }

    private fun initViews() {
        binding.apply {
            questionSendingTopInfoTextView.text = getString(
                R.string.question_top_info_text_s_s,
                date,
                title
            )
            okayButtonTv.setOnClickListener {
                onClickOkayButton()
            }
            addFileButtonTv.setOnClickListener {
                onClickAddFileButton()
            }
            adapter = DersLabSendingFileAdapter().apply {
                // Called with the new list size after every add or remove. The add button shows
                // only while the list is empty and okay is enabled only while it has a file:
                // picking one image gives size 1, hiding add and enabling okay, and sending it
                // gives 0, which reverses both.
                fileListSizeUpdateListener = {
                    addFileButtonTv.isVisible = it < 1
                    okayButtonTv.apply {
                        alpha = if (it > 0) 1f else 0.5f
                        isEnabled = it > 0
                    }
                }
            }
            // The layout manager the layout's app:layoutManager gave, which this build's layouts can't set.
            uploadedFilesRecyclerView.layoutManager = LinearLayoutManager(context)
            uploadedFilesRecyclerView.adapter = adapter
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            launch {
                // Runs only while the dialog's view is resumed; each outcome that finishes an
                // upload resets the flow to EMPTY.
                viewModel.uploadQuestion.collect {
                    when (it) {
                        Outcome.EMPTY -> Unit
                        Outcome.PROGRESS -> {
                            activity.showProgressDialog(false)
                        }
                        is Outcome.SUCCESS -> {
                            activity.dismissProgressDialog()
                            it.data?.let {
                                // Upload the remaining files one by one before finishing
                                if (adapter.fileNameUriPairs.isEmpty()) {
                                    if (it.operationCode.isOk()) {
                                        dismiss()
                                        ToastManager.show(
                                            "Soru başarıyla yüklendi.",
                                            ToastType.SUCCESS
                                        )
                                    } else {
                                        ToastManager.show(
                                            "Soru yüklerken bir hatayla karşılaşıldı",
                                            ToastType.ERROR
                                        )
                                    }

                                } else {
                                    // Files still queued are sent one per request, each started by
                                    // the previous upload's success.
                                    sendFile()
                                }
                            }
                            // Clearing the stored outcome keeps a later collection from handling
                            // the same success again.
                            viewModel.uploadQuestion.value = Outcome.EMPTY
                        }
                        is Outcome.FAILURE -> {
                            activity.dismissProgressDialog()
                            ToastManager.show("Bir hata meydana geldi", ToastType.ERROR)
                            // After a failure, files still queued stay in the list and are sent by
                            // the next okay tap.
                            viewModel.uploadQuestion.value = Outcome.EMPTY
                        }
                    }
                }
            }
        }
    }

    private fun onClickAddFileButton() {
        // Below Android 11, picking needs READ_EXTERNAL_STORAGE, and the launcher opens the
        // chooser once it is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
            ContextCompat.checkSelfPermission(
                activity.context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            showImageChooser()
        }
    }

    private fun showImageChooser() {
        // The chooser offers any image provider through GET_CONTENT and adds the gallery picker as
        // an extra option.
        val getIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }

        val pickIntent = Intent(Intent.ACTION_PICK).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }

        val chooserIntent = Intent.createChooser(getIntent, "Select Image").apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent))
        }

        imagePickerLauncher.launch(chooserIntent)
    }

    /**
     * Registered as property initializers, since activity result launchers must be registered
     * before the fragment starts.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    val fileName = UtilsKotlin.getFileNameFromUri(uri) ?: "NO_NAME"
                    // Only the single returned uri is taken; its name from getFileNameFromUri, or
                    // NO_NAME when none is found, goes to the end of the queue.
                    adapter.fileNameUriPairs.add(Pair(fileName, uri))
                    adapter.notifyItemInserted(adapter.itemCount - 1)
                    adapter.fileListSizeUpdateListener?.invoke(adapter.itemCount)
                }
            }
        }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                showImageChooser()
            } else {
                ToastManager.show("Resim seçebilmek için izin vermelisiniz", ToastType.INFO)
            }
        }

    private fun onClickOkayButton() {
        sendFile()
    }

    fun sendFile() {
        if (adapter.fileNameUriPairs.isNotEmpty()) {
            // The file leaves the queue before the upload starts, so a failed path lookup or
            // upload does not send it again.
            val (filename, uri) = adapter.fileNameUriPairs.removeFirst()
            adapter.notifyItemRemoved(0)
            // Rows from position 0 are rebound so each delete button captures its new, shifted
            // position.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            adapter.fileListSizeUpdateListener?.invoke(adapter.itemCount)

            val contextWrapper = ContextWrapper(activity.applicationContext)
            // The picked content is copied to a new file first, and the upload uses that copy's
            // real path.
            val newUri = UtilsKotlin.copyFileAndGetUri(contextWrapper, uri, filename)

            val realPath = RealPathUtil.getRealPath(activity.applicationContext, newUri)
            if (realPath != null) {
                viewModel.uploadQuestion(
                    webinarId, 3, realPath
                )
            } else {
                ToastManager.show("Bir hata meydana geldi.", ToastType.ERROR)
            }
        }
    }
}
