/*
 * Shows a common exam's directive text in a web view and leads the user through a confirmation
 * chain before the exam starts. show stores the application and directive on a new instance.
 * initView fills the HTML container template and labels the start button from the exam's state.
 * When directiveResult.startButton allows it, pressing start opens a warning dialog, then
 * CommonExamBeforeExamStartDialog, and after acceptance builds a MainExamHolder with a completion
 * callback. The web view belongs to this dialog and is destroyed in onDestroy.
 */
package com.velmevex.sebit.Controller.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.Model.MCommonExamDirectiveResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.GlobalVariables;

import java.util.ArrayList;

public class CommonExamInfoDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept as a field so onDestroy can destroy it.
     */
    private CookieWebView webView;
    private MCommonExamApplication examApplication;
    private MCommonExamDirectiveResult directiveResult;

    public static void show(BaseActivity activity, MCommonExamApplication examApplication, MCommonExamDirectiveResult directiveResult) {

        // Nothing is shown when there is no activity or isSavedInstanceSafe() reports false.
        if (activity == null || !activity.isSavedInstanceSafe())
            return;

        CommonExamInfoDialog dialog = new CommonExamInfoDialog();
        dialog.activity = activity;
        dialog.examApplication = examApplication;
        dialog.directiveResult = directiveResult;
        dialog.fullWidth = true;

        dialog.show(activity.getSupportFragmentManager(), "commonExamInfoDialog");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_common_exam_info_layout, container, false);

        initView();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // webView stays null when initView returned early for a missing directive, hence the
        // check.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizing is done in onStart, once the dialog window exists. It uses 95% by 75% of the
        // screen; for example, 720 x 1280 gives 684 x 960.
        if (getDialog() == null)
            return;

        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();

        params.width = (int) (DimentionManager.getScreenWidth() * 0.95);
        params.height = (int) (DimentionManager.getScreenHeight() * 0.75);
        getDialog().getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    private void initView() {

        // Without a directive there is nothing to render, so the dialog closes itself.
        if (directiveResult == null) {
            dismiss();
            return;
        }

        webView = rootView.findViewById(R.id.webView);
        TextView titleTextView = rootView.findViewById(R.id.titleTextView);
        rootView.findViewById(R.id.cancelButton).setOnClickListener(this);
        rootView.findViewById(R.id.startExamButton).setOnClickListener(this);

        TextView startButton = rootView.findViewById(R.id.startExamButton);
        // A disabled start is only dimmed to half opacity; the button stays clickable, and onClick
        // checks startButton again.
        if (!directiveResult.startButton) {
            startButton.setAlpha(.5f);
        }

        // Time-limited exams for corporate users whose corpIsActive flag is false get their own
        // first-start label. In both branches isStarted() chooses between the first-start text and
        // the continue text.
        if (examApplication.timeLimited && !examApplication.corpIsActive && AppPrefManager.isUserCorp()) {
            startButton.setText(!examApplication.isStarted() ? "CANLI SINAVI BAŞLAT" : "DEVAM ET");
        } else {
            startButton.setText(!examApplication.isStarted() ? "DEVAM" : "DEVAM ET");
        }

        webView.setQuestionPreview(false);

        // String.replace throws NullPointerException on a null replacement, so a missing directive
        // becomes empty text.
        if (directiveResult.directive == null)
            directiveResult.directive = "";

        // [body] is filled first, so any [VELMEVEX_ISPURL] or [VELMEVEX_PLAYER] placeholders
        // inside the directive text are replaced too.
        String src = AppPrefManager.getTrialExamDirectiveHtmlContainer().replace("[body]", directiveResult.directive);
        String src2;
        if (GlobalVariables.isBeta) {
            src2 = src.replace("[VELMEVEX_ISPURL]", AppPrefManager.getISPUrl());
        } else
            src2 = src.replace("[VELMEVEX_ISPURL]", "https://cdnpub.example/player/");
        String src3 = src2.replace("[VELMEVEX_PLAYER]", AppPrefManager.getVelmevexPLayerUrl());

        // Relative references in the directive resolve against the site URL given as the base.
        webView.loadDataWithBaseURL(AppPrefManager.getVelmevexSiteUrl(), src3, "text/html", "utf-8", null);

        webView.setHorizontalScrollBarEnabled(false);

        titleTextView.setText(examApplication.title + " için Açıklamalar");

        webView.disableTouch();

        webView.setListener(new CookieWebView.OnCookieWebViewListener() {
            @Override
            public void didLoadUrl(String url) {
                // The view is made visible only after the page has loaded.
                webView.setVisibility(View.VISIBLE);

                // Each script adjusts padding on an element found by id and runs as a separate
                // evaluation. If an id is absent, getElementById returns null and only that script
                // fails.
                webView.evaluateJavascript("document.getElementById(\"before-exam-popup\").style.padding = \"5px\";", null);
                webView.evaluateJavascript("document.getElementById(\"directive-container\").style.padding = \"10px\";", null);
                webView.evaluateJavascript("document.getElementById(\"directive-container\").style.paddingRight = \"25px\";", null);
            }

            @Override
            public void didFailToLoadUrl(String url) {
                // A failed load closes the dialog instead of leaving an empty page.
                CommonExamInfoDialog.this.dismiss();
            }
        });

    }

    /**
     * Any click first closes this dialog. For the start button with startButton true, a warning
     * follows: tag 0 continues to the before-start dialog and tag 1 only closes. A dimmed start
     * button therefore just closes.
     */
    @Override
    public void onClick(View v) {

        dismiss();

        if (v.getId() == R.id.startExamButton) {
            if (directiveResult.startButton) {

                ArrayList<LovelyDialogButton> dialogButtons = new ArrayList<>();
                dialogButtons.add(new LovelyDialogButton(R.string.continue_up, R.drawable.blue_button_background, 0));
                dialogButtons.add(new LovelyDialogButton(R.string.cancel_up, R.drawable.blue_button_background_bordered, 1));

                LovelyDialog.show(activity, LovelyDialogType.warning, R.string.warning, R.string.common_exam_start_warning_message, dialogButtons, new LovelyDialogOnClickListener() {
                    @Override
                    public void onClick(int tag) {
                        switch (tag) {
                            case 0: {
                                dismiss();

                                showBeforeExamStartDialog();
                            }
                            break;
                            case 1: {
                                dismiss();
                            }
                            break;
                        }
                    }
                });
            }
        } else {
            dismiss();
        }

    }

    /**
     * An accepted choice starts the exam through startExam, and a refusal closes.
     */
    private void showBeforeExamStartDialog() {

        CommonExamBeforeExamStartDialog.show(activity, new CommonExamBeforeExamStartDialog.OnStartExamListener() {
            @Override
            public void startExam(boolean accept) {
                if (accept) {
                    CommonExamInfoDialog.this.startExam();
                } else
                    dismiss();
            }
        });
    }

    /**
     * The holder gets the exam application, the host activity and true. Its callback hides the
     * activity's progress dialog and, on failure, clears AppDelegate's shared mainExamHolder
     * reference.
     */
    private void startExam() {
        new MainExamHolder(examApplication, activity, true, new MainExamHolder.OnExamStartListener() {
            @Override
            public void onSuccess(boolean isSucceed) {
                activity.dismissProgressDialog();
                if (!isSucceed) {
                    AppDelegate.getAppDelegate().mainExamHolder = null;
                }
                dismiss();
            }
        });
    }

}
