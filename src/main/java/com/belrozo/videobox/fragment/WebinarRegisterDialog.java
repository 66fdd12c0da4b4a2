/*
 * Runs a dialog that collects a screen name and email for webinar registration, prefilled from its
 * arguments, with a second panel holding a legal notice. Both edit fields share one TextWatcher,
 * so every edit re-runs getParticipantCount and enables Continue only for a non-empty name and a
 * valid email. Continue, or the Go key on the email field, passes the trimmed values to the host
 * ConfActivity through confirmWebinarRegisterInfo with the cancel flag false. The close button
 * cancels the dialog, and onCancel reports null values with the flag true. The legal-question
 * panel and the back button swap which panel is visible and move screen reader focus.
 */
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.util.UrlOpenUtil;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMHtmlUtil;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmAccessibilityUtils;
import us.zoom.androidlib.utils.ZmKeyboardUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.uicommon.widget.panel.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

public class WebinarRegisterDialog extends ZMDialogFragment implements TextWatcher, TextView.OnEditorActionListener, View.OnClickListener {
    public static final String TAG = "WebinarRegisterDialog";
    /**
     * Argument keys written by showDialog and read back in onCreateView for prefilling.
     */
    private static final String SCREEN_NAME_KEY = "screenName";
    private static final String EMAIL_KEY = "email";
    private EditText screenNameEdit = null;
    private EditText emailEdit = null;
    private Button continueButton = null;
    @Nullable
    private View closeButton2;
    @Nullable
    private View backButton;
    @Nullable
    private View legalNoticePanel;
    @Nullable
    private View registerInfoPanel;
    @Nullable
    private View legalNoticeTitle;
    @Nullable
    private ZmLegelNoticeQuestionPanel legalQuestionPanel;
    @Nullable
    private TextView legalNoticeText;

