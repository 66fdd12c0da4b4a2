/*
 * Shows a live back-camera preview through OpenCV and passes either a captured preview frame, as a
 * file path, or a gallery image, as a URI string, to ImageCropperFragment. Permission results
 * start the camera view, while onResume loads OpenCV and its loader callback enables the view, so
 * both must happen before frames arrive. Each frame is copied into mRgba on the camera thread
 * under a lock on the fragment. The photo button reads that copy under the same lock, rotates it
 * and writes it through FileManager. A gallery pick is only stored in imageUri and acted on in the
 * next onResume.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts

import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.databinding.FragmentNewCameraViewBinding

import java.io.IOException

import org.opencv.android.BaseLoaderCallback
import org.opencv.android.CameraBridgeViewBase
import org.opencv.android.CameraBridgeViewBase.CvCameraViewFrame
import org.opencv.android.CameraBridgeViewBase.CvCameraViewListener2
import org.opencv.android.LoaderCallbackInterface
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat

class NewCameraViewFragment : BaseFragment(), CvCameraViewListener2 {

    private var _binding : FragmentNewCameraViewBinding? = null
    /**
     * Throws if used while _binding is null, which is between onDestroyView and the next
     * onViewCreated.
     */
    private val binding: FragmentNewCameraViewBinding get() = _binding!!

    /**
     * Null until onCameraViewStarted, then holds the latest frame copy; it is shared by the camera
     * thread and the main thread, and reads and writes go through synchronized(this).
     */
    private var mRgba: Mat? = null

    private var mLoaderCallback: BaseLoaderCallback? = null

    /**
     * A URI picked in the gallery that is waiting for onResume to navigate with it; null when
     * nothing is pending or the picker was cancelled.
     */
    private var imageUri: Uri? = null

    private val pickImageFromGalleryForResult = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        imageUri = uri
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewCameraViewFragment().apply { arguments = Bundle() }
    }

    /**
     * Inflates only when the base class holds no rootView, so after onDestroyView the same view is
     * returned and _binding stays null until onViewCreated binds it again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            _binding = FragmentNewCameraViewBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNewCameraViewBinding.bind(view)

        initViews()

        checkPermissions()

        // Created here so it exists before onResume calls initOpenCv; on success it enables the
        // view, which starts the camera once permission has also been granted in startCameraView.
        mLoaderCallback = object : BaseLoaderCallback(requireContext()) {
            override fun onManagerConnected(status: Int) {
                when (status) {
                    LoaderCallbackInterface.SUCCESS -> {
                        Log.i("tag_flow", "NewCameraViewFragment -> onManagerConnected -> Success")
                        binding.newCameraView.enableView()
                    }
                    else -> {
                        Log.i("tag_flow", "NewCameraViewFragment -> onManagerConnected ${status}")
                        super.onManagerConnected(status)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initOpenCv()
        setTitle(requireContext().getString(com.velmevex.sebit.R.string.ask_question))
        // The pending URI is cleared before navigating so that coming back to this screen does not
        // open the cropper again.
        if (imageUri != null) {
            val tmpUri = imageUri
            imageUri = null
            (requireActivity() as BaseActivity).navigateToFragment(ImageCropperFragment.newInstance(tmpUri.toString()), true)
        }

    }

    override fun onPause() {
        super.onPause()
        // Stops the camera while the fragment is not visible; onResume enables it again through
        // initOpenCv and the loader callback.
        binding.newCameraView.disableView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called before _binding is cleared, because binding throws once it is null.
        binding.newCameraView.disableView()
        _binding = null
    }

    private fun initViews(){
        binding.tvChoiceFile.setOnClickListener {
            pickImageFromGalleryForResult.launch("image/*")
        }
        binding.velmevexFontImageViewTakePhoto.setOnClickListener {
            // Until a frame has arrived (or once the camera has stopped) there is no photo to take.
            if (synchronized(this) { mRgba == null || mRgba!!.empty() }) return@setOnClickListener

            try {
                // mRgba is the copy of the last frame that onCameraFrame makes under the same lock.
                // It is rotated so that, for example, a 1280x720 frame becomes a 720x1280 bitmap.
                val outputMat = synchronized(this) { rotateMat90Degrees(mRgba) }
                val bitmap = Bitmap.createBitmap(outputMat.cols(), outputMat.rows(), Bitmap.Config.ARGB_8888)
                Utils.matToBitmap(outputMat, bitmap)

                val fileManager = FileManager()
                // The cropper receives the file path from the callback, in the same string form
                // that a gallery URI is passed in onResume.
                fileManager.writeBitmap(requireContext(), bitmap, object : FileManager.FileWriteCallback {
                    override fun onWriteComplete(filePath: String) {
                        // Handle the completion of the file write operation.
                        (requireActivity() as BaseActivity).navigateToFragment(ImageCropperFragment.newInstance(filePath), true)
                    }
                })
            }catch (e:IOException){
                // An IOException is rethrown as a RuntimeException, so it propagates out of the
                // click listener.
                throw RuntimeException(e)
            }
        }
    }
    private fun checkPermissions(){
        val permissionManager = PermissionManager.from(this)
        // On Android 13 (API 33) and later only camera access is requested; older versions also
        // ask for the Storage group.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
            permissionManager.request(Permission.Camera)
        else permissionManager.request(Permission.Camera, Permission.Storage)

        permissionManager.rationale("Uygulamayı kulanabilmek için gerekli izinleri vermelisiniz.").checkDetailedPermission {
            // The callback gets each permission with its granted flag; any false stops here, while
            // an empty map falls through and starts the camera.
            if (it.isNotEmpty()){
                for((_,value) in it) if(!value) {
                    Log.i("tag_permissionmanager","getCameraPermission -> granted false")
                    return@checkDetailedPermission
                }
            }
            Log.i("tag_permissionmanager","getCameraPermission -> granted true")
            startCameraView()
        }
    }
    fun initOpenCv(){
        // initDebug tries the OpenCV native libraries packed with the app; only if that fails is
        // the OpenCV Manager asked to load them asynchronously, reporting to mLoaderCallback.
        if (! OpenCVLoader.initDebug()) {
            Log.i("tag_flow","NewCameraViewFragment -> initOpenCv")
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION, requireContext(), mLoaderCallback);
        } else {
            Log.i("tag_flow","NewCameraViewFragment -> initOpenCv 2")
            // The libraries are already loaded, so the callback is invoked directly with SUCCESS
            // to enable the view at once.
            mLoaderCallback?.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    /**
     * Transposing swaps rows and columns, and the horizontal flip then turns the result into a 90°
     * clockwise rotation: the pixel at row r, column c of an H-row frame ends at row c, column
     * H-1-r.
     */
    fun rotateMat90Degrees(inputMat: Mat?): Mat {
        val outputMat = Mat()
        Core.transpose(inputMat, outputMat)
        Core.flip(outputMat, outputMat, 1) // 1 flips around the y-axis
        return outputMat
    }

    private fun startCameraView(){
        // Sets the maximum frame size before the view opens the camera.
        configureCamera()
        binding.newCameraView.setCameraIndex(CameraBridgeViewBase.CAMERA_ID_BACK)
        binding.newCameraView.setVisibility(CameraBridgeViewBase.VISIBLE)
        binding.newCameraView.setCameraViewListener(this)
        // OpenCV's view opens the camera only when this flag and enableView are both set, so
        // permission and library loading may finish in either order.
        binding.newCameraView.setCameraPermissionGranted()
    }
    override fun onCameraViewStarted(width: Int, height: Int) {
        Log.i("tag_flow","NewCameraViewFragment -> onCameraViewStarted")
        // The camera thread may already be delivering frames, so the new Mat is set under their lock.
        synchronized(this) { mRgba = Mat() }
    }
    override fun onCameraViewStopped() {
        Log.i("tag_flow","NewCameraViewFragment -> onCameraViewStopped")
        // The Mat stays non-null after release; onCameraViewStarted replaces it with a fresh Mat
        // when the camera starts again.
        mRgba?.release()

    }

    override fun onCameraFrame(inputFrame: CvCameraViewFrame?): Mat {
        Log.i("tag_flow","NewCameraViewFragment -> onCameraFrame")
        // The frame's Mat is the camera's buffer, refilled or released for the next frame on the
        // camera thread, so the photo button gets a copy of its own, taken under its lock.
        val frame = inputFrame?.rgba() ?: return Mat() // If there is no frame, return an empty "Mat"
        // copyTo reallocates mRgba to the frame's size and type when they differ, so the first
        // copy sizes it; before onCameraViewStarted mRgba is null and nothing is copied.
        synchronized(this) { mRgba?.let { frame.copyTo(it) } }

        // The returned frame is what the view draws on screen, unchanged.
        return frame
    }
    /**
     * Among the SurfaceTexture output sizes, picks the first one that is at least 1024x768,
     * replacing it only with one that is smaller in both width and height.
     */
    private fun getOptimalPreviewSize(map: StreamConfigurationMap?): Size? {
        val sizes = map?.getOutputSizes(SurfaceTexture::class.java)
        var optimalSize: Size? = null
        val minWidth = 1024 // Set your minimum width here
        val minHeight = 768 // Set your minimum height here

        for (size in sizes!!) {
            if (size.width >= minWidth && size.height >= minHeight) {
                // Example: with 1920x1080, then 1280x960, then 1600x1200, 1280x960 replaces
                // 1920x1080 because both sides are smaller, and 1600x1200 is skipped; a size
                // smaller in only one side never replaces.
                if (optimalSize == null || (size.width < optimalSize.width && size.height < optimalSize.height)) {
                    optimalSize = size
                }
            }
        }
        // Null when no size reaches 1024x768.
        return optimalSize
    }
    private fun configureCamera() {
        val cameraManager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Sizes come from the first camera the manager lists.
            val cameraId = cameraManager.cameraIdList[0] // Choose the appropriate camera ID
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val streamConfigurationMap: StreamConfigurationMap? = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)

            // Get the optimal preview size for the camera
            val optimalPreviewSize = getOptimalPreviewSize(streamConfigurationMap)

            // Set the maximum frame size for capturing frames
            optimalPreviewSize?.let {
                // This is only an upper bound; the view picks a frame size no larger than it, and
                // with no qualifying size it keeps its default.
                binding.newCameraView.setMaxFrameSize(it.width, it.height)
            }

        } catch (e: CameraAccessException) {
            // Access errors are only logged, so the view still starts without a size limit.
            e.printStackTrace()
        }
    }
}
