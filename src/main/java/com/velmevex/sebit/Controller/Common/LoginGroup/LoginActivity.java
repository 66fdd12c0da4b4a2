/*
 * Signs the user in with a username, a password and, once the captcha is shown, a captcha answer,
 * and links to the password reset, score calculation and information screens. The captcha area
 * starts as the layout sets it and becomes visible only after an image loads. A failed login hides
 * the area, clears the answer and requests a new image, and from then on validation also demands a
 * captcha. Depending on app configuration, the credentials go either to a KKTCLogin or to an
 * ApiLoginFlow, and only the ApiLoginFlow call is given a listener.
 */
package com.velmevex.sebit.Controller.Common.LoginGroup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Student.PointCalculate.PointCalculateActivity;
import com.velmevex.sebit.Network.Apis.Listeners.OnBaseSuccessListener;
import com.velmevex.sebit.Network.Flows.ApiLoginFlow;
import com.velmevex.sebit.Network.KKTCLogin;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GlobalVariables;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.Date;

public class LoginActivity extends BaseActivity {
    private EditText passwordEditText;
    private EditText captchaEditText;
    private ImageView captchaImageView;
    private RelativeLayout layoutCaptcha;
    private TextView versionTextView;
    /**
     * Stays null until an image is first requested, and is passed to the login flow together with
     * the typed answer.
     */
    private String captchaID;
    private AutoCompleteTextView usernameEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        hideActionBar();
        initViews();
        setUpVersionLabel();
        checkAndRunDeepLink();
    }

    @Override
    protected void initViews() {
        usernameEditText = findViewById(R.id.usernameEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        captchaEditText = findViewById(R.id.captchaEditText);
        captchaImageView = findViewById(R.id.captchaImageView);
        layoutCaptcha = findViewById(R.id.layoutCaptcha);
        versionTextView = findViewById(R.id.versionTextView);

        ArrayList<String> usernamesList = new ArrayList<>();
        // Saved username suggestions feed the dropdown; they are copied into a new list here, so
        // later changes to the returned collection do not alter this adapter.
        usernamesList.addAll(AppPrefManager.getUserNameSuggestions());

        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, usernamesList);
        usernameEditText.setAdapter(adapter);

        usernameEditText.setOnClickListener(view -> {
            // Any exception from showing the dropdown is ignored, so a failed dropdown does not
            // crash the screen on a tap.
            try {
                usernameEditText.showDropDown();
            } catch (Exception e) {
            }
        });

        usernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The dropdown also opens when the field gains focus, so suggestions appear even
                // before the user types.
                if (b) {
                    try {
                        usernameEditText.showDropDown();
                    } catch (Exception e) {
                    }
                }
            }
        });

        // The last saved username is prefilled after the adapter is attached.
        usernameEditText.setText(AppPrefManager.getUsername());
    }

    public void onClickForgotPassword(View v) {
        //şifremi unuttum page
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    public void onClickLogin(View v) {
        String username = usernameEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String captcha = captchaEditText.getText().toString();

        // The captcha is required only while its area is visible; values are not trimmed, so
        // spaces count as input.
        if (layoutCaptcha.getVisibility() == View.VISIBLE) {
            if (username.isEmpty() || password.isEmpty() || captcha.isEmpty()) {
                Utils.showAlertWithOkay(this, R.string.please_enter_your_credentials);
                return;
            }
        } else {
            if (username.isEmpty() || password.isEmpty()) {
                Utils.showAlertWithOkay(this, R.string.please_enter_your_credentials);
                return;
            }
        }

        if (AppConfig.isKKTCAdes()) {
            new KKTCLogin(this, username, password);
        } else {
            new ApiLoginFlow(this, username, password, false, false, true, new OnBaseSuccessListener() {
                @Override
                public void onSuccessed(boolean loginSuccess) {
                    if (!loginSuccess) {
                        // INVISIBLE keeps the area's space in the layout; it becomes VISIBLE again
                        // only when the new image finishes loading, so the captcha is not required
                        // until then.
                        layoutCaptcha.setVisibility(View.INVISIBLE);
                        captchaEditText.setText("");
                        getNewCaptchaImage();
                    }
                }
            }, captchaID, captcha);
        }
    }

    public void onClickCalculateScore(View v) {
        startActivity(new Intent(this, PointCalculateActivity.class));
    }

    public void onClickGetInfo(View v) {
        startActivity(new Intent(this, GetInformationActivity.class));
    }

    private void setUpVersionLabel() {
        // Builds "Versiyon: " followed by the version name and, in parentheses, the version code;
        // tapping the label opens device information.
        String versiyon = "Versiyon: " + Utils.getVersionName() + " (" + Utils.getAppVersionCode() + ")";

        versionTextView.setText(versiyon);
        versionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToDeviceInfo();
            }
        });
    }

    public void onClickGetNewCaptchaImage(View v) {
        getNewCaptchaImage();
    }

    private void getNewCaptchaImage() {
        // Each request uses the current time in milliseconds as its id, which also makes the URL
        // unique, so the image is fetched anew rather than served from Glide's cache.
        captchaID = String.valueOf(new Date().getTime());

        Glide.with(this)
                .load(GlobalVariables.getVelmevexUrl() + "captcha.jpg?captchaId=" + captchaID)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false keeps Glide's default handling, and a failed load leaves
                        // the captcha area's visibility unchanged.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        layoutCaptcha.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(captchaImageView);
    }
}
