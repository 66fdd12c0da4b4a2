/*
 * Shows a login web page inside a WebView and hands the token that page's JavaScript reports to
 * ApiLoginFlow. onCreate builds the view in initViews before initDefaultCookie runs, because
 * initDefaultCookie clears cookies, sets three cookies for the .eba.gov.tr domain and then calls
 * loadUrl on that view. The page calls ebaPortal on the bridge object registered under
 * ContentSystemJavascriptInterface. That call is moved to the UI thread, the WebView's current URL
 * is checked with isEbaPage, and only then does didGetMToken destroy the WebView and start the
 * login flow.
 */
package com.velmevex.sebit.Controller.Common.LoginGroup.Ades;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Network.Flows.ApiLoginFlow;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;

import java.util.Locale;

public class AdesLoginActivity extends BaseActivity {

    private WebView adesLoginWebView;

    private final boolean isTibesLogin = false;
    private final boolean isBetaLogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ades_login);

        hideActionBar();
        this.initViews();
        this.initDefaultCookie();

        // Remote DevTools debugging of WebViews is turned on only when the app's debug-mode
        // preference is set.
        if (AppPrefManager.getDebugMode()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    protected void initViews() {
        adesLoginWebView = findViewById(R.id.adesLoginWebView);
        adesLoginWebView.getSettings().setJavaScriptEnabled(true);
        adesLoginWebView.getSettings().setLoadWithOverviewMode(true);
        adesLoginWebView.getSettings().setUseWideViewPort(true);
        // Appends a marker to the default user agent so the loaded page can tell its requests come
        // from this app.
        adesLoginWebView.getSettings().setUserAgentString(adesLoginWebView.getSettings().getUserAgentString() + " adesMobile");
        adesLoginWebView.setWebViewClient(client);
        adesLoginWebView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach the bridge object under this name, and only its @JavascriptInterface
        // methods can be called from JavaScript.
        adesLoginWebView.addJavascriptInterface(new EBALoginJavaInterface(), "ContentSystemJavascriptInterface");
    }

    private final WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {


            // Returning false lets the WebView load every navigation itself instead of handing it
            // to another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {


        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            Log.e("onPageCommitVisible", "onPageCommitVisible");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    };

    public void initDefaultCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookies runs asynchronously and reports through this callback, which does
        // nothing here.
        cookieManager.removeAllCookies(result -> {

        });

        // A leading-dot domain makes the cookie apply to that domain and its subdomains.
        cookieManager.setCookie(".eba.gov.tr", "giris=true;");
        cookieManager.setCookie(".eba.gov.tr", "firebase_token=;");
        cookieManager.setCookie(".eba.gov.tr", "os_type=android");

        adesLoginWebView.loadUrl("https://giris.eba.gov.tr/EBA_GIRIS/adestek.jsp");
    }

    /**
     * Reads the cookie header string for siteName and returns the text after the first '=' in the
     * first pair whose text contains cookieName, or null if none matches. For example, "a=1;
     * token=xyz" with "token" gives "xyz", and only the text between the first and second '=' is
     * returned.
     */
    public String getCookie(String siteName, String cookieName) {
        String value = null;
        CookieManager cookieManager = CookieManager.getInstance();

        String cookie = cookieManager.getCookie(siteName);
        for (String singleCookie : cookie.split(";")) {
            if (singleCookie.contains(cookieName)) {
                value = singleCookie.split("=")[1];
                break;
            }
        }
        return value;
    }

    // Called from the login page's JavaScript once the token is available.
    public class EBALoginJavaInterface {
        @JavascriptInterface
        public void ebaPortal(String token) {
            // JavaScript interface methods run on a WebView background thread, so the WebView is
            // read only after posting to the UI thread.
            AdesLoginActivity.this.runOnUiThread(() -> {
                if (isEbaPage(adesLoginWebView.getUrl())) {
                    didGetMToken(token);
                }
            });
        }
    }

    private boolean isEbaPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !"https".equalsIgnoreCase(uri.getScheme())) {
            return false;
        }
        // Locale.ROOT keeps the lower-casing independent of the device language.
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("eba.gov.tr") || host.endsWith(".eba.gov.tr");
    }

    public void didGetMToken(String mToken) {
        // The WebView is destroyed before the login flow starts, so it can't be used after this
        // call.
        adesLoginWebView.destroy();
        new ApiLoginFlow(AdesLoginActivity.this, false, mToken);
    }

}
