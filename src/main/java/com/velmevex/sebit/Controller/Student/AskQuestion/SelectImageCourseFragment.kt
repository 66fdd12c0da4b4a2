/*
 * Lets a student tie a chosen or captured image to a course and unit, then send it to look for
 * similar questions. The image Uri comes from the fragment arguments or from the crop picker, and
 * onResume draws it and wires the buttons, so neither button responds until a Uri exists. In
 * onViewCreated the fragment asks the activity-scoped AskQuestionSharedViewModel for course data,
 * and that result builds two linked spinners that set courseId and unitId. Uploading first writes
 * a resized PNG to the cache on an IO coroutine, then passes its path to findSimilarQuestion,
 * whose outcome picks the dialog to show.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.R
import com.velmevex.sebit.databinding.FragmentSelectImageCourseBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectImageCourseFragment : BaseFragment() {
    private var _binding: FragmentSelectImageCourseBinding? = null
    /**
     * Throws if read while _binding is null, that is between onDestroyView and the next
     * onViewCreated.
     */
    private val binding get() = _binding!!

    /**
     * Set from the arguments in onCreate or by a crop result, and read by initViews and
     * createPngFile.
     */
    private var contentUri: Uri? = null
    private var courseId : String? = null
    private var unitId : String? = null

    private val viewModel: AskQuestionSharedViewModel by activityViewModels()
    /**
     * Defaults to true, but onCreate overwrites it from the arguments. It decides whether a new
     * crop offers only the camera or only the gallery.
     */
    private var fromTakePhoto = true

    /**
     * A cancelled or failed crop keeps the previous contentUri. A result with content replaces it, and the next
     * onResume redraws the preview from the new image.
     */
    private val customCropImage = registerForActivityResult(CropImageContract()){
        when(it){
            is CropImage.CancelledResult ->{

            }
            else ->{
                it.uriContent?.let { uri -> contentUri = Uri.parse(uri.toString()) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let{
            // From API 33 (TIRAMISU) the typed getParcelable is used, and older versions use the
            // untyped call with a safe cast. A null or missing Uri leaves contentUri as it was.
            val contentUriFromBundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(CONTENT_URI, Uri::class.java) else it.getParcelable(CONTENT_URI) as? Uri
            if(contentUriFromBundle != null)
                contentUri = contentUriFromBundle
        }
        arguments?.let{
            // Bundle.getBoolean returns false when the key is absent, so a fragment built without
            // newInstance ends up in gallery mode.
            fromTakePhoto = it.getBoolean(FROM_TAKE_PHOTO)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view kept by the base class is reused, so the layout is inflated only while
        // rootView is still null.
        if(rootView == null){
            _binding = FragmentSelectImageCourseBinding.inflate(inflater , container ,false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onDestroyView nulls _binding while the cached root view survives, so the binding is
        // rebuilt from that view each time.
        _binding = FragmentSelectImageCourseBinding.bind(view)
        initCollectors()
        // Starts the course request. The collector set up on the line before turns its outcome
        // into the course spinner.
        viewModel.getCourse()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Redraws the preview and re-attaches the click listeners each time the fragment resumes,
        // which also picks up a Uri that arrived from a crop result while the picker was in front.
        if(contentUri != null){
            initViews()
        }
    }

    private fun initViews(){
        contentUri?.let { uri ->
            try {
                // A Uri that cannot be read throws IOException, which is swallowed, so the preview
                // keeps its previous image.
                val source: Bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                binding.ivCroppedImage.setImageBitmap(source)

            } catch (e: IOException) {

            }
        }

        binding.tvUploadImage.setOnClickListener {
            // The upload button is enabled once a course is picked, but sending also needs unitId,
            // which only the unit spinner sets.
            if(courseId != null && unitId != null){
                createPngFile { file ->
                    if (file != null) {
                        // createPngFile delivers null on any failure, so in that case no request
                        // is made.
                        viewModel.findSimilarQuestion(courseId!! , unitId!! , file.path)
                    }
                }
            }

        }
        binding.tvAgainUpload.setOnClickListener {
            // Relaunches the cropper with the same single source as the original pick, camera-only
            // or gallery-only.
            if(fromTakePhoto){
                customCropImage.launch(
                    CropImageContractOptions(
                        null,
                        CropImageOptions(
                            imageSourceIncludeGallery = false,
                            imageSourceIncludeCamera = true,
                        )
                    )
                )
            }else{
                customCropImage.launch(
                    CropImageContractOptions(
                        null,
                        CropImageOptions(
                            imageSourceIncludeGallery = true,
                            imageSourceIncludeCamera = false,
                        )
                    )
                )
            }
        }
    }

    /**
     * Shows a progress dialog, then on an IO coroutine decodes the image at contentUri, scales it
     * to 1024 px wide and writes it as a PNG temp file in the cache directory. It returns to the
     * main thread to dismiss the dialog and call back with the file. Any exception, including a
     * stream that does not decode to a bitmap, is logged and reported as a null file.
     */
    private fun createPngFile(callback: (File?) -> Unit){
        showProgressDialog(false)
        CoroutineScope(Dispatchers.IO).launch{
            try {
                // Read the contents of the URI into a Bitmap

                val inputStream: InputStream? = requireContext().contentResolver.openInputStream(contentUri!!)
                // use closes the stream even if decoding throws, and a null stream passes null
                // through to decodeStream.
                val originalBitmap = inputStream.use { stream -> BitmapFactory.decodeStream(stream) }

                // Resize the original bitmap
                val resizedBitmap = resizeBitmap(originalBitmap, 1024)

                // Create a temporary PNG file
                val pngFile = File.createTempFile("resized_temp_file", ".png", requireContext().cacheDir)

                // Write the resized Bitmap to the temporary PNG file
                FileOutputStream(pngFile).use { out -> resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
                // The dialog and callback touch the UI, so they run on the main dispatcher.
                withContext(Dispatchers.Main){
                    dismissProgressDialog()
                    callback(pngFile)
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    Log.e("createPngFile", "Error: ${e.message}")
                    callback.invoke(null)
                }

            }
        }
    }

    /**
     * Keeps the aspect ratio by scaling the height by the same factor as the width. For 2048x1536
     * the ratio is 0.5 and the result is 1024x768; a 512x384 image is enlarged to 1024x768. The
     * float product is truncated, not rounded.
     */
    private fun resizeBitmap(originalBitmap: Bitmap, targetWidth: Int): Bitmap {
        val widthRatio = targetWidth.toFloat() / originalBitmap.width
        val targetHeight = (widthRatio * originalBitmap.height).toInt()
        return Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, false)
    }

    private fun initCollectors(){
        // Each collector runs only while the view is at least resumed, so outcomes that arrive
        // while a dialog or the picker is in front are handled on return.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.getCourse.collect{ outcome ->
                when(outcome){
                    is Outcome.PROGRESS -> {
                        showProgressDialog(false)
                    }

                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        // Resetting the shared state to EMPTY stops a later collector, for example
                        // after the view is recreated, from replaying this success.
                        viewModel.getCourse.value = Outcome.EMPTY
                        outcome.data?.let {
                            setUpSpinnerForCourse(it)
                        }
                        // Ends this collecting coroutine, so the course list is applied only once
                        // for this view.
                        cancel()
                    }

                    is Outcome.FAILURE -> {
                        dismissProgressDialog()
                        // A null status code becomes 0. The retry action simply repeats the course
                        // request, which this collector handles again.
                        showErrorView(outcome.code ?: 0) {
                            viewModel.getCourse()
                        }
                    }

                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.findSimilarQuestion.collect{ outcome ->
                when(outcome){
                    is Outcome.PROGRESS -> {
                        showProgressDialog(false)
                    }

                    is Outcome.SUCCESS ->{
                        dismissProgressDialog()
                        viewModel.findSimilarQuestion.value = Outcome.EMPTY
                        outcome.data?.let {
                            // A server-error status with one of two known markers in the message
                            // asks the user for another image. Any other server error shows the
                            // generic error view.
                            if(it.operationCode == HTTPStatusCode.internalServerError){
                                val dialogButtonList: ArrayList<LovelyDialogButton> = arrayListOf()
                                dialogButtonList.add(LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0))

                                if(it.operationMessage.contains("non-Q-img")){
                                    LovelyDialog.show(requireActivity() as BaseActivity, LovelyDialogType.error, "Hatalı Görsel", "Gönderdiğin görselde soru algılanamadı. Soru metninin net göründüğü bir görsel yolladığından emin ol.", dialogButtonList){
                                        // Dismissing the dialog reopens the cropper, as the retry
                                        // button does.
                                        binding.tvAgainUpload.callOnClick()
                                    }
                                }
                                else if(it.operationMessage.contains("non-P-img")){
                                    LovelyDialog.show(requireActivity() as BaseActivity, LovelyDialogType.error, "Soru Okunamadı", "Soru metninin daha belirgin olduğu net bir görsel gönderebilir misin? Resmin bulanık, karanlık, vb. olmamasına dikkat et.", dialogButtonList){
                                        binding.tvAgainUpload.callOnClick()
                                    }
                                }
                                else{ // internal server error
                                    showErrorView(0, null)
                                }
                            }
                            else{ // success
                                val dialogButtonList: ArrayList<LovelyDialogButton> = arrayListOf()
                                dialogButtonList.add(LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0))
                                LovelyDialog.show(requireActivity() as BaseActivity, LovelyDialogType.success, "", "Soru gönderildi. Yaklaşık 15 dakika içinde sana soruyla ilgili yardımcı içerikler sunulacak.", dialogButtonList){
                                    (requireActivity() as BaseActivity).popToFirst()
                                }
                            }
                        }
                    }

                    is Outcome.FAILURE -> {
                        // The state is reset before the error view appears, so the failure is
                        // shown only once.
                        viewModel.findSimilarQuestion.value = Outcome.EMPTY
                        dismissProgressDialog()
                        showErrorView(outcome.code ?: 0 , null)
                    }
                    else ->{

                    }
                }
            }
        }
    }

    private fun setUpSpinnerForCourse(mCourseForAppSimilarity: MCourseForAppSimilarity){
        val spinnerItems = mutableListOf<String>()
        // Index 0 is a placeholder, so spinner position n maps to result[n - 1]; for example
        // position 2 is result[1].
        spinnerItems.add("Ders Seç")
        spinnerItems.addAll(mCourseForAppSimilarity.result.map { it.courseName ?: "" })

        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, spinnerItems)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        binding.spiinnerCourse.adapter = adapter
        binding.spiinnerCourse.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if(position > 0){
                    courseId = mCourseForAppSimilarity.result[position - 1].courseId

                    binding.tvUploadImage.alpha = 1f
                    binding.tvUploadImage.isEnabled = true
                }
                else{
                    // Picking the placeholder dims and disables the upload button.
                    binding.tvUploadImage.alpha = 0.5f
                    binding.tvUploadImage.isEnabled = false
                }
                // Passes -1 for the placeholder, which gives an empty unit list, so the unit
                // spinner is rebuilt on every course selection.
                setUpSpinnerForUnite(mCourseForAppSimilarity, position - 1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    /**
     * Builds the unit spinner for the course at parentPosition. A negative position means no
     * course, so only the placeholder is listed. Each selection writes unitId back to the
     * fragment.
     */
    private fun setUpSpinnerForUnite(mCourseForAppSimilarity: MCourseForAppSimilarity, parentPosition: Int){
        val unitList: ArrayList<MCourseForAppSimilarity.MResult.MUnit> = arrayListOf()
        if(parentPosition >= 0){
            unitList.addAll(mCourseForAppSimilarity.result[parentPosition].unit)
        }

        val spinnerItems = mutableListOf<String>()
        spinnerItems.add("Ünite Seç")
        spinnerItems.addAll(unitList.map { it.unitName })

        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, spinnerItems)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)

        binding.spiinnerUnit.adapter = adapter
        binding.spiinnerUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The placeholder entry selects all units of the course
                this@SelectImageCourseFragment.unitId = if(position > 0){
                    unitList[position - 1].unitId
                }else{
                    (unitList.map { it.unitId }).joinToString(",")
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    companion object {
        const val CONTENT_URI = "CONTENT_URI"
        const val FROM_TAKE_PHOTO = "FROM_TAKE_PHOTO"

        /**
         * Stores the Uri, which may be null, and the source flag in the arguments, and onCreate
         * reads them back.
         */
        @JvmStatic
        fun newInstance(uri: Uri?, fromTakePhoto: Boolean) =

            SelectImageCourseFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CONTENT_URI, uri)
                    putBoolean(FROM_TAKE_PHOTO, fromTakePhoto)
                }
            }
    }
}
