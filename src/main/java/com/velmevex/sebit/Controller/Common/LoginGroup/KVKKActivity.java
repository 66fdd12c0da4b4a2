/*
 * Shows an agreement text fetched from the server and records the user's answer to it. A checkbox
 * for being 18 or over switches between two paths: checked shows confirm and decline buttons, and
 * unchecked shows a form for a parent's name and phone number with a button to send them. Teachers
 * are put on the confirm path with the checkbox hidden. Each path sends the answer along with the
 * agreement id and version from the loaded result, so the text must load before either path can
 * submit, and then moves the user on.
 */
package com.velmevex.sebit.Controller.Common.LoginGroup;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.CustomControl.HtmlTextView;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MAgreementResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.LoginAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.AppSessionManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

public class KVKKActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, TextWatcher {
    private HtmlTextView KVKKTextView;
    private TextView sendInfoSmsButton;
    private EditText parentNameTextView;
    private EditText parentPhoneNumberTextView;
    private View confirmLayout, parentInfoLayout;
    /**
     * Set only when the agreement request succeeds; both submit methods read its id and version.
     */
    private MAgreementResult agreementResult;

    /**
     * Shared session whose user's agreementKVKK flag is set to true on the non-teacher paths
     * before navigateUser runs.
     */
    private final AppSessionManager sessionManager = AppDelegate.getSession();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kvkk);

        initViews();
        loadData();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void initViews() {
        CheckBox age18CheckBox = findViewById(R.id.age18CheckBox);
        KVKKTextView = findViewById(R.id.KVKKTextView);
        sendInfoSmsButton = findViewById(R.id.sendInfoSmsButton);
        parentNameTextView = findViewById(R.id.parentNameTextView);
        parentPhoneNumberTextView = findViewById(R.id.parentPhoneNumberTextView);
        confirmLayout = findViewById(R.id.confirmLayout);
        parentInfoLayout = findViewById(R.id.parentInfoLayout);

        age18CheckBox.setOnCheckedChangeListener(this);
        parentPhoneNumberTextView.addTextChangedListener(this);
        sendInfoSmsButton.setOnClickListener(this);
        findViewById(R.id.confirmButton).setOnClickListener(this);
        findViewById(R.id.dontConfirmButton).setOnClickListener(this);

        // A second watcher formats the number as it is typed; afterTextChanged strips the
        // separators it adds before measuring the length.
        parentPhoneNumberTextView.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        if (AppPrefManager.isUserTeacher()) {
            confirmLayout.setVisibility(View.VISIBLE);
            parentInfoLayout.setVisibility(View.GONE);
            sendInfoSmsButton.setVisibility(View.GONE);

            // Checking the box after its listener is attached may fire onCheckedChanged, which
            // sets the same visibilities as the lines above, so the screen ends on the confirm
            // path either way.
            age18CheckBox.setChecked(true);
            findViewById(R.id.layAge18CheckBox).setVisibility(View.GONE);
        }
    }

    private void loadData() {
        showProgressDialog(false);

        LoginAPI.getAgreement(new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                dismissProgressDialog();

                if (result.success) {
                    agreementResult = MAgreementResult.parse(result.response);

                    KVKKTextView.setHTMLString(agreementResult.content);
                } else {
                    // On failure, an error view offers a retry that simply repeats the whole
                    // request.
                    showErrorView("Bir hata meydana geldi!", result.operationCode.getValue(), new ErrorView.OnTryAgainListener() {
                        @Override
                        public void tryAgain() {
                            loadData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            confirmLayout.setVisibility(View.VISIBLE);
            parentInfoLayout.setVisibility(View.GONE);
            sendInfoSmsButton.setVisibility(View.GONE);
        } else {
            confirmLayout.setVisibility(View.GONE);
            parentInfoLayout.setVisibility(View.VISIBLE);
            sendInfoSmsButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dontConfirmButton) {
            saveConfirm(false);
        } else if (id == R.id.confirmButton) {
            saveConfirm(true);
        } else if (id == R.id.sendInfoSmsButton) {
            sendSmsToParent();
        }
    }

    private void sendSmsToParent() {
        String parentName = parentNameTextView.getText().toString().trim();
        // Formatting characters are removed, so "(555) 012-3456" becomes "5550123456" before it is
        // validated and sent.
        String parentPhoneNumber = parentPhoneNumberTextView.getText().toString().trim().replace("(", "").replace(")", "").replace(" ", "").replace("-", "");

        // A full name is required: it must be non-empty, contain a space and have at least 4
        // characters, so "Abc" fails and "Ab Cd" passes.
        if (parentName.isEmpty() || !parentName.contains(" ") || parentName.length() < 4) {
            ToastManager.show("Lütfen velinizin tam adını giriniz!", ToastType.INFO);
            return;
        }

        if (parentPhoneNumber.isEmpty() || !Utils.isValidPhoneNumber(parentPhoneNumber)) {
            ToastManager.show("Telefon numaranızı başında 0 olmadan 10 hane olacak şekilde giriniz!", ToastType.INFO);
            return;
        }

        // No listener is passed, and the next lines run right after the call without waiting for
        // any response.
        UserAPI.insertAgreement(agreementResult.agreementID, agreementResult.version, 4, false, false, parentName, parentPhoneNumber, null);

        sessionManager.user.agreementKVKK = true;

        navigateUser();
    }

    private void saveConfirm(boolean confirm) {
        // Declining is recorded the same way as confirming, with only the confirm flag differing;
        // either way the user moves on.
        UserAPI.insertAgreement(agreementResult.agreementID, agreementResult.version, 4, confirm, true, "", "", null);

        // Teachers go straight to the teacher screen without the session flag being set; other
        // users get the flag and the shared navigation.
        if (AppPrefManager.isUserTeacher()) {
            openTeacherActivity();
        } else {
            sessionManager.user.agreementKVKK = true;
            navigateUser();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String parentPhoneNumber = s.toString().trim().replace("(", "").replace(")", "").replace(" ", "").replace("-", "");

        // Input longer than 10 characters, once the formatting separators are removed, is cut
        // down. "+905550123456" loses "+90" and parentheses to become "5550123456". Any other long
        // input is cut to its first 10 characters. Each setText re-enters this method with at most
        // 10 digits, so it does not loop.
        if (parentPhoneNumber.length() > 10) {
            // Only input starting with "+90" is reshaped, and every "+90" occurrence is removed,
            // not just the prefix.
            if (parentPhoneNumber.startsWith("+90")) {
                parentPhoneNumber = parentPhoneNumber.replace("+90", "").replace("(", "").replace(")", "");

                // If the removal leaves anything other than 10 characters, such as a 14-character
                // "+90" entry that leaves 11, the field is cleared and the user is told the
                // expected format.
                if (parentPhoneNumber.length() == 10) {
                    parentPhoneNumberTextView.setText(parentPhoneNumber);
                } else {
                    ToastManager.show("Telefon numaranızı başında 0 olmadan 10 hane olacak şekilde giriniz!", ToastType.INFO);
                    parentPhoneNumberTextView.setText("");
                }
            } else {
                ToastManager.show("Telefon numaranızı başında 0 olmadan 10 hane olacak şekilde giriniz.", ToastType.INFO);
                // The cut text is set without separators; the formatting watcher may add them
                // back, and because they are stripped again on re-entry, the length check still
                // sees 10.
                parentPhoneNumberTextView.setText(parentPhoneNumber.substring(0, 10));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
