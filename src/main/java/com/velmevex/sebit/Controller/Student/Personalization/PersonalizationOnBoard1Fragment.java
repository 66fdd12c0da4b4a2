/*
 * The first onboarding page collects the OBP score, two yes/no graduation answers and an optional
 * profile photo. The view is built once, wired to this fragment as its click and text listener,
 * and prefilled from the server's graduation info. A photo goes from EasyImage, through a square
 * uCrop crop, back through onActivityResult into avatarUri. saveData checks the score, hides the
 * content and moves to the next page at once. Its server requests keep running afterwards: a chain
 * of graduation, target and case updates, and then an avatar upload. obp holds the score divided
 * by 5, and the code multiplies it by 5 each time it shows or sends the score.
 */
package com.velmevex.sebit.Controller.Student.Personalization;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MAvatarUploadResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MUserGraduationInfoResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.AvatarAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnAvatarResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnGraduationInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BitmapHelper;
import com.velmevex.sebit.Utils.ToastManager;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

public class PersonalizationOnBoard1Fragment extends BasePersonalizationOnBoardFragment implements View.OnClickListener, TextWatcher {

    private ImageView avatarImageView;
    private Uri avatarUri = null;
    /**
     * The OBP divided by 5, valid from 50 to 100. The default 50 is shown as 250. afterTextChanged
     * sets 0 to mark an invalid entry, which saveData rejects.
     */
    public int obp = 50;
    /**
     * Read once when the fragment is constructed, so a later change to the stored preference does
     * not affect this instance.
     */
    private final boolean canUpdateOBP = !AppPrefManager.isUserSDS();
    private final boolean isAdes = AppConfig.isAppAdes();
    private EditText obpEditText;
    private TextView obpTextView;
    private CheckBox dinKulturuCheckBox, lastYearPlacedCheckBox;
    /**
     * Built on first use by either photo path and shared by both. onActivityResult needs it to
     * handle picker results and ignores them while it is null.
     */
    private EasyImage easyImage;

    public PersonalizationOnBoard1Fragment() {}

