/*
 * Runs the screen for reporting issues with a meeting participant: picking issue categories,
 * attaching one photo, entering an email address when not logged in, and sending. The state lives
 * in the issue controller of ZmInMeetingReportMgr, not in this fragment. Each user action writes
 * to that controller, and the update methods then redraw ticks, preview, email and the send button
 * from it. The controller gets the activity as its context in onCreateView and loses it in
 * onDestroyView. Attaching a photo needs storage permission, and a granted result re-enters
 * onClickAttachPhoto, which opens the picker. The picker's result is saved to the controller and
 * previewed.
 */
package com.belrozo.videobox.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportMgr;
import com.belrozo.videobox.photopicker.PhotoPickerBuilder;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;
import com.belrozo.videobox.recorder.MeetingNumberRecorder;
import com.belrozo.videobox.util.TextLinkUtil;

import java.util.ArrayList;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.data.IUIElement;
import us.zoom.androidlib.data.event.EventAction;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmKeyboardUtils;
import us.zoom.androidlib.utils.ZmLanguageUtils;
import us.zoom.androidlib.utils.ZmPermissionUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.videomeetings.R;

public class ReportParticipantIssuesFragment extends ZMDialogFragment
        implements View.OnClickListener {

    private static final String TAG = "ReportParticipantIssuesFragment";

    private static final boolean ENABLE_DEBUG_LOG = false;

    /**
     * Shared by the storage-permission request and the photo-picker launch, so both result
     * callbacks check for this same code.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 1000;

    private static final int MAX_PHOTO_COUNT = 1;

    /**
     * Bound in bindViews; a layout without a given id leaves that field null, which is why every
     * use is null-checked.
     */
    private View closeButton;
    private View sendButton;
    private View attachPhotoButton;

    /**
     * Issue rows; onClick and onClickIssueOption tell them apart by reference identity, not by
     * view id.
     */
    private View offensiveOption;
    private View suicideOption;
    private View privateInfoOption;
    private View spamOption;
    private View uninvitedGuestOption;
    private View copyrightOption;
    private View impersonationOption;
    private View otherOption;

    /**
     * Check marks whose visibility updateIssueTicks sets from one bit each of the chosen-issues
     * mask.
     */
    private View offensiveTick;
    private View suicideTick;
    private View privateInfoTick;
    private View spamTick;
    private View uninvitedGuestTick;
    private View copyrightTick;
    private View impersonationTick;
    private View otherTick;

    /**
     * Hidden together with emailTitle for logged-in users; its text is mirrored into the
     * controller by emailTextWatcher.
     */
    private EditText emailEdit;

    private TextView emailTitle;
    private TextView privacyDeclaration;

    private View previewContainer;
    private ImageView previewDelete;
    private ImageView previewImage;

    private NestedScrollView scrollView;

    /**
     * Any context other than a ZMActivity is silently ignored, so nothing is shown.
     */
    public static void show(Context context) {
        if (!(context instanceof ZMActivity)) {
            return;
        }

        SimpleActivity.show((ZMActivity) context,
                ReportParticipantIssuesFragment.class.getName(), null, 0, 3,
                false, 2);
    }

    /**
     * Records the close, hides the soft keyboard for the email field while an activity is still
     * attached, then finishes the fragment.
     */
    @Override
    public void dismiss() {
        MeetingNumberRecorder.recordReportClosed();
        FragmentActivity activitiy = getActivity();
        if (activitiy != null) {
            ZmKeyboardUtils.closeSoftKeyboard(activitiy, emailEdit);
        }

        finishFragment(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Photos are stored only on an OK result that carries an intent; cancels and other request
        // codes skip storing but still refresh the send button and scroll.
        if (requestCode == REQUEST_CODE_PICK_PHOTO && resultCode == Activity.RESULT_OK && intent != null) {
            // Paths come from the "SELECTED_PHOTOS" extra and are handed to the controller before
            // the preview is redrawn from it.
            ArrayList<String> photos =
                    intent.getStringArrayListExtra("SELECTED_PHOTOS");
            ZmInMeetingReportMgr.getInstance().getIssueCtrl().saveImages(photos);
            updateChosenImages();
        } else {
            ZMLog.d(TAG, "onActivityResult, requestCode = REQUEST_CODE_CHOOSE_PICTURE, photos empty");
        }

        updateSubmitButton();
        // Scrolls to the bottom so the newly shown preview area is in view.
        scrollPage(View.FOCUS_DOWN);
    }

    @Override
    public void onClick(View v) {

        // Any clicked view that is not a button or the delete icon falls through to
        // onClickIssueOption.
        if (v == closeButton) {
            dismiss();
        } else if (v == sendButton) {
            submitReport();
        } else if (v == attachPhotoButton) {
            onClickAttachPhoto();
        } else if (v == previewDelete) {
            onClickDeleteImage2();
        } else {
            onClickIssueOption(v);
        }

        // Runs after every click so the email field loses focus and the keyboard closes whatever
        // was tapped.
        clearEmailFocus();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before any update call, since the controller is queried while the initial values are
        // drawn.
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().setContext(getActivity());

        View view = inflater.inflate(R.layout.zm_meeting_report_issues, container,
                false);
        if (view == null) {
            return null;
        }

        // Views must be bound before the update calls below, which skip any null view; binding
        // first makes them take effect.
        bindViews(view);
        // The watcher is attached before updateEmailText, so setting the initial text fires
        // afterTextChanged, which saves the same email back and rechecks the send button.
        initEmailField();

        // Init view values.
        showPrivacyDeclaration();
        updateChosenImages();
        updateIssueTicks();
        updateEmailText();
        updateSubmitButton();

        // Starts the page at the top on creation, in contrast to the bottom scroll after picking a
        // photo.
        scrollPage(View.FOCUS_UP);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops the controller's reference to the activity before the view goes away.
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().setContext(null);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handling is pushed as a named event action instead of run inline; the action later calls
        // handlePermissionResult on the fragment passed in as the target.
        getNonNullEventTaskManagerOrThrowException()
                .pushLater("ReportParticipantPermissionResult",
                        new EventAction("ReportParticipantPermissionResult") {
                            @Override
                            public void run(IUIElement target) {
                                ((ReportParticipantIssuesFragment) target).handlePermissionResult(requestCode, permissions, grantResults);
                            }
                        });
    }

    private void openPhotoPicker() {
        // Allows a single photo, hides the camera, allows GIFs and enables preview; the result
        // returns through onActivityResult with REQUEST_CODE_PICK_PHOTO.
        PhotoPickerBuilder.builder()
                .setPhotoCount(1)
                .setShowCamera(false)
                .setShowGif(true)
                .setPreviewEnabled(true)
                .start(this, REQUEST_CODE_PICK_PHOTO);
    }

    /**
     * Needs both the field and an attached activity, since the keyboard is closed through the
     * activity.
     */
    private void clearEmailFocus() {
        FragmentActivity activitiy = getActivity();
        if (emailEdit != null
                && activitiy != null) {
            emailEdit.clearFocus();
            ZmKeyboardUtils.closeSoftKeyboard(activitiy, emailEdit);
        }
    }

    private void bindViews(@NonNull View view) {
        closeButton = view.findViewById(R.id.btnClose);
        sendButton = view.findViewById(R.id.btnSend);
        attachPhotoButton = view.findViewById(R.id.btnAttachPhoto);
        offensiveOption = view.findViewById(R.id.ZMReportIssueOffensive);
        suicideOption = view.findViewById(R.id.ZMReportIssueSuicide);
        privateInfoOption = view.findViewById(R.id.ZMReportIssuePrivateInfo);
        spamOption = view.findViewById(R.id.ZMReportIssueSpam);
        uninvitedGuestOption = view.findViewById(R.id.ZMReportIssueUninvitedGuest);
        copyrightOption = view.findViewById(R.id.ZMReportIssueCopyright);
        impersonationOption = view.findViewById(R.id.ZMReportIssueImpersonation);
        otherOption = view.findViewById(R.id.ZMReportIssueOther);
        offensiveTick = view.findViewById(R.id.offensiveTick);
        suicideTick = view.findViewById(R.id.suicideTick);
        privateInfoTick = view.findViewById(R.id.privateInfoTick);
        spamTick = view.findViewById(R.id.spamTick);
        uninvitedGuestTick = view.findViewById(R.id.uninvitedGuestTick);
        copyrightTick = view.findViewById(R.id.copyrightTick);
        impersonationTick = view.findViewById(R.id.impersonationTick);
        otherTick = view.findViewById(R.id.otherTick);
        emailEdit = view.findViewById(R.id.ZMReportEmail);
        emailTitle = view.findViewById(R.id.txtEmailTitle);
        privacyDeclaration = view.findViewById(R.id.ZMReportPrivacyDeclaration);
        previewContainer = view.findViewById(R.id.previewContainer);
        previewDelete = view.findViewById(R.id.previewDelete);
        previewImage = view.findViewById(R.id.previewImage);
        scrollView = view.findViewById(R.id.scrollView);

        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(this);
        }
        if (attachPhotoButton != null) {
            attachPhotoButton.setOnClickListener(this);
        }
        if (offensiveOption != null) {
            offensiveOption.setOnClickListener(this);
        }
        if (suicideOption != null) {
            suicideOption.setOnClickListener(this);
        }
        if (privateInfoOption != null) {
            privateInfoOption.setOnClickListener(this);
        }
        if (spamOption != null) {
            spamOption.setOnClickListener(this);
        }
        if (uninvitedGuestOption != null) {
            uninvitedGuestOption.setOnClickListener(this);
        }
        if (copyrightOption != null) {
            copyrightOption.setOnClickListener(this);
        }
        if (impersonationOption != null) {
            impersonationOption.setOnClickListener(this);
        }
        if (otherOption != null) {
            otherOption.setOnClickListener(this);
        }
        if (previewDelete != null) {
            previewDelete.setOnClickListener(this);
        }

        // A null conference context counts as not logged in, so the email title and field stay
        // visible.
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        boolean isLoginUser = confContext != null && confContext.isLoginUser();
        if (emailTitle != null) {
            emailTitle.setVisibility(isLoginUser ? View.GONE : View.VISIBLE);
        }
        if (emailEdit != null) {
            emailEdit.setVisibility(isLoginUser ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Toggles one issue bit. Example: the mask holds 0x44 and spam (512) is tapped; 0x44 & 512 is
     * 0, so selected is true and saveIssues(512) runs. Tapping offensive (64) instead gives a
     * non-zero AND, so selected is false and saveIssues(0) runs.
     */
    private void onClickIssueOption(@Nullable View optionView) {
        ZMLog.i(TAG, "onClickReportItem");

        String btnText = "";
        int tickValue = 0;
        boolean selected = false;

        if (optionView == offensiveOption) {
            btnText = getString(R.string.zm_lbl_report_participant_issue_offensive_200528);
            tickValue = 64;
        } else if (optionView == suicideOption) {
            btnText = getString(R.string.zm_lbl_report_participant_issue_suicide_200528);
            tickValue = 128;
        } else if (optionView == privateInfoOption) {
            btnText = getString(R.string.zm_lbl_report_participant_issue_private_info_200528);
            tickValue = 256;
        } else if (optionView == spamOption) {
            btnText = getString(R.string.zm_lbl_report_participant_issue_spam_200528);
            tickValue = 512;
        } else if (optionView == uninvitedGuestOption) {
            btnText = getString(R.string.zm_lbl_report_participant_issue_uninvited_200528);
            tickValue = 4;
        } else if (optionView == copyrightOption) {
            btnText = getString(R.string.zm_lbl_report_participant_issue_copyright_200528);
            tickValue = 1024;
        } else if (optionView == impersonationOption) {
            btnText = getString(R.string.zm_lbl_report_participant_issue_impersonation_200528);
            tickValue = 2048;
        } else if (optionView == otherOption) {
            btnText = getString(R.string.zm_lbl_report_participant_issue_other_200528);
            tickValue = 1;
        }

        selected = (ZmInMeetingReportMgr.getInstance().getIssueCtrl().getChosenIssues() & tickValue) == 0;
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().saveIssues(selected ? tickValue : 0);

        // Ticks and the send button are redrawn from the controller after saving, not from the
        // local flag.
        updateIssueTicks();
        updateSubmitButton();

        // The accessibility announcement needs a real view, so a null option only updates state.
        if (optionView != null) {
            ZmInMeetingReportMgr.getInstance().announceOnClickOption(optionView, btnText, selected);
        }
    }

    private void submitReport() {
        // Records the send first, then lets the controller finish the report, then schedules the
        // fragment's dismissal.
        MeetingNumberRecorder.recordReportSent();
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().done();
        postDismiss();
    }

    private void onClickAttachPhoto() {
        ZMLog.i(TAG, "onClickBtnAttachPhoto");
        // The picker opens only when the permission call returns true; otherwise the permission
        // result path calls this method again.
        if (ZmPermissionUtils.checkAndRequestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                REQUEST_CODE_PICK_PHOTO)) {
            openPhotoPicker();
        }
    }

    private void initEmailField() {
        if (emailEdit == null) {
            return;
        }

        emailEdit.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                String desText = "";
                CharSequence hintText = emailEdit.getHint();
                if (hintText != null) {
                    String tmpSearch = hintText.toString().replaceAll("\\.\\.\\.", "");
                    if (!ZmStringUtils.isEmptyOrNull(tmpSearch)) {
                        desText = tmpSearch;
                    }
                }
                CharSequence text = emailEdit.getText();
                if (text != null) {
                    String toSearch = text.toString().replaceAll("\\.\\.\\.", "");
                    if (!ZmStringUtils.isEmptyOrNull(toSearch)) {
                        desText = toSearch;
                    }
                }
                // When both hint and text reduce to empty, the default text set by the superclass
                // is left unchanged.
                if (!ZmStringUtils.isEmptyOrNull(desText)) {
                    info.setText(desText);
                }
            }
        });

        emailEdit.addTextChangedListener(emailTextWatcher);
    }

    private void showPrivacyDeclaration() {
        final FragmentActivity activitiy = getActivity();
        if (activitiy instanceof ZMActivity) {
            // The URL type id depends only on whether the app language is Chinese.
            int typeId = ZmLanguageUtils.isChineseLanguage() ? 20 : 21;
            // safeString wraps the value looked up for that type id before it is used as the link
            // target.
            String privacyStatementUrl =
                    ZmStringUtils.safeString(PTAppDelegation.getInstance().getURLByType(typeId));

            TextLinkUtil.setLinkText((ZMActivity) activitiy, privacyDeclaration,
                    R.string.zm_lbl_report_participant_issue_privacy_declaration_150328,
                    getString(R.string.zm_title_privacy_policy), privacyStatementUrl);
        }
    }

    /**
     * Tells the controller to delete the image, then blanks and hides the preview locally instead
     * of calling updateChosenImages.
     */
    private void onClickDeleteImage2() {
        ZmInMeetingReportMgr.getInstance().getIssueCtrl().onClickDeleteImage();

        if (previewImage != null) {
            previewImage.setImageResource(R.drawable.zm_transparent);
        }

        if (previewContainer != null) {
            previewContainer.setVisibility(View.GONE);
        }

        updateSubmitButton();
    }

    /**
     * The scroll is posted to the view's queue so it runs later, after the current layout work,
     * when fullScroll can reach the real top or bottom.
     */
    private void scrollPage(final int position) {
        if (scrollView == null) {
            return;
        }

        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the field may have changed between posting and running.
                if (scrollView != null) {
                    scrollView.fullScroll(position);
                }
            }
        });
    }

    /**
     * 1. check is all the field are filled
     * 2. enable/disable ok button
     */
    private void updateSubmitButton() {
        if (sendButton == null)
            return;

        // Send is enabled only when the manager reports that the data is complete, and it is
        // refreshed after every change to issues, photo or email.
        if (ZmInMeetingReportMgr.getInstance().isDataComplete()) {
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
        }
    }

    protected void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Null arrays end handling; otherwise each granted storage permission re-runs
        // onClickAttachPhoto for the photo request code.
        if (permissions == null || grantResults == null) {
            return;
        }

        for (int i = 0; i < permissions.length; i++) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == REQUEST_CODE_PICK_PHOTO) {
                    onClickAttachPhoto();
                }
            }
        }
    }

    private void updateChosenImages() {
        // Runs only when both preview views exist; it relies on the controller returning a
        // non-null list.
        if (previewContainer != null && previewImage != null) {
            ArrayList<String> imagePaths = ZmInMeetingReportMgr.getInstance().getIssueCtrl().getChosenImagesList();
            // Only the first path is previewed; an empty list or a null first entry hides the
            // preview.
            if (!imagePaths.isEmpty() && imagePaths.get(0) != null) {
                ZMLog.d(TAG, "initChosenImages, imagePaths.size = " + imagePaths.size() +
                        ", imagePaths[0] = " + imagePaths.get(0));
                previewContainer.setVisibility(View.VISIBLE);
                String imagePath = imagePaths.get(0);
                // Paths starting with "content:" are parsed into a Uri for Glide; anything else is
                // passed as a plain path string.
                if (imagePath.startsWith("content:")) {
                    Glide.with(this)
                            .load(Uri.parse(imagePath))
                            .into(previewImage);
                } else {
                    Glide.with(this)
                            .load(imagePath)
                            .into(previewImage);
                }
            } else {
                previewContainer.setVisibility(View.GONE);
            }
        }
    }

    private void updateEmailText() {
        if (emailEdit != null) {
            // Fills the field from the controller, so a re-created view shows the email already
            // saved.
            String targetEmail = ZmInMeetingReportMgr.getInstance().getIssueCtrl().getMsgEmail();
            emailEdit.setText(targetEmail);
        }
    }

    private void updateIssueTicks() {
        int chosenIssues = ZmInMeetingReportMgr.getInstance().getIssueCtrl().getChosenIssues();
        if (offensiveTick != null) {
            offensiveTick.setVisibility(
                    (chosenIssues & 0x40) != 0 ? View.VISIBLE : View.GONE);
        }
        if (suicideTick != null) {
            suicideTick.setVisibility(
                    (chosenIssues & 0x80) != 0 ? View.VISIBLE : View.GONE);
        }
        if (privateInfoTick != null) {
            privateInfoTick.setVisibility(
                    (chosenIssues & 0x100) != 0 ? View.VISIBLE : View.GONE);
        }
        if (spamTick != null) {
            spamTick.setVisibility(
                    (chosenIssues & 0x200) != 0 ? View.VISIBLE : View.GONE);
        }
        if (uninvitedGuestTick != null) {
            uninvitedGuestTick.setVisibility(
                    (chosenIssues & 4) != 0 ? View.VISIBLE : View.GONE);
        }
        if (copyrightTick != null) {
            copyrightTick.setVisibility(
                    (chosenIssues & 0x400) != 0 ? View.VISIBLE : View.GONE);
        }
        if (impersonationTick != null) {
            impersonationTick.setVisibility(
                    (chosenIssues & 0x800) != 0 ? View.VISIBLE : View.GONE);
        }
        if (otherTick != null) {
            otherTick.setVisibility(
                    (chosenIssues & 1) != 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only afterTextChanged acts: after every edit it saves the full current text and rechecks
     * whether send can be enabled.
     */
    private TextWatcher emailTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (emailEdit == null) {
                return;
            }
            ZmInMeetingReportMgr.getInstance().getIssueCtrl().saveMsgEmaill(emailEdit.getText());
            updateSubmitButton();
        }

    };
}
