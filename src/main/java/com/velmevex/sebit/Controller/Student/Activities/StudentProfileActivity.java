/*
 * Shows and edits a student's profile: avatar, contact details, the obp score and graduation
 * options, the study plan, calendar sync, reading stats, parent info and device details. onCreate
 * takes the session user, then initViews binds the views and listeners, then
 * checkUserAndLoadRelatedAreas fills them from the user and AppPrefManager. Most edits only enable
 * the Save button through activateSaveButton. onClickSaveChanges then checks the obp value and
 * sends the avatar, study plan and graduation info. Avatar changes run through a popup menu, a
 * permission check, EasyImage and UCrop, whose results come back through onActivityResult. Contact
 * and phone changes run through chained dialogs and then reload the user and rebind the views.
 */
package com.velmevex.sebit.Controller.Student.Activities;

import android.Manifest;
import android.animation.Animator;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.LoginGroup.ResetPasswordActivity;
import com.velmevex.sebit.Controller.Dialogs.ChangePointTypeDialog;
import com.velmevex.sebit.Controller.Dialogs.CheckPasswordDialog;
import com.velmevex.sebit.Controller.Dialogs.CheckPasswordDialogListener;
import com.velmevex.sebit.Controller.Dialogs.EditContactInfoDialog;
import com.velmevex.sebit.Controller.Dialogs.EditContactInfoDialogListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Dialogs.ThemesPopupDialog;
import com.velmevex.sebit.Controller.Student.Dialog.StudentParentAddingBottomSheetFragment;
import com.velmevex.sebit.Controller.Student.Fragments.PinCodeDialogV2;
import com.velmevex.sebit.Controller.Student.Fragments.PinDialogListener;
import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.StudentStudyPlanView;
import com.velmevex.sebit.Model.Enums.BundleType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MAvatarRemoveResult;
import com.velmevex.sebit.Model.MAvatarUploadResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MParentInfo;
import com.velmevex.sebit.Model.MParentInfoInsertResult;
import com.velmevex.sebit.Model.MParentInfoResult;
import com.velmevex.sebit.Model.MReadDataResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Model.Theme;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.AvatarAPI;
import com.velmevex.sebit.Network.Apis.CourseAPI;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.OnAvatarRemoveResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnAvatarResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnInsertParentInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnParentInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnReadDataResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BadgeCountManager;
import com.velmevex.sebit.Utils.BitmapHelper;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.CalendarSyncManager;
import com.velmevex.sebit.Utils.DeviceUtils;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;
import com.velmevex.sebit.Utils.UtilsKotlin;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import pl.aprilapps.easyphotopicker.ChooserType;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * The activity is the TextWatcher for obpEditText and the click listener for both the avatar
 * button and the rows of its popup menu.
 */
