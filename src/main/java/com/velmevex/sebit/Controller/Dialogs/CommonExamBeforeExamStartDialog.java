/*
 * Shows a non-cancellable, full-width dialog that renders a stored HTML notice in a web view
 * before an exam and reports the user's choice through OnStartExamListener. The dialog's content
 * stays at its layout visibility until the page loads. Then the window is resized and the
 * container is revealed. Cancel reports false. Start reports true at once, except inside
 * TTStudentTabbarActivity, where showOneTimesLastDialog may first open a settings dialog depending
 * on a session flag.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Student.Activities.TTStudentTabbarActivity;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.GlobalVariables;

import java.util.ArrayList;

public class CommonExamBeforeExamStartDialog extends BaseDialog {

    /**
     * Receives the user's decision; when it is null both buttons only close the dialog.
     */
    private OnStartExamListener listener;

    /**
     * Fields are set on the new instance before show, so they are in place when onCreateView runs;
     * setCancelable(false) leaves the two buttons as the only way to close it.
     */
    public static void show(BaseActivity activity, OnStartExamListener listener) {
        CommonExamBeforeExamStartDialog dialog = new CommonExamBeforeExamStartDialog();
        dialog.activity = activity;
        dialog.listener = listener;
        dialog.fullWidth = true;
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "CommonExamBeforeExamStartDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_common_exam_before_start_layout, container, false);

        initView();

        return rootView;
    }

    private void initView() {

        final CookieWebView webView = rootView.findViewById(R.id.webView);
        webView.setQuestionPreview(false);

        // The stored HTML template has its [VELMEVEX_ISPURL] and [VELMEVEX_PLAYER] placeholders filled
        // before loading. Beta builds take the ISP URL from preferences; other builds use the
        // fixed CDN address.
        String src = AppPrefManager.getTrialExamBeforeStartExamInfoDialogHtml();

        String src2;
        if (GlobalVariables.isBeta)
            src2 = src.replace("[VELMEVEX_ISPURL]", AppPrefManager.getISPUrl());
        else
            src2 = src.replace("[VELMEVEX_ISPURL]", "https://cdnpub.example/player/");
        String src3 = src2.replace("[VELMEVEX_PLAYER]", AppPrefManager.getVelmevexPLayerUrl());

        // The page is loaded with a null base URL, unlike CommonExamInfoDialog, which passes the
        // site URL.
        webView.loadDataWithBaseURL(null, src3, "text/html", "utf-8", null);
        webView.disableTouch();

        webView.setListener(new CookieWebView.OnCookieWebViewListener() {
            @Override
            public void didLoadUrl(String url) {
                // The load callback can arrive after the dialog is gone, when getDialog() returns
                // null.
                if (getDialog() == null)
                    return;

                ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();

                // The window becomes 95% of the screen width and 75% of its height, truncated by
                // the int cast; for example, a 1080 x 2400 screen gives 1026 x 1800.
                params.width = (int) (DimentionManager.getScreenWidth() * 0.95);
                params.height = (int) (DimentionManager.getScreenHeight() * 0.75);
                // getAttributes returns WindowManager.LayoutParams, so the cast restores that type
                // and setAttributes applies the new size.
                getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);

                rootView.findViewById(R.id.layAllDialog).setVisibility(View.VISIBLE);
            }

            @Override
            public void didFailToLoadUrl(String url) {

            }
        });

        rootView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusal is reported before closing, and a null listener just closes.
                if (listener != null)
                    listener.startExam(false);
                dismiss();
            }
        });

        rootView.findViewById(R.id.btnStartExam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a listener the Start button only closes the dialog, and the settings
                // step is skipped as well.
                if (listener != null) {
                    // Only the student tab-bar host goes through the settings step; any other host
                    // is told to start immediately.
                    if (getActivity() instanceof TTStudentTabbarActivity)
                        showOneTimesLastDialog();
                    else
                        listener.startExam(true);
                }

                // This dialog closes right away, while a dialog opened by showOneTimesLastDialog
                // stays up and notifies the listener later from its own callback.
                dismiss();
            }
        });

    }

    /**
     * The session user's trialExamPackageSettingsPopup flag decides the path. When it is set, the
     * exam is accepted at once. When it is unset, TTUpdateYerlestirmePuaniDialog is shown, and a
     * true result from it leads to an info dialog.
     */
    private void showOneTimesLastDialog() {

        boolean isShowConfigDialog = AppDelegate.getSession().user.trialExamPackageSettingsPopup;

        if (!isShowConfigDialog) {

            TTUpdateYerlestirmePuaniDialog.show(activity, new TTUpdateYerlestirmePuaniDialog.OnStartExamListener() {
                @Override
                public void startExam(boolean hasError) {

                    // A true argument leads to the info dialog and eventually to acceptance; false
                    // only calls dismiss() and does not notify the listener.
                    if (hasError) {
                        ArrayList<LovelyDialogButton> dialogButtons = new ArrayList<>();
                        dialogButtons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 1));
                        LovelyDialog.show(activity, LovelyDialogType.info, "Bilgi", "Bilgileriniz kaydedildi. Değiştirmek istediğinde  PROFİL sayfanda düzenleyebilirsin", dialogButtons, new LovelyDialogOnClickListener() {
                            @Override
                            public void onClick(int tag) {
                                // The flag is written through FrontEndAPI and into the session, so
                                // later starts in this session skip the settings dialog.
                                FrontEndAPI.updateConfigTrialExamPackageSettingsPopupInfo(true);
                                AppDelegate.getSession().user.trialExamPackageSettingsPopup = true;

                                // hasError is true on this path, so this reports acceptance.
                                listener.startExam(hasError);
                            }
                        });
                    } else
                        dismiss();
                }
            });
        } else
            listener.startExam(true);
    }

    /**
     * accept is true to begin the exam and false when the user cancels.
     */
    public interface OnStartExamListener {
        void startExam(boolean accept);
    }

}
