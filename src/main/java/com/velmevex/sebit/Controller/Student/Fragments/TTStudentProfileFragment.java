/*
 * Runs the student profile screen: it shows the user's name and school, an OBP score field with
 * its calculated value, and two checkboxes, and hides parts depending on the app variant and the
 * user's classroom. Any edit reveals a save button. Saving checks that OBP is between 50 and 100,
 * then starts the avatar upload and a chain of graduation-info requests. An avatar change goes
 * from a popup menu through Dexter permission checks and an EasyImage camera or gallery pick, then
 * a 1:1 UCrop crop, and the cropped file's Uri waits in avatarUri until save. The static
 * didUpdateImage flag and avatarChangeType keep state across onResume, so a picked preview is not
 * overwritten and a choice made before a trip to settings is carried out once the screen resumes.
 */
package com.velmevex.sebit.Controller.Student.Fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.LoginGroup.Ades.AdesLoginActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.LoginActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.ResetPasswordActivity;
import com.velmevex.sebit.Controller.Dialogs.ChangePointTypeDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Dialogs.ThemesPopupDialog;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.BundleType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MAvatarRemoveResult;
import com.velmevex.sebit.Model.MAvatarUploadResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.AvatarAPI;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnAvatarRemoveResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnAvatarResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.NotificationAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BitmapHelper;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;
import com.yalantis.ucrop.UCrop;

import java.util.List;

import kotlin.Unit;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

public class TTStudentProfileFragment extends BaseFragment implements TextWatcher, View.OnClickListener {

    /**
     * Set true by cropImage as soon as a crop starts. While it is true, onResume stops reloading
     * the session avatar so the cropped preview stays on screen. Because it is static, every
     * instance of this fragment shares it.
     */
    public static boolean didUpdateImage = false;

    private TextView changeThemeButton;
    private LinearLayout saveButton;
    private TextView nameTextView;
    private TextView schoolNameTextView;
    private ImageView avatarImageView;
    private TextView obpCalculatedTextView;
    private EditText obpEditText;
    private CheckBox lastYearPlacedCheckBox;
    private CheckBox dinKulturuCheckBox;
    /**
     * Holds the last OBP value that passed range checks (50..100). The calculated value shown and
     * sent is obp * 5, so 80 becomes 400.
     */
    private int obp = 50;
    /**
     * Starts at -1 and activateSaveButton increments it. onTextChanged reveals the save button
     * only once this is no longer -1, so the setText done while loading preferences does not
     * reveal it.
     */
    private int saveButtonFlags = -1;
    private MUser user = null;
    /**
     * Output Uri of a successful crop, and the preview source. updateAvatar uploads it only when
     * the user saves.
     */
    private Uri avatarUri = null;
    private PopupWindow popupAvatarWindow = null;
    /**
     * Pending avatar source: 2 for gallery, 3 for camera, -1 for none. It is set when the user is
     * sent to app settings, and onResume carries it out once and then clears it.
     */
    private int avatarChangeType = -1;
    /**
     * Built lazily either in onActivityResult or in onClickChangeAvatar. Whichever path runs first
     * fixes the chooser title that later calls reuse.
     */
    private EasyImage easyImage;

    /**
     * The arguments bundle is empty; the fragment reads everything it needs from the session and
     * from preferences.
     */
    public static TTStudentProfileFragment newInstance() {

        TTStudentProfileFragment fragment = new TTStudentProfileFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView comes from BaseFragment and is reused, so coming back to this fragment skips
        // inflating and rebinding. The session user may be null here, and
        // checkUserAndLoadRelatedAreas then fetches it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tt_student_profile, container, false);
            user = AppDelegate.getSession().user;

            initViews();

            checkUserAndLoadRelatedAreas();

            // The Ades variant hides the DKAB row, the last-year row, the avatar button and the
            // password button. Other variants hide only the point-type row.
            if(AppConfig.isAppAdes()){
                rootView.findViewById(R.id.btnDinKulturu).setVisibility(View.GONE);
                rootView.findViewById(R.id.btnLastYearPlaced).setVisibility(View.GONE);
                rootView.findViewById(R.id.changeAvatarButton).setVisibility(View.GONE);
                rootView.findViewById(R.id.changePasswordButton).setVisibility(View.GONE);
            }
            else{
                rootView.findViewById(R.id.layStudentPointType).setVisibility(View.GONE);
            }
        }

