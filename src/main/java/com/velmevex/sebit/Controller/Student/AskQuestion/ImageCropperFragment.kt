/*
 * Shows an image in a crop view and lets the user crop it or cancel, while keeping the same view
 * when the view is recreated. The image location arrives as a string argument set by newInstance
 * and is read in onCreate. It is loaded in initViews once the view exists. Load and crop results
 * come back to this fragment through the two CropImageView listener interfaces.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.databinding.FragmentImageCropperBinding

class ImageCropperFragment : BaseFragment(),
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    /**
     * Non-null only between onViewCreated and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentImageCropperBinding? = null
    private val binding get() = _binding!!

    private var filePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString(FILE_PATH)?.let { filePath = it }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // While rootView is set, a later onCreateView reuses it instead of inflating a new layout.
        if (rootView == null){
            _binding = FragmentImageCropperBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds again because onDestroyView clears _binding, and a reused rootView skips the
        // inflate that would otherwise set it.
        _binding = FragmentImageCropperBinding.bind(view)

        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners are removed before the binding is dropped so the kept view does not call
        // back into a fragment that has no view.
        binding.cropImageView.setOnSetImageUriCompleteListener(null)
        binding.cropImageView.setOnCropImageCompleteListener(null)
        _binding = null
    }

    private fun initViews(){

        binding.cropImageView.setImageCropOptions(CropImageOptions().apply {
            // Cropped output is encoded as PNG, which is lossless, so the quality value has no
            // effect on it.
            outputCompressFormat = Bitmap.CompressFormat.PNG
            outputCompressQuality = 100
        })

        binding.cropImageView.setOnSetImageUriCompleteListener(this)
        binding.cropImageView.setOnCropImageCompleteListener(this)

        binding.tvCroppImage.setOnClickListener {
            // Cropping runs asynchronously, and its result is delivered to onCropImageComplete.
            binding.cropImageView.croppedImageAsync()
        }

        binding.tvCancel.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        val uri = Uri.parse(filePath)
        binding.cropImageView.setImageUriAsync(uri)

    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {

    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
    }

    companion object {

        const val FILE_PATH = "FILE_PATH"

        @JvmStatic
        fun newInstance(filePath:String) =
            ImageCropperFragment().apply {
                arguments = Bundle().apply {
                    putString(FILE_PATH,filePath)

                }
            }
    }

}
