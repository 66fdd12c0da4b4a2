/*
 * Shows the meeting's recording-management web page, with a progress bar that follows page loads.
 * onCreateView wires the back button, hides the bar and turns on JavaScript, zoom and automatic
 * images on top of the shared security settings. The WebViewClient shows the bar when a page
 * starts and hides it when the page finishes, and the WebChromeClient feeds the percentages in
 * between. Each onResume takes the URL from the current conference context and loads it, so the
 * page loads again every time the screen comes back to the foreground.
 */
package com.belrozo.videobox.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.utils.ZmSecurityUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.videomeetings.R;

/**
 * web view to show the recording management page of the meeting
 */
public class CrmWebViewFragment extends ZMDialogFragment implements
        View.OnClickListener {
    /**
     * Null until onCreateView has run, which is why onResume checks it.
     */
    private WebView webView;
    private ProgressBar progressBar;
    private Button backButton;

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not applied here.
        View view = inflater.inflate(R.layout.zm_conf_crm, null);
        webView = view.findViewById(R.id.webviewPage);
        backButton = view.findViewById(R.id.btnBack);
        progressBar = view.findViewById(R.id.webLoadingProgress);

        backButton.setOnClickListener(this);

        // The bar stays hidden until onPageStarted calls showLoading.
        progressBar.setVisibility(View.GONE);

        // isInEditMode is true only inside the layout editor, where the settings are skipped.
        if (!view.isInEditMode()) {
            // The shared helper configures the settings first, and the lines below then turn
            // features on for the object it returns.
            WebSettings settings = ZmSecurityUtils.configWebSettings(webView.getSettings());
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setLoadsImagesAutomatically(true);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(view, newProgress);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            ConfMgr confMgr = ConfMgr.getInstance();
            CmmConfContext confContext = confMgr.getConfContext();
            // With no conference context nothing is loaded, and the WebView keeps whatever it
            // already shows.
            if (null == confContext) {
                return;
            }

            String url = confContext.getRecordingManagementURL();
            // A null or empty URL is skipped.
            if (!ZmStringUtils.isEmptyOrNull(url)) {
                webView.loadUrl(url);
            }
        }
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        // Progress is reset to 0 for each new page, so the bar does not start at the previous
        // page's value.
        progressBar.setProgress(0);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Returns without effect for a null activity; otherwise it opens the screen for the session
     * with the given request code and no arguments.
     */
    public static void start(final ZMActivity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        ZmContextGroupSessionType sessionTypeContext = ZmContextGroupSessionType.CONF_NORMAL;

        SimpleActivity.showForSession(activity, 2, CrmWebViewFragment.class.getName(),
                null, requestCode, 0, false, 0);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btnBack) {
            closeFragment();
        }

    }

    private void updateProgress(final WebView view, int percent) {
        // Only values strictly between 0 and 100 are shown, for example 45 shows 45, while 0 and
        // 100 both reset the bar to 0, and onPageFinished then hides it.
        if (percent < 100 && percent > 0) {
            progressBar.setProgress(percent);
        } else {
            progressBar.setProgress(0);
        }
    }

    private void closeFragment() {
        dismiss();
    }

}