    /**
     * Back and outside touches do not dismiss the dialog; the close button calls cancel() itself,
     * which still reaches onCancel.
     */
    public WebinarRegisterDialog() {
        setCancelable(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable mEdit) {
        // Both edit fields register this watcher, so a change in either re-evaluates the Continue
        // button.
        refreshList();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Go is consumed (returns true) whether or not the fields pass, and submits only when
        // getParticipantCount is true; other actions return false for default handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_GO:
                if (getParticipantCount()) {
                    this.onRightButtonClicked();
                }
                return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View mainView = inflater.inflate(R.layout.zm_webinar_register, container,
                false);
        screenNameEdit = (EditText) mainView.findViewById(R.id.edtScreenName);
        emailEdit = (EditText) mainView.findViewById(R.id.edtEmail);

        if (emailEdit != null) {
            emailEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
            emailEdit.setOnEditorActionListener(this);
            emailEdit.addTextChangedListener(this);
        }
        if (screenNameEdit != null) {
            screenNameEdit.addTextChangedListener(this);
        }

        Bundle args = getArguments();
        String screenName = null;
        String email = null;
        if (args != null) {
            screenName = args.getString(SCREEN_NAME_KEY);
            email = args.getString(EMAIL_KEY);
        }

        // Prefill only on first creation; after recreation the framework restores the fields'
        // text, and setting it again would overwrite what the user typed.
        if (bundle == null) {
            if (screenName != null && screenNameEdit != null) {
                screenNameEdit.setText(screenName);
            }
            if (email != null && emailEdit != null) {
                emailEdit.setText(email);
            }
        }

        closeButton2 = mainView.findViewById(R.id.btnClose);
        if (closeButton2 != null) {
            closeButton2.setOnClickListener(this);
        }

        backButton = mainView.findViewById(R.id.btnBack);
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        continueButton = (Button) mainView.findViewById(R.id.btnContinue);
        if (continueButton != null) {
            continueButton.setOnClickListener(this);
        }

        legalNoticePanel = mainView.findViewById(R.id.panelLegelNotice);
        registerInfoPanel = mainView.findViewById(R.id.panelRegisterInfo);
        legalNoticeTitle = mainView.findViewById(R.id.txtLegalNoticeTitle);
        if (legalNoticeTitle != null) {
            legalNoticeTitle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                        int oldRight, int oldBottom) {
                    ZMLog.d(TAG, "onLayoutChange() called with: v = [" + v + "], left = [" + left + "], top = ["
                            + top + "], right = [" + right + "], bottom = [" + bottom + "], oldLeft = [" + oldLeft
                                + "], oldTop = [" + oldTop + "], oldRight = [" + oldRight + "], oldBottom = ["
                            + oldBottom + "]");
                    // Only vertical moves of the title matter; if top and bottom are unchanged,
                    // screen reader focus is left alone.
                    if (top == oldTop && bottom == oldBottom) {
                        return;
                    }

                    // title position changed, refresh the screen reader focus
                    if (legalNoticeTitle != null && ZmAccessibilityUtils.isSpokenFeedbackEnabled(getContext())) {
                        ZmAccessibilityUtils.sendAccessibilityFocusEvent(legalNoticeTitle);
                    }

                }
            });
        }
        legalQuestionPanel = (ZmLegelNoticeQuestionPanel) mainView.findViewById(R.id.panelLegelNoticeQuesion);
        if (legalQuestionPanel != null) {
            legalQuestionPanel.setQuestion(
                    R.string.zm_msg_need_register_legal_question_267766);
            legalQuestionPanel.setOnClickListener(this);
        }

        legalNoticeText = (TextView) mainView.findViewById(R.id.txtLegalNotice);
        if (legalNoticeText != null) {
            CmmConfContext context = ConfMgr.getInstance().getConfContext();
            // Empty defaults keep all three format arguments filled when there is no conference
            // context.
            String accountOwnerLink = "";
            String termsLink = "";
            String privacyPolicyLink = "";
            if (context != null) {
                accountOwnerLink = context.getRegisterAccountOwnerLink();
                termsLink = context.getRegisterTermsLink();
                privacyPolicyLink = context.getRegisterPrivacyPolicyLink();
            }

            String msg = getString(R.string.zm_msg_need_register_legal_notice_2_267766, accountOwnerLink, termsLink,
                    privacyPolicyLink);
            // LinkMovementMethod makes the link spans in the HTML notice respond to taps; each tap
            // closes the keyboard, then opens the URL through UrlOpenUtil.
            legalNoticeText.setMovementMethod(LinkMovementMethod.getInstance());
            legalNoticeText.setText(ZMHtmlUtil.fromHtml(getContext(), msg, new ZMHtmlUtil.OnURLSpanClickListener() {
                @Override
                public void onClick(View view, final String url, String span) {
                    Dialog curDialog = getDialog();
                    if (curDialog != null) {
                        ZmKeyboardUtils.closeSoftKeyboard(getActivity(), curDialog.getCurrentFocus());
                    }
                    UrlOpenUtil.openUrl(WebinarRegisterDialog.this, url, span);
                }
            }, true));
        }

        return mainView;
    }

    private void onRightButtonClicked() {
        // The keyboard is closed first, even when validation below stops the submit.
        ZmKeyboardUtils.closeSoftKeyboard(getActivity(), continueButton);

        if (emailEdit == null || screenNameEdit == null) {
            return;
        }
        String email = emailEdit.getText().toString().trim();
        String screenName = screenNameEdit.getText().toString().trim();

        // Focus goes to the first empty field, name before email; for example a name of only
        // spaces trims to "" and focuses the name field without dismissing.
        if (screenName.length() == 0) {
            screenNameEdit.requestFocus();
            return;
        }

        if (email.length() == 0) {
            emailEdit.requestFocus();
            return;
        }

        // Dismissed before the result is sent to the activity; the state-loss variant also works
        // after the activity's state has been saved.
        dismissAllowingStateLoss();

        ConfActivity confActivity = (ConfActivity) getActivity();
        if (confActivity != null) {
            // false marks a real submission, unlike onCancel, which passes true with null values.
            confActivity.confirmWebinarRegisterInfo(screenName, email, false);
        }

    }

    private void refreshList() {
        if (continueButton != null) {
            continueButton.setEnabled(getParticipantCount());
        }
    }

    private boolean getParticipantCount() {
        if (emailEdit == null || screenNameEdit == null) {
            return false;
        }
        String email = emailEdit.getText().toString().trim();
        String screenName = screenNameEdit.getText().toString().trim();

        return !ZmStringUtils.isEmptyOrNull(screenName) && ZmStringUtils.isValidEmailAddress(email);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reports cancellation to the host as null name and email with the cancel flag true.
        ZmKeyboardUtils.closeSoftKeyboard(getActivity(), continueButton);

        ConfActivity confActivity = (ConfActivity) getActivity();
        if (confActivity != null) {
            confActivity.confirmWebinarRegisterInfo(null, null, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the fields on resume so the button matches text restored or prefilled while
        // the dialog was not in front.
        refreshList();
    }

    @Override
    public void onStart() {
        super.onStart();
        Context ctx = getContext();
        if (ctx != null) {
            // Small mode means landscape and not in multi-window; any other case adjusts the
            // window as not small.
            boolean isSmallMode = !ZmUIUtils.isPortraitMode(ctx) && !ZmUIUtils.isInMultiWindowMode(ctx);
            ZmUIUtils.adjustWindow(getDialog(), isSmallMode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ZMBottomDialogStyle);
    }

    public static void showDialog(FragmentManager manager, String screenName, String email) {
        WebinarRegisterDialog dialog = new WebinarRegisterDialog();
        Bundle args = new Bundle();
        args.putString(SCREEN_NAME_KEY, screenName);
        args.putString(EMAIL_KEY, email);
        // The dialog gets its arguments and is shown only when shouldShow accepts this manager,
        // tag and arguments.
        if (shouldShow(manager, TAG, args)) {
            dialog.setArguments(args);
            dialog.show(manager, TAG);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view with the stored fields, so each listener set
        // in onCreateView must point at one of them.
        if (v == closeButton2) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.cancel();
            }
        } else if (v == legalQuestionPanel) {
            if (legalNoticePanel != null) {
                // The legal panel is shown and the register panel set INVISIBLE, which hides it
                // but keeps its layout space.
                legalNoticePanel.setVisibility(View.VISIBLE);
            }
            if (legalNoticeTitle != null && ZmAccessibilityUtils.isSpokenFeedbackEnabled(getContext())) {
                ZmAccessibilityUtils.sendAccessibilityFocusEvent(legalNoticeTitle);
            }
            if (registerInfoPanel != null) {
                registerInfoPanel.setVisibility(View.INVISIBLE);
            }

        } else if (v == backButton) {
            if (legalNoticePanel != null) {
                legalNoticePanel.setVisibility(View.INVISIBLE);
            }
            if (registerInfoPanel != null) {
                registerInfoPanel.setVisibility(View.VISIBLE);
            }
            if (legalQuestionPanel != null && ZmAccessibilityUtils.isSpokenFeedbackEnabled(getContext())) {
                ZmAccessibilityUtils.sendAccessibilityFocusEvent(legalQuestionPanel);
            }
        } else if (v == continueButton) {
            // Validity is checked again here instead of relying only on the button's enabled
            // state.
            if (!getParticipantCount()) {
                return;
            }
            onRightButtonClicked();

        }
    }
}
