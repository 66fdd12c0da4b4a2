/*
 * Lets a user request a password reset by entering a username and the text of a captcha image
 * loaded from the server. The captcha id is a timestamp that both names the image to load and is
 * sent with the reset request, so the server can match the typed text to that image. The form
 * container becomes visible only once an image has loaded. A failed request loads a fresh image
 * and clears the typed captcha, while a successful one shows the server's message and closes the
 * screen when OK is pressed.
 */
package com.velmevex.sebit.Controller.Common.LoginGroup;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.LoginAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.GlobalVariables;
import com.velmevex.sebit.Utils.Utils;

import java.util.Date;

public class ForgotPasswordActivity extends BaseActivity {

    private EditText usernameEditText;
    private EditText captchaEditText;
    private ImageView captchaImageView;
    /**
     * Epoch milliseconds of the most recently requested captcha, kept as text; getNewCaptchaImage
     * replaces it and onClickSend sends it with the username and typed answer.
     */
    private String captchaID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_passoword);

        showBackButton();
        initViews();
        getNewCaptchaImage();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void initViews() {
        usernameEditText = (EditText) findViewById(R.id.usernameEditText);
        captchaEditText = (EditText) findViewById(R.id.captchaEditText);
        captchaImageView = (ImageView) findViewById(R.id.captchaImageView);
    }

    public void onClickCallCenter(View v) {
        //Telefon numarası çağrı yapma
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:5550123"));
        startActivity(intent);
    }

    public void onClickGetNewCaptchaImage(View v) {
        getNewCaptchaImage();
    }

    private void getNewCaptchaImage() {
        // A new id on each call also gives a new URL, so Glide fetches the new image instead of
        // serving the previous one from its cache.
        captchaID = String.valueOf(new Date().getTime());
        Glide.with(this)
                .load(GlobalVariables.getVelmevexUrl() + "captcha.jpg?captchaId=" + captchaID)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false in both callbacks keeps Glide's normal handling, so the
                        // drawable is still set on the view and a failure is handled by the
                        // request as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Reveals the form container once a captcha is showing; a failed load
                        // leaves the container as the layout defines it.
                        findViewById(R.id.layoutContainer).setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(captchaImageView);
    }

    public void onClickSend(View v) {
        String username = usernameEditText.getText().toString().trim();
        String captcha = captchaEditText.getText().toString().trim();

        // Both values are trimmed first, so whitespace-only input counts as empty and no request
        // is sent.
        if (username.isEmpty() || captcha.isEmpty()) {
            Utils.showAlertWithOkay(this, R.string.please_enter_username_and_captcha);
            return;
        }

        showProgressDialog(false);

        LoginAPI.forgotPassword(username, captcha, captchaID, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult result) {
                dismissProgressDialog();

                if (result.success) {
                    Utils.showAlertWithOkay(
                            ForgotPasswordActivity.this,
                            "",
                            result.operationMessage, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                } else {
                    // The failed attempt used the old id, so a new image and id are fetched and
                    // the typed answer is cleared before the error is shown.
                    getNewCaptchaImage();
                    captchaEditText.setText(null);
                    // Falls back to a fixed generic message when the server returns no message or
                    // an empty one.
                    if (result.operationMessage != null && !result.operationMessage.isEmpty()) {
                        Utils.showAlertWithOkay(ForgotPasswordActivity.this, result.operationMessage);
                    } else {
                        Utils.showAlertWithOkay(ForgotPasswordActivity.this, "Bir hata meydana geldi!");
                    }
                }
            }
        });
    }
}
