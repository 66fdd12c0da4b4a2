/*
 * Shows a fixed web page in a WebView with JavaScript enabled, keeps a progress dialog up until
 * the page finishes loading, and closes the screen if loading reports an error.
 */
package com.velmevex.sebit.Controller.Common.LoginGroup;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.R;

public class GetInformationActivity extends BaseActivity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_information);

        showBackButton();
        initViews();
        loadWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the WebView when the activity goes away releases the resources it holds.
        webView.destroy();
    }

    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.webView);
    }

    private void loadWebView() {
        showProgressDialog(false);
        webView.loadUrl("https://www.info.example/about");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The dialog is dismissed before finish so it is not left showing over a closed
                // screen.
                dismissProgressDialog();
                finish();
            }
        });
    }
}
