/*
 * Shows a dialog that renders question HTML in a CookieWebView. show stores the HTML and the
 * activity on a new dialog before displaying it. onCreateView inflates the layout and starts
 * loading the HTML into a hidden web view. The dialog then registers itself as the web view's
 * listener. A successful load reveals the content and removes the progress bar, while a failed
 * load closes the dialog.
 */
package com.velmevex.sebit.Controller.Student.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseDialog;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

public class QuestionPreviewDialog extends BaseDialog implements CookieWebView.OnCookieWebViewListener{

    private String questionHTML;
    private CookieWebView webView;

    public static void show(BaseActivity activity, String questionHtml){
        if(activity != null && activity.isSavedInstanceSafe()){
            QuestionPreviewDialog dialog = new QuestionPreviewDialog();
            dialog.questionHTML = questionHtml;
            dialog.activity = activity;
            dialog.show(activity.getSupportFragmentManager(), "questionPreviewDialog");
        }
    }

    /**
     * Runs after super.onStart so the dialog window exists; the width is stretched to the full
     * screen width.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(getDialog() == null)
            return;
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = DimentionManager.getScreenWidth();
        getDialog().getWindow().setAttributes(params);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_question_preview, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        webView = rootView.findViewById(R.id.webView);
        // Stays hidden behind the progress bar until didLoadUrl reports the page ready.
        webView.setVisibility(View.INVISIBLE);
        webView.loadHtml("QuestionPreview", questionHTML, 0);
        webView.setListener(this);
    }

    @Override
    public void didLoadUrl(String tag) {
        webView.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    @Override
    public void didFailToLoadUrl(String tag) {
        dismiss();
    }
}
