/*
 * Lets a student set a profile photo during onboarding. Tapping camera or gallery opens EasyImage
 * when that permission is already granted, and otherwise asks for the camera permission and then
 * the storage permission. A picked file goes to UCrop for a 300x300 square. A cropped result comes
 * back through onActivityResult, is stored in avatarUri and shown as a preview. On okay, the photo
 * is uploaded as base64 and its returned id is saved to the user. The onboarding step is then
 * marked done in the activity-scoped shared view model, which moves to the next screen; cancel
 * skips straight there.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.velmevex.sebit.Bases.BaseFragment
import com.velmevex.sebit.Model.Enums.HTTPStatusCode
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Enums.ToastType
import com.velmevex.sebit.Model.MAvatarUploadResult
import com.velmevex.sebit.Network.Apis.AvatarAPI
import com.velmevex.sebit.Network.Apis.Listeners.OnAvatarResultListener
import com.velmevex.sebit.Network.Apis.UserAPI
import com.velmevex.sebit.R
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.BitmapHelper
import com.velmevex.sebit.Utils.ToastManager
import com.velmevex.sebit.Viewmodels.PersonalizationOnBoardSharedViewModel
import com.velmevex.sebit.databinding.FragmentPersonalizationOnboard56Binding
import com.yalantis.ucrop.UCrop

import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class PersonalizationOnBoard56Fragment : BaseFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so binding throws if it is read while no
     * view exists.
     */
    private var _binding: FragmentPersonalizationOnboard56Binding? = null
    private val binding get() = _binding!!
    /**
     * Built lazily by whichever path needs it first and then reused, so its chooser title stays
     * the one from that first build.
     */
    private var easyImage: EasyImage? = null
    /**
     * Uri of the cropped image file; while it is null, pressing okay skips the upload and moves
     * on.
     */
    private var avatarUri: Uri? = null

    /**
     * Shared with the activity, so every onboarding fragment of that activity sees the same step
     * state and navigation calls.
     */
    val viewModel: PersonalizationOnBoardSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root view is inflated once and kept in the base class's rootView, so a returning
        // fragment reuses the same view tree.
        if (rootView == null) {
            _binding = FragmentPersonalizationOnboard56Binding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebinds to the cached view on each view creation, because onDestroyView cleared _binding
        // but rootView was kept.
        _binding = FragmentPersonalizationOnboard56Binding.bind(view)

        initViews()
        initCollectors()

        // Loads course strategies on each view creation; their results arrive through the
        // collector started just above.
        viewModel.getCourseStrategies()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.tvOkay.setOnClickListener {
            saveData()
        }
        binding.tvTakePhoto.setOnClickListener { onClickChangeAvatar(3) }
        binding.tvChoiceFromGallery.setOnClickListener { onClickChangeAvatar(2) }
        // Cancel skips the photo step without marking it done.
        binding.tvCancel.setOnClickListener {
            viewModel.nextFragment()
        }
    }

    private fun initCollectors() {
        // Collects only while the view lifecycle is resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.courseStrategiesResult.collect { outcome ->
                when (outcome) {
                    is Outcome.PROGRESS -> {
                        showProgressDialog(false)
                    }
                    is Outcome.SUCCESS -> {
                        dismissProgressDialog()
                        // Resets the flow to EMPTY so that a later collection does not handle the
                        // same success again.
                        viewModel.courseStrategiesResult.value = Outcome.EMPTY

                        outcome.data?.let { responseModel ->
                            responseModel.courses?.let { courses ->

                            }
                        }
                    }
                    is Outcome.FAILURE -> {
                        dismissProgressDialog()

                        // The retry action repeats the same request; a missing HTTP code is passed
                        // as 0.
                        showErrorView("Veriler alınırken bir hata meydana geldi.", outcome.code ?: 0) {
                            viewModel.getCourseStrategies()
                        }
                    }
                    Outcome.EMPTY -> { }
                }
            }
        }
    }

    private fun saveData() {
        // If there is no cropped image, or it cannot be turned into base64, the user simply moves
        // to the next fragment without uploading.
        this.avatarUri?.let { pathUri ->
            BitmapHelper.loadBitmapBase64(pathUri.path, 300, 300, 1, true)?.let { base64 ->
                AvatarAPI.updateAvatar(base64, object : OnAvatarResultListener {
                    override fun onGetData(uploadResult: MAvatarUploadResult) {
                        // The session's avatar path is only overwritten when the server returns
                        // one.
                        uploadResult.path?.let { AppDelegate.getSession().user.avatarPath = it }

                        // Only after the avatar id is stored on the user is step6 set, pushed to
                        // the view model and the next fragment shown.
                        UserAPI.updateAvatarID(uploadResult.id) {
                            AppDelegate.getSession().user.userStep.step6 = true
                            viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                            viewModel.nextFragment()
                        }
                    }

                    override fun onFail(statusCode: HTTPStatusCode) {
                        // On a failed upload the user stays on this screen with the okay button
                        // visible, so pressing it again retries with the same avatarUri.
                        ToastManager.show("Profil fotoğrafı yüklenemedi, lütfen tekrar deneyiniz.", ToastType.INFO)

                    }
                })
            } ?: viewModel.nextFragment()
        } ?: viewModel.nextFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Crop results are checked first; any other result is treated as coming from the camera or
        // gallery picker.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            resultUri?.let { pathUri ->
                avatarUri = pathUri

                Glide.with(this).load(avatarUri)
                        .placeholder(R.drawable.ic_user_profile_default)
                        .into(binding.avatarImageView)

                // After a successful crop, cancel is hidden and okay shown, so the only way
                // forward is to upload. Both picker buttons switch to the bordered style.
                binding.tvCancel.visibility = View.GONE
                binding.tvOkay.visibility = View.VISIBLE
                binding.tvChoiceFromGallery.background = ContextCompat.getDrawable(requireContext(), R.drawable.blue_button_bordered)
                binding.tvChoiceFromGallery.setTextColor(ContextCompat.getColor(requireContext(), R.color.OcolorLinkV1))
                binding.tvTakePhoto.background = ContextCompat.getDrawable(requireContext(), R.drawable.blue_button_bordered)
                binding.tvTakePhoto.setTextColor(ContextCompat.getColor(requireContext(), R.color.OcolorLinkV1))
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop error is only recorded; avatarUri and the preview keep their previous values.
            val cropError: Throwable? = UCrop.getError(data!!)
            FirebaseCrashlytics.getInstance().recordException(cropError!!)
        } else {
            // Results that are not from the crop go to the picker, built here if the fragment was
            // recreated while it was open.
            if (easyImage == null) {
                easyImage = EasyImage.Builder(baseActivity as Context)
                    .setFolderName("avatar_photos")
                    .setCopyImagesToPublicGalleryFolder(false)
                    .allowMultiple(false)
                    .setChooserTitle("Galeriden fotoğraf seç")
                    .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                    .build()
            }
            try {
                easyImage?.handleActivityResult(requestCode, resultCode, data, baseActivity, object: DefaultCallback() {
                    override fun onMediaFilesPicked(imageFiles: Array<out MediaFile>, source: MediaSource) {
                        // Only a single picked file is cropped, matching allowMultiple(false); any
                        // other count is ignored.
                        if(imageFiles.size == 1) {
                            // The picked file becomes the crop source, and its crop result comes
                            // back into onActivityResult under UCrop.REQUEST_CROP.
                            val sourceUri = Uri.fromFile(imageFiles[0].file)
                            cropImage(sourceUri)
                        }
                    }

                    override fun onImagePickerError(error: Throwable, source: MediaSource) {
                        error.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(error)
                    }

                    override fun onCanceled(source: MediaSource) {

                    }
                })
            } catch (exp: Exception) {

            }
        }
    }

    private fun cropImage(sourceUri: Uri) {
        // The crop writes to a new file from BitmapHelper, forced to a 1:1 ratio and at most
        // 300x300 pixels.
        UCrop.of(sourceUri, Uri.fromFile(BitmapHelper.createImageFile()))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(300, 300)
                .start((baseActivity as AppCompatActivity))
    }

    /**
     * Type 3 opens the camera and type 2 the gallery, each only if its own permission is already
     * granted. Any other case asks for permissions instead of opening a picker.
     */
    fun onClickChangeAvatar(type: Int) {
        val checkCameraPermission = ContextCompat.checkSelfPermission(baseActivity!!, Manifest.permission.CAMERA)
        val checkStoragePermission = ContextCompat.checkSelfPermission(baseActivity!!, Manifest.permission.READ_EXTERNAL_STORAGE)

        if(type == 3 && checkCameraPermission == PackageManager.PERMISSION_GRANTED) {
            if (easyImage == null) {
                easyImage = EasyImage.Builder(baseActivity as Context)
                    .setFolderName("avatar_photos")
                    .setCopyImagesToPublicGalleryFolder(false)
                    .allowMultiple(false)
                    .setChooserTitle("Kamera ile fotoğraf çek")
                    .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                    .build()
            }
            easyImage?.openCameraForImage(this)
        } else if(type == 2 && checkStoragePermission == PackageManager.PERMISSION_GRANTED) {
            if (easyImage == null) {
                easyImage = EasyImage.Builder(baseActivity as Context)
                    .setFolderName("avatar_photos")
                    .setCopyImagesToPublicGalleryFolder(false)
                    .allowMultiple(false)
                    .setChooserTitle("Galeriden fotoğraf seç")
                    .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                    .build()
            }
            easyImage?.openGallery(this)
        } else {
            // Asks for the camera permission, which then chains into the storage request; the
            // picker is not opened afterwards, so the user has to tap again.
            checkCameraPermission()
        }
    }

    /**
     * The result is not acted on here; a grant only takes effect on the next tap in
     * onClickChangeAvatar.
     */
    fun checkStoragePermission() {
        Dexter.withContext(baseActivity)
            .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                // Shows a hint and lets the system dialog continue rather than cancelling the
                // request.
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                    ToastManager.show("Lütfen kamera ve galeri erişim izni veriniz!", ToastType.INFO)
                    token.continuePermissionRequest()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {}

                override fun onPermissionGranted(response: PermissionGrantedResponse) {}
            }).check()
    }

    fun checkCameraPermission() {
        Dexter.withContext(baseActivity)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                // Whether the camera permission is granted or denied, the storage permission is
                // asked for next, so one tap covers both permissions.
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    checkStoragePermission()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    ToastManager.show("Lütfen kamera ve galeri erişim izni veriniz!", ToastType.INFO)
                    checkStoragePermission()
                }

                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
                    ToastManager.show("Lütfen kamera ve galeri erişim izni veriniz!", ToastType.INFO)
                    token.continuePermissionRequest()
                }
            }).check()
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; nothing is read from it in this
         * class.
         */
        @JvmStatic fun newInstance(): PersonalizationOnBoard56Fragment {
            val fragment = PersonalizationOnBoard56Fragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