    public static PersonalizationOnBoard1Fragment newInstance() {
        PersonalizationOnBoard1Fragment fragment = new PersonalizationOnBoard1Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so when the view is recreated the same hierarchy is
        // returned, and initViews and the graduation-info request run only once per instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personalization_on_board1, container, false);
            initViews();
            if(canUpdateOBP)
                getUserGraduationInfo();

            if(isAdes) {
                rootView.findViewById(R.id.picCameraButton).setVisibility(View.GONE);
                rootView.findViewById(R.id.picGalleryButton).setVisibility(View.GONE);
            }
        }
        return rootView;
    }

    private void initViews() {
        setUpDefaults();
        // If the session had no user, setUpDefaults has only started a fetch, so this returns
        // before any listener, check box or OBP field is bound.
        if(user == null)
            return;
        // Pushes the step flags as soon as the page is built, before the user answers anything.
        updateUserSteps();

        lastYearPlacedCheckBox = rootView.findViewById(R.id.lastYearPlacedCheckBox);
        dinKulturuCheckBox = rootView.findViewById(R.id.dinKulturuCheckBox);
        RelativeLayout btnDinKulturu = rootView.findViewById(R.id.btnDinKulturu);

        rootView.findViewById(R.id.picCameraButton).setOnClickListener(this);
        rootView.findViewById(R.id.picGalleryButton).setOnClickListener(this);
        rootView.findViewById(R.id.okayButton).setOnClickListener(this);
        rootView.findViewById(R.id.btnLastYearPlaced).setOnClickListener(this);
        rootView.findViewById(R.id.btnDinKulturu).setOnClickListener(this);

        avatarImageView = rootView.findViewById(R.id.avatarImageView);

        obpEditText = rootView.findViewById(R.id.obpEditText);
        obpEditText.addTextChangedListener(this);
        obpTextView = rootView.findViewById(R.id.obpTextView);
        obpTextView.setText("Ortaöğretim başarı puanı (OBP): " + obp * 5);

        if(isAdes) {
            btnDinKulturu.setVisibility(View.GONE);
            rootView.findViewById(R.id.btnLastYearPlaced).setVisibility(View.GONE);
        } else {
            btnDinKulturu.setVisibility(View.VISIBLE);
        }

        if(canUpdateOBP) {
            obpEditText.setVisibility(View.VISIBLE);

            // The last-year-placed option stays visible only for classroom 12, judged by the
            // stored preference rather than by the user object.
            if(AppPrefManager.getUserClassroom() != 12) {
                rootView.findViewById(R.id.btnLastYearPlaced).setVisibility(View.GONE);
            }
        } else {
            obpTextView.setText("");
        }
        // The whole OBP block appears only when the score can be edited; otherwise the label was
        // cleared above.
        rootView.findViewById(R.id.layOBP).setVisibility(canUpdateOBP ? View.VISIBLE : View.GONE);

        // Shows the avatar from the session path, with the default profile icon until it loads or
        // when the load fails.
        Glide.with(this).load(AppDelegate.getSession().getUserAvatarPath()).placeholder(R.drawable.ic_user_profile_default).into(avatarImageView);
    }

    /**
     * Prefills the page from the first graduation record. It is requested only when canUpdateOBP
     * is true.
     */
    private void getUserGraduationInfo() {
        UserAPI.getUserGraduationInfo(new OnGraduationInfoResultListener() {
            @Override
            public void onGetData(MUserGraduationInfoResult result) {
                // The response can arrive after the fragment is hidden or gone, and the views must
                // not be touched then.
                if(!isVisible())
                    return;
                try {
                    MUserGraduationInfoResult.MUserGraduationInfo userGraduationInfo = result.userGraduationInfo.get(0);
                    // The server sends the full score, and it is stored divided by 5 and
                    // truncated. For example 437.5 gives 87, which is then shown as 435.
                    obp = (int) (userGraduationInfo.achievementPoint / 5.0);
                    AppPrefManager.setOBP(obp);
                    // Setting the text fires afterTextChanged, which checks the value again and
                    // sets obp from it.
                    obpEditText.setText("" + obp);
                    obpTextView.setText("Ortaöğretim başarı puanı (OBP): " + obp * 5);
                    dinKulturuCheckBox.setChecked(userGraduationInfo.dkab);
                    AppPrefManager.setDKABInfo(userGraduationInfo.dkab);
                    lastYearPlacedCheckBox.setChecked(userGraduationInfo.placed);
                    AppPrefManager.setLastYearPlaced(userGraduationInfo.placed);
                } catch (Exception e) { }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a finished crop replaces avatarUri, and the upload happens later, in saveData.
        if(resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            try {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    avatarUri = resultUri;
                    Glide.with(this).load(avatarUri).placeholder(R.drawable.ic_user_profile_default).into(avatarImageView);
                }
            } catch (Exception e) {
                ToastManager.show("Bir hata meydana geldi.", ToastType.ERROR);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if(resultCode == UCrop.RESULT_ERROR) {
            // A crop error is only recorded; the avatar and avatarUri stay as they were.
            final Throwable cropError = UCrop.getError(data);
            FirebaseCrashlytics.getInstance().recordException(cropError);
        } else {
            if(easyImage == null)
                return;

            easyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
                @Override
                public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                    // Only a single picked file goes on to cropping; any other count is ignored.
                    if(imageFiles != null && imageFiles.length == 1) {
                        File imageFile = imageFiles[0].getFile();
                        cropImage(Uri.fromFile(imageFile));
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
        }
    }

    /**
     * The crop is square and at most 300 by 300 pixels. It writes to a new file from BitmapHelper,
     * and its result returns as UCrop.REQUEST_CROP.
     */
    private void cropImage(Uri sourceUri) {
        Uri destinationUri = Uri.fromFile(BitmapHelper.createImageFile());

        UCrop.of(sourceUri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(300, 300)
                .start(getBaseActivity());
    }

    public void chooseImageFromGallery() {
        // A gallery pick needs read access to external storage. Without it, Dexter requests it,
        // and a grant calls this method again, which then passes the check.
        int storagePermissionStatus = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if(storagePermissionStatus == PackageManager.PERMISSION_GRANTED) {
            if(easyImage == null) {
                easyImage = new EasyImage.Builder(getContext())
                        .setFolderName("avatars")
                        .setCopyImagesToPublicGalleryFolder(false)
                        .allowMultiple(false)
                        .setChooserTitle("Profil fotoğrafı seç")
                        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                        .build();
            }

            // The picker's result arrives in onActivityResult, which hands it to easyImage.
            easyImage.openGallery(PersonalizationOnBoard1Fragment.this);
        } else {
            Dexter.withContext(getActivity())
                    .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                            chooseImageFromGallery();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                            ToastManager.show("Galeriden profil fotoğrafı seçmek için erişim izni vermelisiniz!", ToastType.INFO);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                            // The request goes ahead without a custom rationale.
                            permissionToken.continuePermissionRequest();
                        }
                    }).check();
        }
    }

    /**
     * The same flow as the gallery path but for the camera permission; a grant calls this method
     * again to open the camera.
     */
    public void captureImageFromCamera() {
        int cameraPermissionStatus = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if(cameraPermissionStatus == PackageManager.PERMISSION_GRANTED) {
            if(easyImage == null) {
                easyImage = new EasyImage.Builder(getContext())
                        .setFolderName("avatars")
                        .setCopyImagesToPublicGalleryFolder(false)
                        .allowMultiple(false)
                        .setChooserTitle("Profil fotoğrafı seç")
                        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                        .build();
            }
            easyImage.openCameraForImage(PersonalizationOnBoard1Fragment.this);
        } else {
            Dexter.withActivity(getActivity())
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                            captureImageFromCamera();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                            ToastManager.show("Kamerayı kullanarak profil fotoğrafı çekmek için erişim izni vermelisiniz!", ToastType.INFO);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                            permissionToken.continuePermissionRequest();
                        }
                    }).check();
        }
    }

    @Override
    public void onClick(View v) {
        // The two rows toggle their check boxes, so the whole row acts as the checkbox's tap area.
        switch (v.getId()) {
            case R.id.picGalleryButton : {
                chooseImageFromGallery();
                break;
            }

            case R.id.picCameraButton : {
                captureImageFromCamera();
                break;
            }
            case R.id.btnDinKulturu : {
                dinKulturuCheckBox.setChecked(!dinKulturuCheckBox.isChecked());
                break;
            }
            case R.id.btnLastYearPlaced : {
                lastYearPlacedCheckBox.setChecked(!lastYearPlacedCheckBox.isChecked());
                break;
            }
            case R.id.okayButton : {
                saveData();
                break;
            }
        }
    }

    /**
     * Validation applies only when the score is editable; for example an obp of 0 left by
     * afterTextChanged shows the range message and stops here. After that the page hides its
     * content and advances at once, while the requests below finish in the background.
     */
    public void saveData() {
        if(canUpdateOBP && (obp < 50 || obp > 100)) {
            ToastManager.show("OBP değeri 50 ile 100 arasında olmalıdır.", ToastType.INFO);
            return;
        }

        rootView.findViewById(R.id.layContainer).setVisibility(View.GONE);
        rootView.findViewById(R.id.bottomActions).setVisibility(View.GONE);
        rootView.findViewById(R.id.infoTextView).setVisibility(View.INVISIBLE);

        // Navigation does not wait for the server, so a failure in the chain below is never shown
        // on this page.
        skipToNext(0);

        // The score is sent multiplied by 5, so obp 87 goes out as "435". The third flag is always
        // "true". When the score is not editable, the else branch sends four empty strings with no
        // listener.
        if(canUpdateOBP)
            UserAPI.setUserGraduationInfo("" + obp * 5, lastYearPlacedCheckBox.isChecked() ? "true" : "false", "true", dinKulturuCheckBox.isChecked() ? "true" : "false", new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult result) {
                    // Each request in this chain runs only after the one before it; a graduation
                    // result that is not OK stops the chain and leaves the preferences unchanged.
                    if(result.operationCode.isOk()) {
                        AppPrefManager.setDKABInfo(dinKulturuCheckBox.isChecked());
                        AppPrefManager.setLastYearPlaced(lastYearPlacedCheckBox.isChecked());
                        // The target stage response is not checked; any data result moves on to
                        // the net calculation.
                        UserAPI.saveUserTargetStage(new OnUserTargetStageResultListener() {
                            @Override
                            public void onGetData(MUserTargetStageResult result) {
                                UserAPI.setTargetNetCalculation(new OnGetMBaseResultListener() {
                                    @Override
                                    public void onGetResponse(MBaseResult result) {
                                        if(result.success) {
                                            UserAPI.setUserCase("1", new OnGetMBaseResultListener() {
                                                @Override
                                                public void onGetResponse(MBaseResult result) {
                                                    if(result.success) {
                                                        // Step 1 is marked and sent only the first time the
                                                        // chain succeeds; it is skipped once the flag is
                                                        // already set.
                                                        if(!user.userStep.step1) {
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
        else
            UserAPI.setUserGraduationInfo("", "", "", "", null);

        //Varsa avatarı yükleyelim.
        if(avatarUri != null) {
            // Scales the cropped file to 300 by 300 and encodes it as Base64. A null result means
            // nothing is uploaded.
            String imageString = BitmapHelper.loadBitmapBase64(avatarUri.getPath(), 300, 300, 1, true);
            if(imageString != null) {
                AvatarAPI.updateAvatar(imageString, new OnAvatarResultListener() {
                    @Override
                    public void onGetData(MAvatarUploadResult result) {
                        // The new path is written into the session's user object; a null path
                        // keeps the old one.
                        if(result.path != null)
                            AppDelegate.getSession().user.avatarPath = result.path;

                        // The uploaded image's id is then linked to the user in a second request.
                        UserAPI.updateAvatarID(result.id, new OnGetMBaseResultListener() {
                            @Override
                            public void onGetResponse(MBaseResult result) {
                                // The user info is refreshed with no listener whether the link
                                // succeeded or not; step 6 is marked only on success.
                                UserAPI.getUserInfo(null);
                                if (result.success) {
                                    user.userStep.step6 = true;
                                    updateUserSteps();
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Input is checked only once it has two or more characters, so single digits typed on the way
     * to a value raise no warning. "10" passes without a warning because it is the start of "100".
     * A rejected, incomplete or cleared value sets obp to 0, so saveData refuses it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if(s.toString().trim().length() > 1) {
            try {
                // Parses the trimmed field text, so surrounding spaces are allowed. Non-numeric
                // text falls to the catch block.
                int obp = Integer.parseInt(obpEditText.getText().toString().trim());
                if(obp < 50 || obp > 100) {
                    this.obp = 0;
                    obpTextView.setText("Ortaöğretim başarı puanı (OBP): -");
                    if(obp != 10) {
                        ToastManager.show("OBP değeri 50 ile 100 arasında olmalıdır.", ToastType.ERROR);
                        // Clearing the field fires this watcher again with empty text, which runs
                        // the else branch and leaves obp at 0.
                        obpEditText.setText("");
                    }
                } else {
                    this.obp = obp;
                    obpTextView.setText("Ortaöğretim başarı puanı (OBP): " + this.obp * 5);
                }
            } catch (Exception e) {
                // A value that cannot be parsed is wiped in the same way, and the watcher firing
                // again sets obp to 0.
                obpEditText.setText("");
            }
        } else {
            this.obp = 0;
            obpTextView.setText("Ortaöğretim başarı puanı (OBP): -");
        }
    }
}