@SuppressWarnings("All")
public class StudentProfileActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * Last accepted obp value. It is kept in the 50 to 100 range by afterTextChanged and
     * onClickSaveChanges, and its times-five value is shown and sent to the server.
     */
    private int obp = 50;
    /**
     * Counts calls to activateSaveButton and starts at -1. Until the first call raises it to 0,
     * onTextChanged does not treat typing as a change, so filling obpEditText from preferences
     * does not enable Save.
     */
    private int saveButtonFlags = -1;
    /**
     * Session user. It is replaced after each getUserInfo reply and is read by the click handlers,
     * so most of them expect it to be non-null.
     */
    private MUser user = null;

    //region Avatar

    private Uri avatarUri = null;
    /**
     * Set to true by cropImage and never reset here. Once set, onResume stops reloading the
     * session avatar over the cropped preview.
     */
    private boolean didUpdateImage = false;
    /**
     * Non-null only while the avatar menu is shown. onClick reads it to decide whether a click
     * closes the menu or opens it.
     */
    private PopupWindow popupAvatarWindow = null;
    /**
     * Picker type (2 gallery, 3 camera) to retry on the next onResume. It is set only from the
     * go-to-settings dialog in checkPermissions, and -1 means no retry is pending.
     */
    private int avatarChangeType = -1;
    private ConstraintLayout changePackageLayout;
    //endregion

    //region Custom Controls
    VelmevexFontImageView changeAvatarButton;
    //endregion

    //region UI Objects
    private TextView nameTextView;
    private TextView graduation_point_tv;
    /**
     * Built lazily by onClickChangeAvatar or onActivityResult, whichever runs first. Each builder
     * sets the same folder and chooser type and differs only in title.
     */
    private EasyImage easyImage;
    private TextView tvStudentPointType;
    private TextView schoolNameTextView;
    private ImageView avatarImageView;
    private TextView obpCalculatedTextView;
    private EditText obpEditText;
    private CheckBox lastYearPlacedCheckBox;
    private CheckBox syncWithCalendarCheckBox;
    private TextView obpTv;
    private CheckBox showExtracurricularWaningCheckBox;
    private TextView saveButton;
    private TextView tvReadData;
    private TextView coachNameTextView;
    private TextView coachEmailTextView;
    private TextView cellPhoneText;
    private TextView emailText;
    private TextView editContactInfoButton;
    private ImageView themeImage;
    private TextView themeText;
    private TextView tvUnderstanding;
    private StudentStudyPlanView studyPlanView;
    private ButtonWithFontIcon addParentCoachProfile;
    private LinearLayout layoutParentCoachAdding;
    private LinearLayout layoutParentCoach;
    private LinearLayout layoutFirstStart;
    private LinearLayout layoutSecond;
    private TextView tvVerifyPhoneNumber;
    private CheckBox dinKulturuCheckBox;
    /**
     * True while the device-info section is expanded. The header click flips it together with the
     * arrow and the visibility.
     */
    boolean deviceAppInfoArrowState = false;
    /**
     * Set when the obp field, last-year-placed or the other graduation checkbox changes.
     * onClickSaveChanges sends graduation info only when it is set, then clears it.
     */
    boolean graduationInfoChanged = false;
    //endregion


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must exist before initViews and checkUserAndLoadRelatedAreas look them up, so the
        // layout is set first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_profile);

        showBackButton();

        // initViews reads user (mobilePhone, email), so the session user is taken before that
        // call.
        user = AppDelegate.getSession().user;

        initViews();
        // Runs after initViews because it fills the views just bound. If user is null it fetches
        // the user first and calls itself again.
        checkUserAndLoadRelatedAreas();

        setChangePackageLayout();

    }

    @Override
    protected void initViews() {
        // Also called again after phone or contact updates, so every lookup and listener here must
        // be safe to run more than once.
        changePackageLayout = findViewById(R.id.changePackageLayout);
        nameTextView = findViewById(R.id.nameTextView);
        tvStudentPointType = findViewById(R.id.tvStudentPointType);
        obpTv = findViewById(R.id.obp_tv);
        graduation_point_tv = findViewById(R.id.graduation_point_tv);
        schoolNameTextView = findViewById(R.id.schoolNameTextView);
        avatarImageView = findViewById(R.id.avatarImageView);
        obpCalculatedTextView = findViewById(R.id.obpCalculatedTextView);
        obpEditText = findViewById(R.id.obpEditText);
        lastYearPlacedCheckBox = findViewById(R.id.lastYearPlacedCheckBox);
        syncWithCalendarCheckBox = findViewById(R.id.syncWithCalendarCheckBox);
        showExtracurricularWaningCheckBox = findViewById(R.id.showExtracurricularWaningCheckBox);

        saveButton = findViewById(R.id.saveButton);
        tvReadData = findViewById(R.id.tvReadData);
        coachNameTextView = findViewById(R.id.coachNameTextView);
        coachEmailTextView = findViewById(R.id.coachEmailTextView);
        themeText = findViewById(R.id.themeText);
        themeImage = findViewById(R.id.themeImage);
        // The stored theme value is used as an ordinal into Theme.values(), so it has to be a
        // valid index.
        Theme theme = Theme.values()[(int) AppPrefManager.getAppTheme()];
        themeText.setText(theme.getThemeTitle());
        themeImage.setImageResource(theme.getThemeDrawable());
        tvUnderstanding = findViewById(R.id.tvUnderstanding);


        changeAvatarButton = findViewById(R.id.changeAvatarButton);

        ButtonWithFontIcon rfivGoToRapidReadActivity = findViewById(R.id.rfivGoToRapidReadActivity);
        ButtonWithFontIcon rfivRapidRead = findViewById(R.id.rfivRapidRead);
        addParentCoachProfile = findViewById(R.id.addParentCoachProfile);
        layoutFirstStart = findViewById(R.id.layoutFirstStart);
        layoutSecond = findViewById(R.id.layoutSecond);
        layoutParentCoachAdding = findViewById(R.id.layoutParentCoachAdding);
        layoutParentCoach = findViewById(R.id.layoutParentCoach);
        tvVerifyPhoneNumber = findViewById(R.id.tvVerifyPhoneNumber);
        cellPhoneText = findViewById(R.id.cellPhoneText);
        emailText = findViewById(R.id.emailText);
        editContactInfoButton = findViewById(R.id.editContactInfoButton);

        studyPlanView = findViewById(R.id.studyPlanView);

        // Removing before adding keeps a single watcher when initViews runs again. Otherwise each
        // rebind would add another copy and fire onTextChanged once per copy.
        obpEditText.removeTextChangedListener(this);
        obpEditText.addTextChangedListener(this);

        dinKulturuCheckBox = findViewById(R.id.dinKulturuCheckBox);

        syncWithCalendarCheckBox.setChecked(AppPrefManager.syncWithCalendar());

        // Splits a 10-digit number into 3-3-2-2 groups, for example 5321234567 becomes (532)
        // 123-45-67. Any other length or a non-digit shows an em dash instead.
        Pattern pattern = Pattern.compile("(\\d{3})(\\d{3})(\\d{2})(\\d{2})");
        if (user != null && user.mobilePhone != null) {
            Matcher matcher = pattern.matcher(user.mobilePhone);
            if (matcher.matches())
                cellPhoneText.setText("(" + matcher.group(1) + ") " + matcher.group(2) + "-" + matcher.group(3) + "-" + matcher.group(4));
            else
                cellPhoneText.setText("\u2014");
        } else
            cellPhoneText.setText("\u2014");
        emailText.setText(user != null && user.email != null && !user.email.isEmpty() ? user.email : "\u2014");
        // The verify link is offered only for a 10-character number that is not yet marked
        // validated.
        if (user != null && user.mobilePhone != null && !user.mobilePhoneValidate && user.mobilePhone.length() == 10)
            tvVerifyPhoneNumber.setVisibility(View.VISIBLE);
        else
            tvVerifyPhoneNumber.setVisibility(View.GONE);

        // Verification chain: the password check, then FrontEndAPI.setGsm, then the PIN dialog,
        // then a user reload. Each step runs only if the one before succeeded, and each failure
        // shows its own dialog.
        tvVerifyPhoneNumber.setOnClickListener(v -> {
            // Only 10-character numbers starting with 5 go to the server. Anything else asks the
            // user to edit the number first.
            if (user.mobilePhone.length() == 10 && user.mobilePhone.startsWith("5"))
                CheckPasswordDialog.Companion.show(getSupportFragmentManager(), new CheckPasswordDialogListener() {
                    @Override
                    public void isSucceed(Boolean isSucceed) {
                        if (isSucceed) {
                            showProgressDialog(false);
                            // The progress dialog shown just above is dismissed before the result
                            // is checked, so it closes on every outcome.
                            FrontEndAPI.setGsm(user.mobilePhone, new OnGetMBaseResultListener() {
                                @Override
                                public void onGetResponse(MBaseResult result) {
                                    dismissProgressDialog();
                                    if (result.success)
                                        PinCodeDialogV2.Companion.show(getSupportFragmentManager(), user.mobilePhone, new PinDialogListener() {
                                            @Override
                                            public void isSucceed(Boolean isSucceed) {
                                                if (isSucceed) {
                                                    showProgressDialog(false);
                                                    UserAPI.getUserInfo(new OnRequestStatusListener() {
                                                        @Override
                                                        public void onGetResponse(boolean success) {
                                                            dismissProgressDialog();
                                                            // The reply's success flag is not read. The session
                                                            // user is taken again and initViews rebinds the
                                                            // views, so the verify link hides once the number is
                                                            // marked validated.
                                                            user = AppDelegate.getSession().user;
                                                            initViews();
                                                            showUpdatedGsmDialog(AppDelegate.getSession().user.mobilePhone.toString());
                                                        }
                                                    });
                                                } else {
                                                    ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
                                                    buttons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0));
                                                    LovelyDialog.show(StudentProfileActivity.this, LovelyDialogType.error, "Dikkat!", "Beklenmedik bir hata gerçekleşti. Daha sonra tekrar deneyin.", buttons, new LovelyDialogOnClickListener() {
                                                        @Override
                                                        public void onClick(int tag) {

                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    else if (result.operationCode == HTTPStatusCode.INVALID_DATA_FORMAT)
                                        showLovelyDialog("Geçersiz telefon numarası! Lütfen \"Düzenle\" adımından geçerli telefon numarası girin.");
                                    else if (result.operationCode == HTTPStatusCode.ALREADY_EXIST_GSM)
                                        showLovelyDialog("Bu telefon numarası daha önce kullanılmıştır.");
                                    else {
                                        ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
                                        buttons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0));
                                        LovelyDialog.show(StudentProfileActivity.this, LovelyDialogType.error, "Dikkat!", "Beklenmedik bir hata gerçekleşti. Daha sonra tekrar deneyin.", buttons, new LovelyDialogOnClickListener() {
                                            @Override
                                            public void onClick(int tag) {

                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            // A failed password check ends the chain with the too-many-attempts
                            // error dialog.
                            ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
                            buttons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0));
                            LovelyDialog.show(StudentProfileActivity.this, LovelyDialogType.error, "Dikkat!", "Çok sayıda hatalı deneme yaptın. Lütfen daha sonra tekrar dene.", buttons, new LovelyDialogOnClickListener() {
                                @Override
                                public void onClick(int tag) {

                                }
                            });
                        }
                    }
                });
            else
                showLovelyDialog("Geçersiz telefon numarası! Lütfen \"Düzenle\" adımından geçerli telefon numarası girin.");
        });
        editContactInfoButton.setOnClickListener(v -> onClickEditContactInfoButton());

        // The avatar button's menu clicks are sent to this activity's onClick, which opens and
        // routes the popup menu.
        changeAvatarButton.setAvatarMenu(this);

        // Focusing the field alone counts as a change and enables Save, even if nothing is typed.
        obpEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                graduationInfoChanged = true;
                activateSaveButton();
            }
        });

        syncWithCalendarCheckBox.setOnCheckedChangeListener((view, b) -> updateCalendarSyncStatus());

        // Clicks on the box itself. The surrounding rows use onClickLastYearPlaced and
        // onClickDKAB, which set the same flag because setChecked does not fire an
        // OnClickListener.
        lastYearPlacedCheckBox.setOnClickListener(v -> {
            graduationInfoChanged = true;
            activateSaveButton();
        });

        dinKulturuCheckBox.setOnClickListener(v -> {
            graduationInfoChanged = true;
            activateSaveButton();
        });

        // Study plan edits enable Save but do not set graduationInfoChanged. updateStudyPlan asks
        // the view itself whether anything changed.
        studyPlanView.setStudyPlanChangedListener(this::activateSaveButton);
        // A CheckBox holds one checked-change listener, so this one is the listener in effect. It
        // enables Save and then stores the state and handles permissions.
        syncWithCalendarCheckBox.setOnCheckedChangeListener((view, b) -> {
            activateSaveButton();
            updateCalendarSyncStatus();
        });

        // Opens the point-type dialog with the user's current point type. The row is visible only
        // when AppConfig.isAppAdes() is true.
        findViewById(R.id.layStudentPointType).setOnClickListener(view -> {
            ChangePointTypeDialog.show(StudentProfileActivity.this, user.pointTypeName, false);
        });

        rfivGoToRapidReadActivity.changeLayoutForTag();
        rfivRapidRead.changeLayoutForTag();
        addParentCoachProfile.changeLayoutForTag();
        // Only attaches the click listener for the add-parent button. The bottom sheet opens on a
        // click.
        onClickAddParentCoachProfile();

        // The two branches hide opposite controls: the avatar, password and two graduation buttons
        // in one case, and the point-type row in the other.
        if (AppConfig.isAppAdes()) {
            findViewById(R.id.btnDinKulturu).setVisibility(View.GONE);
            findViewById(R.id.btnLastYearPlaced).setVisibility(View.GONE);
            findViewById(R.id.changeAvatarButton).setVisibility(View.GONE);
            findViewById(R.id.changePasswordButton).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layStudentPointType).setVisibility(View.GONE);
        }

        // The device details are built once per initViews call, so the shown free space is the
        // value at that moment.
        String deviceAdditionalData = "Uygulama Versiyonu: " + Utils.getAppVersionName();
        deviceAdditionalData += "\n\nÜretici: " + Build.MANUFACTURER;
        deviceAdditionalData += "\n\nMarka: " + Build.BRAND;
        deviceAdditionalData += "\n\nModel: " + Build.MODEL;
        deviceAdditionalData += "\n\nİşletim Sistemi Versiyonu: " + Build.VERSION.SDK_INT;
        deviceAdditionalData += "\n\nToplam Alan: " + DeviceUtils.getTotalInternalMemorySize();
        deviceAdditionalData += "\n\nKullanılabilir Alan: " + DeviceUtils.getAvailableInternalMemorySize();

        ((TextView) findViewById(R.id.deviceInfo)).setText(deviceAdditionalData);

        // Toggles the device-info section. Expanding points the arrow down and then scrolls to the
        // bottom.
        findViewById(R.id.layoutAppInfoHeader).setOnClickListener(v -> {
            if (deviceAppInfoArrowState) {
                rotateRight(findViewById(R.id.openLayoutArrow));
                findViewById(R.id.deviceInfo).setVisibility(View.GONE);
                deviceAppInfoArrowState = false;
            } else {
                rotateDown(findViewById(R.id.openLayoutArrow));
                findViewById(R.id.deviceInfo).setVisibility(View.VISIBLE);
                // The 200 ms delay gives the newly visible text a layout pass, so fullScroll
                // reaches the real bottom.
                findViewById(R.id.layoutsScrollView).postDelayed(() -> ((ScrollView) findViewById(R.id.layoutsScrollView)).fullScroll(ScrollView.FOCUS_DOWN), 200);
                deviceAppInfoArrowState = true;
            }
        });
    }

    /**
     * Shows the verified number that can now be used as a username. Pressing OK also shows the
     * success toast.
     */
    private void showUpdatedGsmDialog(String gsm) {
        ArrayList<LovelyDialogButton> listButton = new ArrayList<>();
        listButton.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0));
        LovelyDialog.show(StudentProfileActivity.this, LovelyDialogType.info, "Kullanıcı Adı", "Sistemimizde doğrulanmış olan " + gsm + " nolu telefon numaranı Velmevex'a girişte kullanıcı adı olarak kullanabilirsin.", listButton, new LovelyDialogOnClickListener() {
            @Override
            public void onClick(int tag) {
                ToastManager.show("Bilgileriniz başarıyla güncellendi!", ToastType.SUCCESS);
            }
        });
    }

    /**
     * The password check comes first, and the edit dialog opens only when it succeeds.
     */
    private void onClickEditContactInfoButton() {
        CheckPasswordDialog.Companion.show(getSupportFragmentManager(), new CheckPasswordDialogListener() {
            @Override
            public void isSucceed(Boolean isSucceed) {
                if (isSucceed)
                    EditContactInfoDialog.Companion.show(getSupportFragmentManager(), new EditContactInfoDialogListener() {
                        @Override
                        public void isSucceed(Boolean phoneNumberSucceed, Boolean emailSucceed) {
                            // Only both flags false is an error. Any success reloads the user and
                            // rebinds the views.
                            if (!phoneNumberSucceed && !emailSucceed) {
                                ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
                                buttons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0));
                                LovelyDialog.show(StudentProfileActivity.this, LovelyDialogType.error, "Dikkat!", "Beklenmedik bir hata gerçekleşti. Daha sonra tekrar deneyin.", buttons, new LovelyDialogOnClickListener() {
                                    @Override
                                    public void onClick(int tag) {

                                    }
                                });
                            } else {
                                showProgressDialog(false);
                                UserAPI.getUserInfo(new OnRequestStatusListener() {
                                    @Override
                                    public void onGetResponse(boolean success) {
                                        dismissProgressDialog();
                                        user = AppDelegate.getSession().user;
                                        initViews();
                                        // Phone-only success shows the username dialog and
                                        // email-only success shows a toast. When both succeed,
                                        // only the views are refreshed.
                                        if (phoneNumberSucceed && !emailSucceed)
                                            showUpdatedGsmDialog(AppDelegate.getSession().user.mobilePhone);
                                        else if (!phoneNumberSucceed && emailSucceed)
                                            ToastManager.show("Bilgileriniz başarıyla güncellendi!", ToastType.SUCCESS);
                                    }
                                });
                            }
                        }
                    });
                else {
                    ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
                    buttons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0));
                    LovelyDialog.show(StudentProfileActivity.this, LovelyDialogType.error, "Dikkat!", "Çok sayıda hatalı deneme yaptın. Lütfen daha sonra tekrar dene.", buttons, new LovelyDialogOnClickListener() {
                        @Override
                        public void onClick(int tag) {

                        }
                    });
                }
            }
        });
    }

    /**
     * After a successful insert both parent layouts are hidden until getParentInfo's reply decides
     * which one to show again.
     */
    private void onClickAddParentCoachProfile() {
        addParentCoachProfile.setOnClickListener(v -> {
            StudentParentAddingBottomSheetFragment.Companion.show(this, new OnInsertParentInfoResultListener() {
                @Override
                public void onGetData(MParentInfoInsertResult result) {
                    layoutParentCoach.setVisibility(View.GONE);
                    layoutParentCoachAdding.setVisibility(View.GONE);
                    showLovelyDialogWithListener(getString(R.string.congratulations_text), getString(R.string.parent_coach_adding_success_text), LovelyDialogType.success, null);
                    getParentInfo();
                }

                @Override
                public void onFail(HTTPStatusCode statusCode) {
                    ToastManager.show(getString(R.string.an_error_occurred_while_adding_parent_coach_text), ToastType.ERROR);
                }
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishes a picker request put off while the user was sent to settings, and clears it so
        // it runs only once.
        if (avatarChangeType != -1) {
            onClickChangeAvatar(avatarChangeType);
            avatarChangeType = -1;
        }
        // Keeps a freshly cropped but not yet saved preview from being replaced by the session
        // avatar.
        if (!didUpdateImage)
            Glide.with(this).load(AppDelegate.getSession().getUserAvatarPath()).placeholder(R.drawable.ic_user).into(avatarImageView);
        // Rapid-read stats and parent info exist only in the Velmevex build; other builds hide all
        // four sections.
        if (AppConfig.isVelmevex()) {
            // Both requests run on every resume, so the reading stats and parent info refresh
            // after returning from other screens.
            getReadData();
            getParentInfo();
        } else {
            layoutFirstStart.setVisibility(View.GONE);
            layoutSecond.setVisibility(View.GONE);
            layoutParentCoachAdding.setVisibility(View.GONE);
            layoutParentCoach.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful crop is only previewed and kept in avatarUri. Uploading waits for Save
        // through updateAvatar.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                avatarUri = resultUri;
                Glide.with(this).load(avatarUri).placeholder(R.drawable.ic_user).into(avatarImageView);
                activateSaveButton();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            FirebaseCrashlytics.getInstance().recordException(cropError);
        } else {
            // easyImage can still be null here if this instance never opened a picker, so it is
            // built before handling the result.
            if (easyImage == null)
                easyImage = new EasyImage.Builder(this)
                        .setFolderName("velmevex")
                        .setCopyImagesToPublicGalleryFolder(false)
                        .allowMultiple(false)
                        .setChooserTitle("Galeriden fotoğraf seç")
                        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                        .build();
            try {
                easyImage.handleActivityResult(requestCode, resultCode, data, this, new EasyImage.Callbacks() {
                    @Override
                    public void onMediaFilesPicked(MediaFile[] mediaFiles, MediaSource mediaSource) {
                        if (mediaFiles != null) {
                            // Only a single picked file is cropped. A null or multi-file result is
                            // ignored.
                            if (mediaFiles.length == 1) {
                                cropImage(Uri.fromFile(mediaFiles[0].getFile()));
                            }
                        }
                    }

                    @Override
                    public void onImagePickerError(Throwable e, MediaSource mediaSource) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    @Override
                    public void onCanceled(MediaSource mediaSource) {
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    private void cropImage(Uri source) {
        // Set before the crop starts so that the onResume after UCrop returns keeps the preview.
        didUpdateImage = true;
        // Crops square, and the result is limited to 300x300. The output goes to a new file from
        // BitmapHelper.
        UCrop.of(source, Uri.fromFile(BitmapHelper.createImageFile()))
                .withAspectRatio(1, 1)
                .withMaxResultSize(300, 300)
                .start(this);
    }

    /**
     * Type 3 opens the camera and type 2 the gallery, if the needed permission is already held.
     * Any other case, including an unknown type, goes to checkPermissions.
     */
    public void onClickChangeAvatar(int type) {

        int hasCamPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int hasWritePermission = 0;
        // From API 30 (R) storage permission is not checked, so the gallery is treated as allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hasWritePermission = PackageManager.PERMISSION_GRANTED;
        } else {
            hasWritePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }


        // For example, type 2 on API 30 or later always reaches openGallery, while type 3 needs
        // CAMERA to be granted.
        if (type == 3 && hasCamPermission == PackageManager.PERMISSION_GRANTED) {
            if (easyImage == null)
                easyImage = new EasyImage.Builder(this)
                        .setFolderName("velmevex")
                        .setCopyImagesToPublicGalleryFolder(false)
                        .allowMultiple(false)
                        .setChooserTitle("Kamera ile fotoğraf çek")
                        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                        .build();
            easyImage.openCameraForImage(this);
        } else if (type == 2 && hasWritePermission == PackageManager.PERMISSION_GRANTED) {
            if (easyImage == null)
                easyImage = new EasyImage.Builder(this)
                        .setFolderName("velmevex")
                        .setCopyImagesToPublicGalleryFolder(false)
                        .allowMultiple(false)
                        .setChooserTitle("Galeriden fotoğraf seç")
                        .setChooserType(ChooserType.CAMERA_AND_GALLERY)
                        .build();
            easyImage.openGallery(this);
        } else {
            checkPermissions(type);
        }
    }

    //region Backend
    private void getReadData() {
        FrontEndAPI.getReadData(new OnReadDataResultListener() {
            @Override
            public void onGetData(MReadDataResult result) {
                // Only the first entry is used. No first entry shows the first-start layout.
                if (!result.getMRapidReadDataList().isEmpty() && result.getMRapidReadDataList().get(0) != null) {
                    layoutFirstStart.setVisibility(View.GONE);
                    layoutSecond.setVisibility(View.VISIBLE);
                    tvReadData.setText(result.getMRapidReadDataList().get(0).getReaddata() + "");
                    tvUnderstanding.setText(result.getMRapidReadDataList().get(0).getCorrectCount() * 100 / result.getMRapidReadDataList().get(0).getTotalQuestion() + "");

                } else {
                    layoutFirstStart.setVisibility(View.VISIBLE);
                    layoutSecond.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                layoutFirstStart.setVisibility(View.VISIBLE);
                layoutSecond.setVisibility(View.GONE);
            }
        });
    }

    public void getParentInfo() {
        FrontEndAPI.getParentDetail(new OnParentInfoResultListener() {
            @Override
            public void onGetData(MParentInfoResult result) {
                MParentInfo parentInfo = result.getParentInfo();
                // A missing info object or a null id both count as no parent yet and show the add
                // layout.
                if (parentInfo == null || parentInfo.getId() == null) {
                    layoutParentCoachAdding.setVisibility(View.VISIBLE);
                    layoutParentCoach.setVisibility(View.GONE);
                } else {
                    layoutParentCoachAdding.setVisibility(View.GONE);
                    layoutParentCoach.setVisibility(View.VISIBLE);
                    coachNameTextView.setText(parentInfo.getName() + " " + parentInfo.getSurname());
                    coachEmailTextView.setText(parentInfo.getEmail());
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {
                layoutParentCoachAdding.setVisibility(View.VISIBLE);
                layoutParentCoach.setVisibility(View.GONE);
            }
        });
    }


    public void onClickDeleteAvatar() {
        FrontEndAPI.removeAvatar(new OnAvatarRemoveResultListener() {
            // On success the session avatar path becomes the server's default URL and is reloaded.
            // A null URL or a failure leaves the avatar unchanged.
            @Override
            public void onGetData(MAvatarRemoveResult result) {
                if (result.defaultAvatarUrl != null) {
                    AppDelegate.getSession().setUserAvatarPath(result.defaultAvatarUrl);
                    Glide.with(StudentProfileActivity.this).load(AppDelegate.getSession().getUserAvatarPath()).placeholder(R.drawable.ic_user).into(avatarImageView);
                }
            }

            @Override
            public void onFail(HTTPStatusCode statusCode) {

            }
        });
    }
    //endregion


    public void checkPermissions(int type) {
        // Both camera and storage are always requested, whichever picker type started the flow. If
        // both are granted, onClickChangeAvatar runs again and now opens the picker.
        Dexter.withContext(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report != null && report.areAllPermissionsGranted()) {
                    onClickChangeAvatar(type);
                } else {
                    if (report != null) {
                        List<PermissionDeniedResponse> list = report.getDeniedPermissionResponses();
                        boolean deniedPermanently = false;
                        // From API 30 a permanent storage denial is ignored, since
                        // onClickChangeAvatar does not need storage there. Only a permanent denial
                        // of another permission leads to settings.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            for (PermissionDeniedResponse response : list) {
                                if (!response.getPermissionName().equals(Manifest.permission.READ_EXTERNAL_STORAGE) && response.isPermanentlyDenied()) {
                                    deniedPermanently = true;
                                    break;
                                }
                            }
                        } else {
                            deniedPermanently = report.isAnyPermissionPermanentlyDenied();
                        }
                        if (deniedPermanently) {
                            // The callback value picks the action: 1 stores the type so the next
                            // onResume retries the picker, 2 shows the permission toast and 0 does
                            // nothing.
                            UtilsKotlin.showDialogToGoToSettings(StudentProfileActivity.this, R.string.need_camera_and_gallery_permission, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, (v) -> {
                                switch (v) {
                                    case 0:
                                        break;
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

                            // Not permanently denied: the one permission the chosen type needs is
                            // checked again. For example, the gallery on API 30 or later continues
                            // even when camera was refused.
                            int hasCamPermission = ContextCompat.checkSelfPermission(StudentProfileActivity.this, Manifest.permission.CAMERA);
                            int hasWritePermission = 0;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                hasWritePermission = PackageManager.PERMISSION_GRANTED;
                            } else {
                                hasWritePermission = ContextCompat.checkSelfPermission(StudentProfileActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                            }


                            if (type == 3 && hasCamPermission == PackageManager.PERMISSION_GRANTED) {
                                onClickChangeAvatar(type);
                            } else if (type == 2 && hasWritePermission == PackageManager.PERMISSION_GRANTED) {
                                onClickChangeAvatar(type);
                            } else {
                                // The permission reminder toast is posted with a 200 ms delay.
                                new Handler().postDelayed(() -> {
                                    ToastManager.show("Lütfen kamera ve galeri erişim izni veriniz!", ToastType.INFO);
                                }, 200);
                            }
                        }
                    } else {
                        ToastManager.show("Lütfen kamera ve galeri erişim izni veriniz!", ToastType.INFO);
                    }
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // No rationale screen is shown. The request simply continues to the system dialog.
                token.continuePermissionRequest();
            }
        }).check();
    }

    public void onClickChangePassword(View view) {
        // A null user or one without change rights gets the no-permission dialog instead of the
        // reset screen.
        if (user != null && user.canChangePassword()) {
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            // Asks the reset screen to also show the old-password field.
            intent.putExtra("showOldPassword", true);
            startActivity(intent);
        } else
            showLovelyDialog("Şifre değiştirme yetkiniz bulunmamaktadır.");
    }

    public void onClickRfivRapidRead(View view) {
        startActivity(new Intent(this, RapidReadActivity.class));
    }

    public void onClickLastYearPlaced(View view) {
        // The row toggles the box in code, so it sets the change flag and Save itself.
        lastYearPlacedCheckBox.setChecked(!lastYearPlacedCheckBox.isChecked());
        graduationInfoChanged = true;
        activateSaveButton();
    }

    public void onClickDKAB(View view) {
        dinKulturuCheckBox.setChecked(!dinKulturuCheckBox.isChecked());
        graduationInfoChanged = true;
        activateSaveButton();
    }

    /**
     * Only toggles the box; the checked-change listener enables Save and stores the box's state,
     * starting the sync permission flow when it is ticked.
     */
    public void onClickSyncWithCalendar(View view) {
        syncWithCalendarCheckBox.setChecked(!syncWithCalendarCheckBox.isChecked());
    }

    private void updateCalendarSyncStatus() {
        // The preference is stored before any permission request, so a ticked box is saved even
        // while permission is still pending.
        AppPrefManager.setSyncWithCalendar(syncWithCalendarCheckBox.isChecked());
        if (syncWithCalendarCheckBox.isChecked()) {
            // A request is made only when the box is ticked and either calendar permission is
            // missing.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                    ||
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                Dexter.withContext(this).withPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // CalendarSyncManager.shouldSync runs when the request completes, without
                        // checking the report.
                        CalendarSyncManager.shouldSync();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Reverts both the box and the stored preference, and ends the request
                        // by cancelling the token, which reports to onPermissionsChecked.
                        syncWithCalendarCheckBox.setChecked(false);
                        AppPrefManager.setSyncWithCalendar(false);
                        permissionToken.cancelPermissionRequest();
                        ToastManager.show("Takvime erişim yetkisi vermezseniz eşleme yapılmayacaktır.", ToastType.ERROR);
                    }
                }).check();
            }
        }
    }

    public void onClickShowExtraCurricular(View view) {
        // Only toggles the box. Save is not enabled and nothing is stored here.
        showExtracurricularWaningCheckBox.setChecked(!showExtracurricularWaningCheckBox.isChecked());
    }

    public void onClickSaveChanges(View view) {
        try {
            // For example, 45 or 120 gives the range error and "abc" or an empty field gives the
            // invalid-value error. Either way nothing is saved.
            int tempObp = Integer.parseInt(obpEditText.getText().toString().trim());
            if (tempObp < 50 || tempObp > 100) {
                ToastManager.show("OBP değeri 50 ile 100 arasında bir değer olmalıdır!", ToastType.ERROR);
                return;
            } else
                obp = tempObp;
        } catch (Exception ex) {
            ToastManager.show("Lütfen geçerli bir OBP değeri giriniz!", ToastType.ERROR);
            return;
        }
        AppPrefManager.setOBP(Integer.parseInt(obpEditText.getText().toString().trim()));
        // Save is disabled until another edit, or until updateUserSteps re-enables it after a
        // steps reply.
        saveButton.setEnabled(false);
        saveButton.setAlpha(0.5f);
        // Each update decides on its own whether it has anything to send. Graduation info goes out
        // only when its flag is set, and the flag is cleared first.
        updateAvatar();
        updateStudyPlan();
        if (graduationInfoChanged) {
            graduationInfoChanged = false;
            updateUserGraduationInfo();
        }
        // The toast is shown right away, before any of the requests started above have replied.
        ToastManager.show("Yapmış olduğunuz değişiklikler kaydedildi.", ToastType.INFO);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void activateSaveButton() {
        saveButton.setEnabled(true);
        saveButton.setAlpha((float) 1);
        // Only the first call changes behaviour, by moving the counter from -1 to 0 and so letting
        // onTextChanged mark graduation changes.
        saveButtonFlags++;
    }

    private void updateAvatar() {
        // Runs only after a crop has set avatarUri. A null Base64 result skips the upload without
        // any message.
        if (avatarUri != null) {
            String base64 = BitmapHelper.loadBitmapBase64(avatarUri.getPath(), 300, 300, 1, true);
            if (base64 != null)
                AvatarAPI.updateAvatar(base64, new OnAvatarResultListener() {
                    @Override
                    public void onGetData(MAvatarUploadResult result) {
                        // The new path goes into the session user, and the id returned by the
                        // upload is then linked with updateAvatarID.
                        if (result.path != null)
                            AppDelegate.getSession().user.avatarPath = result.path;
                        UserAPI.updateAvatarID(result.id, new OnGetMBaseResultListener() {
                            @Override
                            public void onGetResponse(MBaseResult result) {
                                // Step 6 is sent to the server only the first time, and only when
                                // linking the avatar succeeded.
                                if (result.success && !user.userStep.step6) {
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

    private void updateStudyPlan() {
        if (studyPlanView.isThereAChanges()) {
            // On any reply step 5 is marked and sent if not yet set, and the course report cache
            // is cleared.
            CourseAPI.updateStudyPlan(studyPlanView.getStudentTimeTableList(), new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult result) {
                    if (!user.userStep.step5) {
                        user.userStep.step5 = true;
                        updateUserSteps();
                    }
                    CacheManager.getManager().clearCacheForCourseReports();
                }
            });
        }
    }

    private void updateUserGraduationInfo() {
        // Classrooms 9 and 10 send empty values with no listener, so no reply is handled for them.
        if (user.classroom == 9 || user.classroom == 10) {
            UserAPI.setUserGraduationInfo("", "", "", "", null);
        } else {
            // The score is sent times five, for example an obp of 85 is sent as "425". The
            // checkboxes are sent as "true" or "false" text, and the third value is always "true".
            UserAPI.setUserGraduationInfo(String.valueOf((obp * 5)), lastYearPlacedCheckBox.isChecked() ? "true" : "false", "true", dinKulturuCheckBox.isChecked() ? "true" : "false", new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult result) {
                    if (result.success) {
                        // The checkbox states are stored locally only after the server accepts
                        // them, then the user and badge counts are reloaded.
                        AppPrefManager.setDKABInfo(dinKulturuCheckBox.isChecked());
                        AppPrefManager.setLastYearPlaced(lastYearPlacedCheckBox.isChecked());
                        showProgressDialog(false);
                        UserAPI.getUserInfo(success -> {
                            user = AppDelegate.getSession().user;
                            BadgeCountManager.getManager().fetchData();
                            // userCase 2 saves the target stage and then recalculates target nets.
                            // A successful recalculation shows the targets-changed warning, which
                            // leads to TargetListActivity.
                            if (AppDelegate.getSession().user.userCase == 2) {
                                UserAPI.saveUserTargetStage(new OnUserTargetStageResultListener() {
                                    @Override
                                    public void onFail(HTTPStatusCode statusCode) {
                                        // Each end of this chain dismisses the progress dialog
                                        // shown before getUserInfo.
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void onGetData(MUserTargetStageResult result) {
                                        UserAPI.setTargetNetCalculation(new OnGetMBaseResultListener() {
                                            @Override
                                            public void onGetResponse(MBaseResult result) {
                                                if (result.success) {
                                                    dismissProgressDialog();
                                                    showLovelyDialogWithListener("Hedeflerin Değişti", "Puan hesaplama bilgilerinde yaptığın değişiklik hedeflerini etkiliyor. Hedef Basamaklarında güncellenen hedeflerini görebilirsin.", LovelyDialogType.warning, tag -> {
                                                        Intent intent = new Intent(StudentProfileActivity.this, TargetListActivity.class);
                                                        intent.putExtra("TAG_TARGET_NET", true);
                                                        startActivity(intent);
                                                    });
                                                } else
                                                    dismissProgressDialog();
                                            }
                                        });
                                    }
                                });
                            } else
                                dismissProgressDialog();
                        });
                    }
                }
            });
        }
    }

    private void updateUserSteps() {
        // Sends the whole userStep object. The reply re-enables Save whatever the result.
        UserAPI.updateUserStep(user.userStep, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                result.operationCode.isOk();
                saveButton.setEnabled(true);
            }
        });
    }

    private void checkUserAndLoadRelatedAreas() {
        // With no user, the fields are filled only after getUserInfo succeeds and this method runs
        // again. A failure shows an error view whose retry calls it again.
        if (user != null) {
            Glide.with(this).load(AppDelegate.getSession().getUserAvatarPath()).placeholder(R.drawable.ic_user).into(avatarImageView);
            nameTextView.setText(user.getUserFullName());
            if (AppConfig.isAdes()) {
                tvStudentPointType.setText("(" + user.pointTypeName + ")");
                obpTv.setText(R.string.obp_stands_for_text);
                graduation_point_tv.setText("Diploma Notun (50-100 arası)");

            } else {
                tvStudentPointType.setText("");
                obpTv.setText(R.string.obp_from_below_point);
                graduation_point_tv.setText(R.string.diploma_notu);

            }


            // Non-corporate users get the school name hidden but still set, and the row keeps its
            // space.
            if (!AppPrefManager.isUserCorp()) {
                schoolNameTextView.setVisibility(View.INVISIBLE);
            }
            schoolNameTextView.setText(user.getSchoolName());
            // Classrooms 9 and 10 hide the whole obp section, 11 hides only the last-year-placed
            // row, and every other classroom shows the section.
            if (user.classroom == 9 || user.classroom == 10) {
                findViewById(R.id.layObp).setVisibility(View.GONE);
            } else {
                if (user.classroom == 11) {
                    findViewById(R.id.btnLastYearPlaced).setVisibility(View.GONE);
                }
                findViewById(R.id.layObp).setVisibility(View.VISIBLE);
            }
        } else {
            UserAPI.getUserInfo(new OnRequestStatusListener() {
                @Override
                public void onGetResponse(boolean success) {
                    if (success) {
                        user = AppDelegate.getSession().user;
                        Glide.with(StudentProfileActivity.this).load(AppDelegate.getSession().getUserAvatarPath()).placeholder(R.drawable.ic_user).into(avatarImageView);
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
        // These lines run even while the user is still being fetched, since they read only
        // preferences.
        obp = AppPrefManager.getOBP();
        lastYearPlacedCheckBox.setChecked(AppPrefManager.getLastYearPlaced());
        dinKulturuCheckBox.setChecked(AppPrefManager.getDKABInfo());
        // Setting the text fires the watcher. While saveButtonFlags is still -1 this neither
        // enables Save nor marks a change.
        obpEditText.setText(String.valueOf(obp));
        // The preview is five times the value, for example 80 shows 400.
        obpCalculatedTextView.setText(String.valueOf(obp * 5));
    }

    private void dismissAvatarPopup() {
        if (popupAvatarWindow != null) {
            popupAvatarWindow.dismiss();
            popupAvatarWindow = null;
            // The avatar button is hidden while the menu is open, so closing the menu shows it
            // again.
            changeAvatarButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        try {
            // Only numeric input marks the graduation info as changed
            Integer.parseInt(charSequence.toString().trim());
            if (saveButtonFlags != -1) {
                graduationInfoChanged = true;
                activateSaveButton();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        try {
            int tempObp = Integer.parseInt(editable.toString().trim());
            // Only 50 to 100 updates obp and the preview. For example, typing 7 then 75 leaves the
            // old value after 7 and shows 375 after 75.
            if (tempObp > 49 && tempObp < 101) {
                obp = tempObp;
                obpCalculatedTextView.setText(String.valueOf(tempObp * 5));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        // Menu rows are tested by id as well as by popupAvatarWindow, so a row click is handled
        // even when the field is already null. Any click while the menu is open closes it after
        // acting.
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
            return;
        }
        LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // The menu is full width and four button heights tall. It opens from the avatar button,
        // shifted left by three button widths and up by four heights.
        popupAvatarWindow = new PopupWindow(layoutInflater.inflate(R.layout.layout_change_avatar, null, true), ViewGroup.LayoutParams.MATCH_PARENT, v.getHeight() * 4, false);
        LinearLayout linearRemove = popupAvatarWindow.getContentView().findViewById(R.id.linearRemove);
        LinearLayout linearChoiceGallery = popupAvatarWindow.getContentView().findViewById(R.id.linearChoiceGallery);
        LinearLayout linearChoiceCamera = popupAvatarWindow.getContentView().findViewById(R.id.linearChoiceCamera);
        // The remove row shows only once the server reports an existing avatar. Until that reply
        // it keeps its layout visibility.
        FrontEndAPI.checkAvatarExists(result -> {
            if (result.responseValueSuccess) {
                linearRemove.setVisibility(View.VISIBLE);
            } else {
                linearRemove.setVisibility(View.GONE);
            }
        });
        // The rows route back into this method, where their ids take the first branch.
        linearRemove.setOnClickListener(this::onClick);
        linearChoiceGallery.setOnClickListener(this::onClick);
        linearChoiceCamera.setOnClickListener(this::onClick);
        popupAvatarWindow.setAnimationStyle(R.anim.anim_avatar_menu);
        popupAvatarWindow.showAsDropDown(v, -(v.getWidth() * 3), -v.getHeight() * 4);
        changeAvatarButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch given to the activity's window closes the avatar menu before normal dispatch.
        dismissAvatarPopup();
        return super.dispatchTouchEvent(ev);
    }

    private void setChangePackageLayout() {
        // INVISIBLE rather than GONE, so the layout keeps its space when no trial and Velmevex
        // package exist.
        if (AppPrefManager.getTrialAndVelmevexPackageExist()) {
            changePackageLayout.setVisibility(View.VISIBLE);
        } else {
            changePackageLayout.setVisibility(View.INVISIBLE);
        }
        // Tapping the row switches the user to the trial package through changeUserPackageTo.
        changePackageLayout.setOnClickListener(view -> {
            changeUserPackageTo(BundleType.TTDenemePaketi);
        });
    }

    public void onClickChangeTheme(View view) {
        // The theme dialog gets the user's classroom, so user must be non-null.
        ThemesPopupDialog.Companion.show(this, user.classroom, null);
    }

    private void rotateRight(View target) {
        // Turns the device-info arrow to 90 degrees over 500 ms when the section collapses. The
        // listener does nothing.
        target.animate().rotation(90f).setInterpolator(new LinearInterpolator()).setStartDelay(0).setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
    }

    private void rotateDown(View target) {
        // Turns the arrow back to 0 degrees over 500 ms when the section expands.
        target.animate().rotation(0f).setInterpolator(new LinearInterpolator()).setStartDelay(0).setDuration(500)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
    }

}
