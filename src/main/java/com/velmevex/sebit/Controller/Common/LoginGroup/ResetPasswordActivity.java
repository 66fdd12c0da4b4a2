/*
 * Lets the user set a new password in one of two modes chosen by intent extras. One mode changes
 * the password by also giving the current one; the other resets it with an email and code passed
 * in the intent. checkIntentData must run before initViews, because initViews hides fields and
 * prefills from the flags it sets. onClickChangePassword checks the fields locally, then calls
 * UserAPI.updatePassword or LoginAPI.resetPassword and acts on the MBaseResult.
 */
package com.velmevex.sebit.Controller.Common.LoginGroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.CustomControl.ErrorView;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.LoginAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

/**
 * Şifre değiştirme ekranı. İki durum için muhtelif değiştirmesi gerekiyor.
 *
 * 1) Eski bir şifreniz varsa ve şirketten bir şifreyle gelmişseniz: Bu durumda kendinize ait bir şifre seçmeniz için eski şifrenizi girerek yeni bir şifre oluşturmanız istenir.
 *
 * 2) Şifrenizi unuttuğunuzda eposta, kod ve yeni şifre isteyerek bir şifre yenilemesi yapmaktadır.
 * */

public class ResetPasswordActivity extends BaseActivity {

    private EditText oldPasswordEditText;
    private EditText newPasswordEditText;
    private EditText newPasswordAgainEditText;
    /**
     * Selects the mode: true calls updatePassword with the current password, false calls
     * resetPassword with prEmail and prCode. Stays false when the extra is missing.
     */
    private boolean showOldPassword;
    /**
     * False blocks back navigation, hides the back button and the forgot-password button, and
     * prefills the current password.
     */
    private boolean canNavigateBack = true;
    /**
     * Set only when both pr_email and pr_code extras exist; otherwise both stay null and are
     * passed as null to resetPassword.
     */
    private String prEmail;
    private String prCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        checkIntentData();
        initViews();