        return rootView;
    }

    protected void initViews() {
        // Hidden by default; checkUserAndLoadRelatedAreas shows it once the user's classroom is
        // known and is not 9 or 10.
        rootView.findViewById(R.id.layObp).setVisibility(View.GONE);

        nameTextView = rootView.findViewById(R.id.nameTextView);
        schoolNameTextView = rootView.findViewById(R.id.schoolNameTextView);
        avatarImageView = rootView.findViewById(R.id.avatarImageView);

        obpCalculatedTextView = rootView.findViewById(R.id.obpCalculatedTextView);

        obpEditText = rootView.findViewById(R.id.obpEditText);

        changeThemeButton = rootView.findViewById(R.id.changeThemeButton);

        lastYearPlacedCheckBox = rootView.findViewById(R.id.lastYearPlacedCheckBox);

        ConstraintLayout changePackageLayout = rootView.findViewById(R.id.changePackageLayout);
        TextView tvChangePackage = rootView.findViewById(R.id.tvChangePackage);

        // INVISIBLE rather than GONE keeps the row's space in the layout when the package switch
        // is not offered.
        if(AppPrefManager.getTrialAndVelmevexPackageExist()){
            changePackageLayout.setVisibility(View.VISIBLE);
            changePackageLayout.setOnClickListener(view -> getBaseActivity().changeUserPackageTo(BundleType.Velmevex));
        }
        else {
            changePackageLayout.setVisibility(View.INVISIBLE);
        }

        ConstraintLayout logOutLayout = rootView.findViewById(R.id.logOutLayout);
        // In the dialog's callback, index 1 is the confirming button. The access token delete runs
        // first, and only inside its callback are preferences and the session cleared, the login
        // screen started and this activity finished, so logout waits for that request to answer.
        logOutLayout.setOnClickListener(view -> getBaseActivity().showLovelyDialogWithListener("Uyarı!", getString(R.string.are_you_sure_to_logout), LovelyDialogType.warning, getString(R.string.okay), "İptal", index -> {
            if (index == 1) {
                //Notification sync stopping

                NotificationAPI.deleteAccessToken(mBaseResult -> {
                    //Storage and session cleaning
                    AppPrefManager.logout();
                    AppDelegate.getSession().logout();

                    //Redirect to the login screen
                    if(AppConfig.isAdes()){
                        startActivity(new Intent(getBaseActivity(), AdesLoginActivity.class));
                    }
                    else {
                        startActivity(new Intent(getBaseActivity(), LoginActivity.class));
                    }
                    getBaseActivity().finish();
                });
            }
        }));
        saveButton = rootView.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(view -> onClickSaveChanges());

        VelmevexFontImageView changeAvatarButton = rootView.findViewById(R.id.changeAvatarButton);

        // The watcher is attached before checkUserAndLoadRelatedAreas sets the stored OBP. That
        // setText therefore updates obp and the calculated text through afterTextChanged, while
        // the -1 flag stops onTextChanged from revealing the save button.
        obpEditText.addTextChangedListener(this);
        dinKulturuCheckBox = rootView.findViewById(R.id.dinKulturuCheckBox);

        // The fragment given here implements View.OnClickListener; its onClick builds the avatar
        // popup when none is open and handles the popup's options when one is.
        changeAvatarButton.setAvatarMenu(this);
        // Focusing the field already counts as an edit. It reveals the button and moves
        // saveButtonFlags past -1, so later typing can reactivate the button as well.
        obpEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                activateSaveButton();
            }
        });
        // A direct tap lets the CheckBox toggle itself, so these listeners only reveal the button.
        // The surrounding rows toggle the boxes in code instead (see onClickLastYearPlaced and
        // onClickDKAB).
        lastYearPlacedCheckBox.setOnClickListener(view -> activateSaveButton());

        dinKulturuCheckBox.setOnClickListener(view -> activateSaveButton());

        rootView.findViewById(R.id.layStudentPointType).setOnClickListener(view -> ChangePointTypeDialog.show(getBaseActivity(), user.pointTypeName, false));

        rootView.findViewById(R.id.btnDinKulturu).setOnClickListener(this::onClickDKAB);

        rootView.findViewById(R.id.btnLastYearPlaced).setOnClickListener(this::onClickLastYearPlaced);

        rootView.findViewById(R.id.changePasswordButton).setOnClickListener(this::onClickChangePassword);
        changeThemeButton.setOnClickListener(view -> ThemesPopupDialog.Companion.show(getBaseActivity(), user.classroom, null));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Carries out a choice recorded before the user went to system settings. It is reset to -1
        // right after, so it runs once; if permission is still missing, onClickChangeAvatar goes
        // back to checkPermissions.
        if (avatarChangeType != -1) {
            onClickChangeAvatar(avatarChangeType);
            avatarChangeType = -1;
        }

        // The session avatar path is reloaded on each resume, except once a crop has started, so a
        // local preview is not replaced before it is saved.
        if(!didUpdateImage) {
            Glide.with(this)
                    .load(AppDelegate.getSession().getUserAvatarPath())
                    .placeholder(R.drawable.ic_user)
                    .into(avatarImageView);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful crop only previews the image and stores its Uri. The upload itself waits
        // for onClickSaveChanges, which is why the save button is shown here.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            final Uri resultUri = UCrop.getOutput(data);

            if (resultUri != null) {
                avatarUri = resultUri;
                Glide.with(this)
                        .load(avatarUri)
                        .placeholder(R.drawable.ic_user)
                        .into(avatarImageView);

                activateSaveButton();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            FirebaseCrashlytics.getInstance().recordException(cropError);
        } else {
            // All other results go to EasyImage, built here when it is still null. Any exception is
            // swallowed.
            if (easyImage == null) {
                easyImage = new EasyImage.Builder(getBaseActivity())
                        .setFolderName("velmevex")
                        .setCopyImagesToPublicGalleryFolder(false)
                        .allowMultiple(false)
                        .setChooserTitle("Galeriden fotoğraf seç")
                        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                        .build();
            }
            try {
                // This call handles results from the camera and gallery pickers that EasyImage
                // started. A single picked file goes on to cropping, while a cancel does nothing.
                easyImage.handleActivityResult(requestCode, resultCode, data, getBaseActivity(), new EasyImage.Callbacks() {
                    @Override
                    public void onMediaFilesPicked(MediaFile[] mediaFiles, MediaSource source) {
                        // allowMultiple(false) means one file is expected. A null array or any
                        // other count is ignored.
                        if (mediaFiles != null && mediaFiles.length == 1) {
                            cropImage(Uri.fromFile(mediaFiles[0].getFile()));
                        }
                    }

                    @Override
                    public void onImagePickerError(Throwable error, MediaSource source) {
                        error.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(error);
                    }

                    @Override
                    public void onCanceled(MediaSource source) {
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }

    private void cropImage(Uri sourceImageUri) {
        // Set before the crop activity opens, so the onResume that follows once it closes keeps
        // the current preview instead of reloading the session avatar.
        didUpdateImage = true;
        // The crop is written to a new file from BitmapHelper.createImageFile. A 1:1 ratio with a
        // 300x300 maximum matches the 300x300 size that updateAvatar encodes for upload.
        UCrop.of(sourceImageUri,
                Uri.fromFile(BitmapHelper.createImageFile()))
                .withAspectRatio(1, 1)
                .withMaxResultSize(300, 300)
                .start(getBaseActivity());
    }

    public void onClickChangeAvatar(final int type) {
        int cameraPermissionStatus = ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA);
        // From API 30 (R) upward, storage permission is treated as granted, so the gallery path
        // depends only on this check on older versions.
        int storagePermissionStatus = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ? PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

        // Type 3 means camera and type 2 means gallery. If the matching permission is missing, or
        // the type is neither, checkPermissions runs instead; for example type 2 on API 29 without
        // READ_EXTERNAL_STORAGE goes there.
        if (type == 3 && cameraPermissionStatus == PackageManager.PERMISSION_GRANTED) {
            if (easyImage == null) {
                easyImage = new EasyImage.Builder(getBaseActivity())
                        .setFolderName("velmevex")
                        .setCopyImagesToPublicGalleryFolder(false)
                        .allowMultiple(false)
                        .setChooserTitle("Kamera ile fotoğraf çek")
                        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                        .build();
            }
            // Passing the fragment as the caller brings the picker result back through this
            // fragment's onActivityResult.
            easyImage.openCameraForImage(TTStudentProfileFragment.this);
        } else if (type == 2 && storagePermissionStatus == PackageManager.PERMISSION_GRANTED) {
            if (easyImage == null) {
                easyImage = new EasyImage.Builder(getBaseActivity())
                        .setFolderName("velmevex")
                        .setCopyImagesToPublicGalleryFolder(false)
                        .allowMultiple(false)
                        .setChooserTitle("Galeriden fotoğraf seç")
                        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                        .build();
            }
            easyImage.openGallery(TTStudentProfileFragment.this);
        } else {
            checkPermissions(type);
        }
    }

    /**
     * On success the session path becomes the server's default avatar URL and is shown. A null URL
     * or a failure leaves the screen unchanged, and any pending avatarUri is not cleared.
     */
    public void onClickDeleteAvatar() {
        FrontEndAPI.removeAvatar(new OnAvatarRemoveResultListener() {
            @Override
            public void onGetData(MAvatarRemoveResult response) {
                if (response.defaultAvatarUrl != null) {
                    AppDelegate.getSession().setUserAvatarPath(response.defaultAvatarUrl);

                    Glide.with(getBaseActivity())
                            .load(AppDelegate.getSession().getUserAvatarPath())
                            .placeholder(R.drawable.ic_user)
                            .into(avatarImageView);
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
            }
        });
    }

    /**
     * Camera and storage are both requested whatever the type. When all are granted,
     * onClickChangeAvatar runs again and this time passes its own permission checks.
     */
    public void checkPermissions(final int type) {
        Dexter.withContext(getBaseActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport != null && multiplePermissionsReport.areAllPermissionsGranted()) {
                    onClickChangeAvatar(type);
                } else if (multiplePermissionsReport != null) {
                    List<PermissionDeniedResponse> deniedPermResponseList = multiplePermissionsReport.getDeniedPermissionResponses();
                    boolean isChanged = false;

                    // On API 30 and above, a denied storage permission is ignored, so only a
                    // permanently denied camera permission leads to the settings dialog. Below API
                    // 30, any permanent denial does.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                        for (PermissionDeniedResponse permissionDeniedResponse : deniedPermResponseList) {
                            if (!permissionDeniedResponse.getPermissionName().equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                if (permissionDeniedResponse.isPermanentlyDenied()) {
                                    isChanged = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        isChanged = multiplePermissionsReport.isAnyPermissionPermanentlyDenied();
                    }

                    if (isChanged) {
                        // Action 1 (going to settings) stores the type, and onResume carries it
                        // out on return. Action 2 shows a reminder toast. The lambda returns
                        // Unit.INSTANCE because it implements a Kotlin function type.
                        UtilsKotlin.showDialogToGoToSettings(getBaseActivity(), R.string.need_camera_and_gallery_permission, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, action -> {
                            switch (action) {
                                case 1:
                                    avatarChangeType = type;
                                    break;
                                case 2:
                                    ToastManager.show("Lütfen kamera ve galeri erişim izni veriniz!", ToastType.INFO);
                                    break;
                            }

                            return Unit.INSTANCE;
                        });
                    } else {
                        // Nothing is permanently denied here, so the real status is checked again
                        // with the same rule as onClickChangeAvatar. For example, on API 30 with
                        // the camera denied, type 2 still opens the gallery because storage counts
                        // as granted.
                        int cameraPermissionStatus = ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.CAMERA);
                        int storagePermissionStatus = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R ? PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(getBaseActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);

                        if (type == 3 && cameraPermissionStatus == PackageManager.PERMISSION_GRANTED) {
                            onClickChangeAvatar(type);
                        } else if (type == 2 && storagePermissionStatus == PackageManager.PERMISSION_GRANTED) {
                            onClickChangeAvatar(type);
                        } else {
                            // The reminder toast is posted 200 ms later instead of being shown at
                            // once.
                            new Handler().postDelayed(() -> ToastManager.show("Lütfen kamera ve galeri erişim izni veriniz!", ToastType.INFO), 200);
                        }
                    }
                } else {
                    ToastManager.show("Lütfen kamera ve galeri erişim izni veriniz!", ToastType.INFO);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continuing the token lets Dexter go on to the system permission dialog instead
                // of stopping at the rationale.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    public void onClickChangePassword(View view) {
        // The password screen opens only for a loaded user whose canChangePassword() is true, and
        // it is asked to show the old-password field. Otherwise a dialog explains that the change
        // is not allowed.
        if (user != null && user.canChangePassword()) {
            Intent intent = new Intent(getBaseActivity(), ResetPasswordActivity.class);
            intent.putExtra("showOldPassword", true);
            startActivity(intent);
        } else {
            getBaseActivity().showLovelyDialog("Şifre değiştirme yetkiniz bulunmamaktadır.");
        }
    }

    public void onClickLastYearPlaced(View view) {
        // The row toggles the checkbox in code, because a tap on the row does not reach the box
        // itself.
        lastYearPlacedCheckBox.setChecked(!lastYearPlacedCheckBox.isChecked());
        activateSaveButton();
    }

    public void onClickDKAB(View view) {
        dinKulturuCheckBox.setChecked(!dinKulturuCheckBox.isChecked());
        activateSaveButton();
    }

    public void onClickSaveChanges() {
        try {
            // The trimmed text must parse as an int. Empty or non-numeric text lands in the catch,
            // which shows an error and saves nothing.
            int newOBP = Integer.parseInt(obpEditText.getText().toString().trim());

            // The range is inclusive: 45 is rejected and 100 is accepted, giving a sent value of
            // 500.
            if (newOBP < 50 || newOBP > 100) {
                ToastManager.show("OBP değeri 50 ile 100 arasında bir değer olmalıdır!", ToastType.ERROR);
                return;
            } else {
                obp = newOBP;
            }
        } catch (Exception e) {
            ToastManager.show("Lütfen geçerli bir OBP değeri giriniz!", ToastType.ERROR);
            return;
        }

        // The button is disabled and hidden before the requests start. updateUserSteps later
        // re-enables it but leaves it hidden.
        saveButton.setEnabled(false);
        saveButton.setVisibility(View.GONE);

        // Both calls only start asynchronous requests. The success toast below is shown right
        // after they start, not from their callbacks.
        updateAvatar();
        updateUserGraduationInfo();

        ToastManager.show("Yapmış olduğunuz değişiklikler kaydedildi.", ToastType.INFO);

        // Turning focusability off clears focus from the field, and turning it back on lets the
        // user tap it again. The DONE action then goes to the field's editor-action handling.
        obpEditText.setFocusableInTouchMode(false);
        obpEditText.setFocusable(false);
        obpEditText.setFocusableInTouchMode(true);
        obpEditText.setFocusable(true);
        obpEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // Mengirim broadcast
        BroadcastManager.broadcastTTStudentTrial(null);
    }

    /**
     * Makes the button usable and visible, and counts activations so that onTextChanged knows the
     * first edit has happened.
     */
    public void activateSaveButton() {
        saveButton.setEnabled(true);
        saveButton.setVisibility(View.VISIBLE);
        saveButtonFlags++;
    }

    private void updateAvatar() {
        // Runs only when a crop produced a Uri. A null base64 result from BitmapHelper skips the
        // upload silently.
        if (avatarUri != null) {
            String bitmapString = BitmapHelper.loadBitmapBase64(avatarUri.getPath(), 300, 300, 1, true);

            if (bitmapString != null) {
                AvatarAPI.updateAvatar(bitmapString, new OnAvatarResultListener() {
                    @Override
                    public void onGetData(MAvatarUploadResult response) {
                        // The returned path goes into the session user, so onResume and later
                        // screens load the new avatar.
                        if (response.path != null) {
                            AppDelegate.getSession().user.avatarPath = response.path;
                        }

                        // The uploaded avatar id is then linked to the user. Only on success is
                        // step6 marked and synced, and only the first time, since the check on
                        // step6 stops a repeat sync.
                        UserAPI.updateAvatarID(response.id, new OnGetMBaseResultListener() {
                            @Override
                            public void onGetResponse(MBaseResult mBaseResult) {
                                if (mBaseResult.success) {
                                    if (!user.userStep.step6) {
                                        user.userStep.step6 = true;

                                        updateUserSteps();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(HTTPStatusCode statusCode) {
                    }
                });
            }
        }
    }

    private void updateUserGraduationInfo() {
        // Classroom 9 or 10 sends four empty strings and no listener, so nothing else happens
        // after it.
        if (user.classroom == 9 || user.classroom == 10) {
            UserAPI.setUserGraduationInfo(
                    "",
                    "",
                    "",
                    "",
                    null
            );
        } else {
            // Other classrooms send obp * 5 (for example 70 becomes 350), the last-year flag, a
            // fixed "true" and the DKAB flag, with the flags sent as "true" or "false" strings.
            UserAPI.setUserGraduationInfo(
                    String.valueOf(obp * 5),
                    lastYearPlacedCheckBox.isChecked()?"true":"false",
                    "true",
                    dinKulturuCheckBox.isChecked()?"true":"false",
                    new OnGetMBaseResultListener() {
                        @Override
                        public void onGetResponse(MBaseResult response) {
                            // On success the flags are stored locally first. Then
                            // saveUserTargetStage, setTargetNetCalculation and setUserCase("1")
                            // run in sequence, each started from the previous callback. Any
                            // failure ends the chain, except that saveUserTargetStage's onGetData
                            // carries on without checking its response.
                            if (response.success) {
                                AppPrefManager.setDKABInfo(dinKulturuCheckBox.isChecked());
                                AppPrefManager.setLastYearPlaced(lastYearPlacedCheckBox.isChecked());

                                UserAPI.saveUserTargetStage(new OnUserTargetStageResultListener() {
                                    @Override
                                    public void onGetData(MUserTargetStageResult response) {
                                        UserAPI.setTargetNetCalculation(new OnGetMBaseResultListener() {
                                            @Override
                                            public void onGetResponse(MBaseResult response) {
                                                if (response.success) {
                                                    UserAPI.setUserCase("1", new OnGetMBaseResultListener() {
                                                        @Override
                                                        public void onGetResponse(MBaseResult response) {
                                                            if (response.success) {
                                                                // step1 is set and synced only if it was still
                                                                // false, so saving again does not send it twice.
                                                                if (!user.userStep.step1) {
                                                                    user.userStep.step1 = true;

                                                                    updateUserSteps();
                                                                }
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail(HTTPStatusCode statusCode) {
                                    }
                                });
                            }
                        }
                    });
        }
    }

    private void updateUserSteps() {
        // Sends the whole userStep object, which carries any step flags changed above. Any
        // response re-enables the save button.
        UserAPI.updateUserStep(user.userStep, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult response) {
                response.operationCode.isOk();
                saveButton.setEnabled(true);
            }
        });
    }

    private void checkUserAndLoadRelatedAreas() {
        // With a loaded user the fields are filled now. Otherwise the user is fetched and this
        // method runs again on success; on failure an error view offers a retry that calls it
        // again.
        if (user != null) {
            nameTextView.setText(user.getUserFullName());

            // The missing braces mean only the visibility change depends on the corporate check.
            // The school name text is set in every case.
            if(!AppPrefManager.isUserCorp())
                schoolNameTextView.setVisibility(View.INVISIBLE);
            schoolNameTextView.setText(user.getSchoolName());

            // Show/hide nonrelevant part
            if (user.classroom == 9 || user.classroom == 10) {
                rootView.findViewById(R.id.layObp).setVisibility(View.GONE);
            } else {
                if (user.classroom == 11) {
                    rootView.findViewById(R.id.btnLastYearPlaced).setVisibility(View.GONE);
                }

                rootView.findViewById(R.id.layObp).setVisibility(View.VISIBLE);
            }
        } else {
            UserAPI.getUserInfo(new OnRequestStatusListener() {
                @Override
                public void onGetResponse(boolean status) {
                    if (status) {
                        user = AppDelegate.getSession().user;
                        checkUserAndLoadRelatedAreas();
                    } else {
                        showErrorView("Bilgiler alınırken bir hata meydana geldi.", 101, new ErrorView.OnTryAgainListener() {
                            @Override
                            public void tryAgain() {
                                checkUserAndLoadRelatedAreas();
                            }
                        });
                    }
                }
            });
        }

        // These preference values load in both branches, even before a fetched user arrives. The
        // setText triggers the watcher; for example, a stored 70 shows 350.
        obp = AppPrefManager.getOBP();
        lastYearPlacedCheckBox.setChecked(AppPrefManager.getLastYearPlaced());
        dinKulturuCheckBox.setChecked(AppPrefManager.getDKABInfo());
        obpEditText.setText(String.valueOf(obp));

        obpCalculatedTextView.setText(String.valueOf(obp * 5));
    }

    private void dismissAvatarPopup() {
        // Clearing the reference lets the next click in onClick build a fresh popup instead of
        // treating it as an option click.
        if (popupAvatarWindow != null) {
            popupAvatarWindow.dismiss();
            popupAvatarWindow = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        try {
            // Any integer, even one out of range, reveals the button, but only after
            // saveButtonFlags has left -1. Text that does not parse is ignored.
            Integer.parseInt(charSequence.toString().trim());

            if (saveButtonFlags != -1) {
                activateSaveButton();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            int newOBP = Integer.parseInt(editable.toString().trim());

            // Only 50..100 updates obp and the calculated value. Other numbers keep the last valid
            // obp, and onClickSaveChanges parses the text again and rejects them.
            if (newOBP > 49 && newOBP < 101) {
                obp = newOBP;
                obpCalculatedTextView.setText(String.valueOf(obp * 5));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        // While the popup is open, any click ends up here, including a second tap on the avatar
        // button. The matching option runs, if there is one, and the popup is always dismissed, so
        // a second tap simply closes it.
        if (popupAvatarWindow != null || v.getId() == R.id.linearRemove || v.getId() == R.id.linearChoiceGallery || v.getId() == R.id.linearChoiceCamera) {
            if (v.getId() == R.id.linearChoiceGallery) {
                onClickChangeAvatar(2);
            }
            if (v.getId() == R.id.linearChoiceCamera) {
                onClickChangeAvatar(3);
            }
            if (v.getId() == R.id.linearRemove) {
                onClickDeleteAvatar();
            }
            dismissAvatarPopup();
        } else {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The popup is as wide as its parent and four anchor heights tall. It is created
            // non-focusable.
            popupAvatarWindow = new PopupWindow(
                    inflater.inflate(R.layout.layout_change_avatar, null, true),
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    v.getHeight() * 4,
                    false);

            LinearLayout removeButton = popupAvatarWindow.getContentView().findViewById(R.id.linearRemove);
            LinearLayout chooseLibraryButton = popupAvatarWindow.getContentView().findViewById(R.id.linearChoiceGallery);
            LinearLayout chooseCameraButton = popupAvatarWindow.getContentView().findViewById(R.id.linearChoiceCamera);

            // The remove option appears or disappears only when the server replies. Until then it
            // keeps whatever visibility the layout gives it.
            FrontEndAPI.checkAvatarExists(mBaseResult -> {
                if (mBaseResult.responseValueSuccess) {
                    removeButton.setVisibility(View.VISIBLE);
                } else {
                    removeButton.setVisibility(View.GONE);
                }
            });

            removeButton.setOnClickListener(this::onClick);
            chooseLibraryButton.setOnClickListener(this::onClick);
            chooseCameraButton.setOnClickListener(this::onClick);

            popupAvatarWindow.setAnimationStyle(R.anim.anim_avatar_menu);
            // The offsets move the popup three anchor widths left and up by its own height of four
            // anchor heights. For example, with a 48 px tall anchor the popup is 192 px tall and
            // is shifted up 192 px.
            popupAvatarWindow.showAsDropDown(v, -(v.getWidth() * 3), -(v.getHeight() * 4));
        }
    }
}
