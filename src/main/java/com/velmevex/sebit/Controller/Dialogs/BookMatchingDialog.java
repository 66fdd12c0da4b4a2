/*
 * A two-field form that collects a lesson-book code and a question-book code, either typed or
 * scanned through QRCodeReaderActivity. The OK button is enabled only when both trimmed codes are
 * at least 8 characters long. save sends both codes joined by a comma to saveBannerQRCode. On
 * success the form is swapped for a success panel and the banner identified by bannerID is
 * reported complete. The dialog cannot be cancelled, so Cancel and Finish are the only exits, and
 * Finish also logs the user out.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Controller.Common.QRCodeReaderActivity;
import com.velmevex.sebit.CustomControl.HtmlTextView;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;

public class BookMatchingDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Banner id that completeBanner reports after the codes are accepted.
     */
    private String bannerID;
    private ImageView iconImage;
    private EditText etQuestionQrCode, etLessonQrCode;
    private TextView btnOkay;
    /**
     * Records which scan button launched the reader, so onActivityResult knows which field the
     * scanned code belongs in.
     */
    private boolean isGettingLessonQrCode = false;

    /**
     * Stores the activity on the BaseDialog field, which logout later uses to navigate to the
     * splash screen.
     */
    public static void show (BaseActivity activity, String bannerID){
        BookMatchingDialog dialog = new BookMatchingDialog();
        dialog.bannerID = bannerID;
        dialog.activity = activity;
        dialog.show(activity.getSupportFragmentManager(), "BookMatchingDialog");
    }

    /**
     * Does nothing when the context is not a BaseActivity.
     */
    public static void showFromContext(Context context, String bannerID) {
        if (context instanceof BaseActivity) show((BaseActivity) context, bannerID);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_book_mathcing_layout, container, false);

        initView();

        // The window gets no title bar and a transparent background, so only the layout's own
        // shape is drawn.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        return rootView;
    }

    private void initView(){
        setCancelable(false);

        iconImage = rootView.findViewById(R.id.iconImage);

        rootView.findViewById(R.id.btnQrLessonBook).setOnClickListener(this);
        rootView.findViewById(R.id.btnQrQuestionBook).setOnClickListener(this);
        rootView.findViewById(R.id.btnOkay).setOnClickListener(this);
        rootView.findViewById(R.id.btnCancel).setOnClickListener(this);
        rootView.findViewById(R.id.btnFinish).setOnClickListener(this);

        btnOkay = rootView.findViewById(R.id.btnOkay);
        etLessonQrCode = rootView.findViewById(R.id.etLessonQrCode);
        etQuestionQrCode = rootView.findViewById(R.id.etQuestionQrCode);
        etLessonQrCode = rootView.findViewById(R.id.etLessonQrCode);

        // AllCaps upper-cases whatever is typed into either field.
        etQuestionQrCode.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
        etLessonQrCode.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        HtmlTextView successView =  rootView.findViewById(R.id.tvSuccessMessage);
        HtmlTextView messageView =  rootView.findViewById(R.id.messageTextView);

        // For classroom 11 the info and success texts replace the word "Türkçe" with "Edebiyat".
        // Every other classroom keeps whatever the layout shows.
        if(AppPrefManager.getUserClassroom() == 11L){
            successView.setHTMLString(getString(R.string.book_mathching_success_text).replace("Türkçe", "Edebiyat"));
            messageView.setHTMLString(getString(R.string.book_mathching_info_text).replace("Türkçe", "Edebiyat"));
        }

        etLessonQrCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluates the OK button after every edit to either field.
                checkActivateButton();
            }
        });

        etQuestionQrCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkActivateButton();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnOkay:
                save();
                break;

            case R.id.btnQrQuestionBook:
            case R.id.btnQrLessonBook:
                // Both scan buttons share one branch. The flag is true only for the lesson button,
                // and request code 65 must match the check in onActivityResult.
                isGettingLessonQrCode = v.getId() == R.id.btnQrLessonBook;
                Intent intent = new Intent(getContext(), QRCodeReaderActivity.class);
                intent.putExtra("CHECKQRCODE", true);
                startActivityForResult(intent, 65);
                break;

            case R.id.btnCancel:
                dismiss();
                break;

            case R.id.btnFinish:
                logout();
                break;
        }
    }

    /**
     * Dismisses first, then clears the cache and empties the session id, and only then returns to
     * the splash screen.
     */
    private void logout(){
        dismiss();
        CacheManager.getManager().clear();
        AppPrefManager.setSID("");
        activity.navigateToSplash();
    }

    private void checkActivateButton(){
        String questionQRCODE = etQuestionQrCode.getText().toString().trim();
        String lessonQRCODE = etLessonQrCode.getText().toString().trim();

        // Example: a question code of "AB12CD34" (8 characters) and a lesson code of "XY" (2
        // characters) disable the button at 0.7 alpha. Two codes of 8 or more characters enable it
        // at full alpha.
        if(questionQRCODE.isEmpty() || lessonQRCODE.isEmpty()
                || lessonQRCODE.length() < 8
                || questionQRCODE.length() < 8){
            btnOkay.setAlpha(0.7f);
            btnOkay.setEnabled(false);
        } else {
            btnOkay.setAlpha(1.0f);
            btnOkay.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores cancelled scans, other request codes and results that carry no "qrCode" extra.
        if(resultCode != Activity.RESULT_OK || requestCode != 65 || !data.hasExtra("qrCode"))
            return;

        String qrCode = data.getExtras().getString("qrCode");

        // setText also fires that field's TextWatcher, so the button check runs there as well.
        if(isGettingLessonQrCode) etLessonQrCode.setText(qrCode);
        else etQuestionQrCode.setText(qrCode);

        checkActivateButton();
    }

    public void save() {
        String questionQRCODE = etQuestionQrCode.getText().toString().trim();
        String lessonQRCODE = etLessonQrCode.getText().toString().trim();

        // Identical codes are rejected with an info toast, and no request is sent.
        if(questionQRCODE.equals(lessonQRCODE)){
            ToastManager.show("Aynı Sınav kodunu 2 kere yazdın! Kontrol edip tekrar dene.", ToastType.INFO); return;
        }

        // The payload is lesson code first, for example "ABCD1234,EFGH5678".
        FrontEndAPI.saveBannerQRCode(lessonQRCODE + "," + questionQRCODE, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mResult) {
                // The body in mResult.response is parsed again as its own MBaseResult. Success
                // depends on that inner result, and the outer operationMessage is the fallback
                // error text.
                MBaseResult result = GsonManager.parse(mResult.response, MBaseResult.class);

                if(result != null && result.responseValueSuccess){
                    showSuccess();
                } else {
                    if (result != null && result.operationCode == HTTPStatusCode.incorrectQRCodes)
                        ToastManager.show("Sınav kodlarında hata var!\nKontrol edip tekrar dene.", ToastType.ERROR);
                    else
                        ToastManager.show(mResult.operationMessage, ToastType.ERROR);
                }
            }
        });
    }

    private void showSuccess(){
        // Swaps the code-entry panel for the success panel in place. The dialog stays open until
        // the user leaves it.
        rootView.findViewById(R.id.codeLay).setVisibility(View.GONE);
        rootView.findViewById(R.id.successLay).setVisibility(View.VISIBLE);

        iconImage.setBackgroundResource(R.drawable.lovely_dialog_success_icon);

        // The banner is marked complete without waiting for the response, which is ignored.
        FrontEndAPI.completeBanner(bannerID, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mResult) {}
        });

    }
}