        if (canNavigateBack){
            showBackButton();
        }
    }

    @Override
    public void onBackPressed() {
        // While canNavigateBack is false, back presses do nothing, matching the back button that
        // onCreate leaves hidden.
        if (canNavigateBack){
            super.onBackPressed();
        }
    }

    private void checkIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("showOldPassword")){
            showOldPassword = intent.getBooleanExtra("showOldPassword", false);
        }

        // Needs no hasExtra check, since getBooleanExtra already falls back to true.
        canNavigateBack = intent.getBooleanExtra("canNavigateBack", true);

        if (intent.hasExtra("pr_email") && intent.hasExtra("pr_code")){
            prEmail = intent.getStringExtra("pr_email");
            prCode = intent.getStringExtra("pr_code");
        }
    }

    @Override
    protected void initViews() {
        if (!showOldPassword){
            findViewById(R.id.oldPasswordLayout).setVisibility(View.GONE);
        }
        oldPasswordEditText = findViewById(R.id.oldPasswordEditText);
        newPasswordEditText = findViewById(R.id.newPasswordEditText);
        newPasswordAgainEditText = findViewById(R.id.newPasswordAgainEditText);

        if (!canNavigateBack){
            // Bu ekrana şifre sıfırlamadan direkt dönüldüğü için artık şifremi unutum işlemini düzenleyip göstermek istemiyoruz.
            findViewById(R.id.forgotPasswordButton).setVisibility(View.GONE);
            // Fills the current-password field from stored preferences, so it need not be typed.
            oldPasswordEditText.setText(AppPrefManager.getPassword());
        }
    }

    public void onClickForgotPassword(View view) {
        startActivity(new Intent(ResetPasswordActivity.this, ForgotPasswordActivity.class));
    }

    /**
     * The view argument is unused, so the retry listener can pass null to re-read the fields and
     * send again. Input is trimmed, so whitespace-only counts as empty. The checks stop at the
     * first failure with one warning, in this order: current password, new, repeat, the
     * Utils.isValidPassword rule, then equality. In reset mode the current-password check is
     * skipped even if that field is empty.
     */
    public void onClickChangePassword(View view) {
        String oldPassword = oldPasswordEditText.getText().toString().trim();
        String newPassword = newPasswordEditText.getText().toString().trim();
        String newPasswordAgain = newPasswordAgainEditText.getText().toString().trim();

        if (showOldPassword && oldPassword.isEmpty()){
            // Mevcut şifre isteniyorsa boş bırakılmasına izin verme...
            ToastManager.show("Lütfen mevcut şifrenizi giriniz!", ToastType.WARNING);
            return;
        }else if (newPassword.isEmpty()){
            ToastManager.show("Lütfen yeni şifrenizi giriniz!", ToastType.WARNING);
            return;
        }else if (newPasswordAgain.isEmpty()){
            ToastManager.show("Lütfen yeni şifrenizi Yeni Şifre(Tekrar) alanına giriniz!", ToastType.WARNING);
            return;
        }else if (!Utils.isValidPassword(newPassword)){
            ToastManager.show("Yeni şifreniz en az 6 karakterden oluşmalı ve en az 1 harf ve 1 rakam içermelidir.", ToastType.WARNING);
            return;
        }else if (!newPassword.equals(newPasswordAgain)){
            ToastManager.show("Yeni şifreniz uyuşmuyor lütfen tekrar giriniz!", ToastType.WARNING);
            return;
        }

        // Tüm alanlar düzgün ise şifre değiştirmeyi deniyoruz.
        showProgressDialog(false);

        // Each callback dismisses the progress dialog before handling success or failure.
        if (showOldPassword){
            // Eski şifreyi değiştirmeyi dene
            UserAPI.updatePassword("updatepassword", oldPassword, newPassword, new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult result) {
                    dismissProgressDialog();
                    if (result.success){
                        ToastManager.show("Şifreniz başarıyla değiştirildi!", ToastType.SUCCESS);

                        // A user flagged to update the password has the in-memory flag cleared and
                        // moves on through navigateUser. Other users just return to the previous
                        // screen.
                        if (AppDelegate.getSession().user != null && AppDelegate.getSession().user.shouldUpdatePass){
                            // Kullanıcının şifresini güncellemesi gerekiyorsa bayrağı kaldırıp devam ediyor...
                            AppDelegate.getSession().user.shouldUpdatePass = false;
                            navigateUser();
                        }else {
                            finish();
                        }
                    }else{
                        // A missing message shows an error view whose retry re-runs the whole
                        // click handler, checks included. "wrongpassword" gets a fixed toast, and
                        // any other message is shown as the server sent it.
                        if (result.operationMessage == null){
                            showErrorView("Bir hata meydana geldi.", result.operationCode.getValue(), new ErrorView.OnTryAgainListener() {
                                @Override
                                public void tryAgain() {
                                    onClickChangePassword(null);
                                }
                            });
                        }else if (result.operationMessage.equals("wrongpassword")) {
                            ToastManager.show("Şifreniz hatalı lütfen kontrol ediniz.", ToastType.ERROR);
                        }else {
                            ToastManager.show(result.operationMessage, ToastType.ERROR);
                        }
                    }
                }
            });
        }else {
            // Şifremi unuttum alanından girilmiş
            LoginAPI.resetPassword(prEmail, prCode, newPassword, new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult result) {
                    dismissProgressDialog();
                    if (result.success){
                        ToastManager.show("Şifreniz başarıyla değiştirildi!", ToastType.SUCCESS);
                        finish();
                    }else{
                        // Failures other than "wrongpassword", including a null message, go to
                        // ToastManager.showRequestError, with no retry.
                        if (result.operationMessage != null && result.operationMessage.equals("wrongpassword")) {
                            ToastManager.show("Şifreniz hatalı lütfen kontrol ediniz.", ToastType.ERROR);
                        }else{
                            ToastManager.showRequestError(result);
                        }
                    }
                }
            });
        }
    }
}
