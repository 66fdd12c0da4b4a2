/*
 * Shows, inside a dialog fragment, the web page whose URL comes from PTApp's open-source URL
 * lookup, with a back button and a load progress bar. onCreateView builds the WebView and attaches
 * two clients: one shows the bar when a page starts loading and hides it when loading finishes,
 * and the other feeds it percentages while loading. onResume loads the URL, so it depends on
 * onCreateView having set the WebView first. The back button goes through closeSelf and dismiss to
 * finishFragment(true).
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
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.helper.FlavorFeatureMgrJava;
import com.belrozo.videobox.helper.chat.ChatActionHelper;
import com.belrozo.videobox.ptapp.PTApp;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmSecurityUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.videomeetings.R;

public class OpenSourceFragment extends ZMDialogFragment implements View.OnClickListener {
    private static final String LOG_TAG = "OpenSourceFragment";
    private WebView webView;
    private View backButton;
    private ProgressBar progressBar;

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            closeSelf();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_open_source, null);
        webView = (WebView) view.findViewById(R.id.webviewPage);
        backButton = view.findViewById(R.id.btnBack);
        progressBar = view.findViewById(R.id.webLoadingProgress);
        backButton.setOnClickListener(this);
        // The bar stays hidden until the first onPageStarted makes it visible.
        progressBar.setVisibility(View.GONE);
        // Skipped in the layout editor's preview, where the WebView settings are not configured.
        if (!view.isInEditMode()) {
            // Starts from the settings returned by configWebSettings, then turns on JavaScript,
            // zoom and automatic image loading on top of them.
            WebSettings settings = ZmSecurityUtils.configWebSettings(webView.getSettings());
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setLoadsImagesAutomatically(true);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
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

        // webView is null until onCreateView has run.
        if (webView != null) {
            // The URL is fetched and loaded on every resume, so the page reloads each time the
            // fragment returns to the foreground. A null or empty URL loads nothing.
            String licenses = getLicenseUrl();
            if (!ZmStringUtils.isEmptyOrNull(licenses)) {
                ZMLog.d(LOG_TAG, "open source: " + licenses);
                webView.loadUrl(licenses);
            }
        }
    }

    private void closeSelf() {
        dismiss();
    }

    /**
     * Opens this fragment from the given fragment; does nothing if it is null.
     */
    public static void launch(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        // The bundle is empty because the fragment works out its URL itself in onResume.
        final Bundle bundle = new Bundle();

        SimpleActivity.show(fragment,
                OpenSourceFragment.class.getName(),
                bundle, 0, 3, 0);
    }


    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // Resets to 0 so a new load does not start from the previous page's progress.
        progressBar.setProgress(0);
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void updateProgress(WebView view, int progressInPercent) {
        // Only values strictly between 0 and 100 are shown. For example, 45 sets 45, while both 0
        // and 100 set 0, and onPageFinished hides the bar anyway.
        if (progressInPercent < 100 && progressInPercent > 0) {
            progressBar.setProgress(progressInPercent);
        } else {
            progressBar.setProgress(0);
        }
    }

    private String getLicenseUrl() {
        // extra stays empty unless the "intune" flavor feature is enabled. It is passed along with
        // the parameter from ChatActionHelper.
        String extra = "";
        if (FlavorFeatureMgrJava.isFeatureEnabled("intune")) {
            extra = "intune";
        }

        return PTApp.getInstance().getOpenSourceUrl(
                ChatActionHelper.getOpenSourceUrlParam(), extra);
    }
}
