/*
 * A WebView that loads the tablet login page or a one-time bridge URL, keeps navigation on the
 * login site's domain and exposes one Java bridge class to page script under two names. Bridge
 * calls arrive on a background thread, so most methods that touch the activity post their work to
 * the UI thread through the activity field, which the host must set before loadLogin. When a page
 * whose URL contains index finishes loading, its sid cookie is saved. A file picker request parks
 * its callback in mFilePathCallback until chosenFile delivers a result.
 */
package com.velmevex.sebit.Tablet;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.Meeting.StartMeetingFlow;
import com.velmevex.sebit.Controller.Common.PDFViewerActivity;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.GlobalVariables;
import com.velmevex.sebit.Utils.Utils;

import org.json.JSONObject;

public class TabletWebView extends WebView {
    public TabletMainActivity activity;
    /**
     * Pending callback from the page's file input; at most one is held, and it is cleared once a
     * value is delivered.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Last cookie string that getCookie read, reused when CookieManager has none for the site.
     */
    private String tempCookie = "";
    public TabletWebView(Context context) {
        super(context);
        init(context);
    }

    public TabletWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabletWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TabletWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * All four constructors end here. The user agent gets an AndroidTablet suffix, and the bridge
     * class is added twice as two separate instances, so script using either name reaches the same
     * methods.
     */
    private void init(Context context) {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUserAgentString(getSettings().getUserAgentString() + " AndroidTablet");
        addJavascriptInterface(new WebViewJavaInterface(), "VelmevexTabletInterface");
        addJavascriptInterface(new WebViewJavaInterface(), "ContentSystemJavascriptInterface");

        // Set custom WebViewClient and WebChromeClient
        setWebViewClient(client);
        setWebChromeClient(new ChromeClient());
    }

    private final WebViewClient client = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("LOAD URL",url);
            // A finished URL containing index triggers session capture: a non-empty sid is saved,
            // user info is requested, and when that succeeds it is requested again with no
            // listener.
            if(url.contains("index"))
            {
                String sid = getCookie(url,"sid");
                if(sid != null && !sid.isEmpty())
                {
                    AppPrefManager.setSID(sid);
                    UserAPI.getUserInfo(new OnRequestStatusListener() {
                        @Override
                        public void onGetResponse(boolean isSuccess) {
                            if(isSuccess)
                            {
                                UserAPI.getUserInfo(null);
                            }
                        }
                    });
                }

            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e("URL CANT LOADED",description);
        }
        @Override
        public void onPageCommitVisible(WebView view, String url) {
            Log.e("onPageCommitVisible","onPageCommitVisible");
        }
        // Returning true stops the WebView from loading the URL itself. The logout address
        // restarts the login flow, the book upload address opens the PDF viewer, and links to
        // other sites leave the view.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.equals("https://www.company.example/#logout"))
            {
                loadLogin();
                return true;
            }
            if(url.contains("https://exams.company.example/ExamSystem/bookupload/sendbookdata"))
            {
                openPdfViewer(url);
                return true;
            }
            // The bridge is kept to the web app's own domain: a link to another site opens in the browser
            if(url.startsWith("http") && !("." + Uri.parse(url).getHost()).endsWith(Utils.getDomain(GlobalVariables.getTabletLogin())))
            {
                Utils.openUrl(activity, url);
                return true;
            }
            // false lets the WebView itself load same-domain and non-http URLs.
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.e("shouldOverrideUrl", request.getUrl().toString());
            return shouldOverrideUrlLoading(view,request.getUrl().toString());
        }
    };

    /**
     * Cookies are wiped at once, but the load runs later on the UI thread. A bridgeUrl set on
     * AppDelegate is loaded instead of the login page and then cleared, so it is used once.
     */
    public void loadLogin() {
        CookieManager.getInstance().removeAllCookies(null);
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (AppDelegate.getAppDelegate().bridgeUrl != null) {
                        loadUrl(AppDelegate.getAppDelegate().bridgeUrl);
                    } else {
                        loadUrl(GlobalVariables.getTabletLogin());
                    }
                    activity.showProgressDialog(false);
                    AppDelegate.getAppDelegate().bridgeUrl = null;
                }
            });
        }
    }

    public class WebViewJavaInterface {
        @JavascriptInterface
        public void openLiveLesson(String liveLessonJson) {
            // Input that Gson cannot read parses to null, and the call is then ignored.
            final LiveLesson liveLesson = LiveLesson.parse(liveLessonJson);
            if(liveLesson == null) return;
            // The full URL carries the meeting token, so only the meeting id is logged
            Log.e("liveLesson", String.valueOf(liveLesson.meetingId));
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The meeting flow receives the full custom-scheme URL built by LiveLesson;
                    // the instance is not kept here.
                    StartMeetingFlow startMeetingFlow = new StartMeetingFlow(liveLesson.getUrlString(),activity,false);
                }
            });
        }
        @JavascriptInterface
        public void fileDownload() {

        }

        @JavascriptInterface
        public void OpenPdf(String pdfUrl){
            // Loads pdfUrl in this view, while downloadPdf opens the native viewer.
            loadUrl(pdfUrl);
        }

        @JavascriptInterface
        public void downloadPdf(String pdfUrl){
            openPdfViewer(pdfUrl);
        }

        @JavascriptInterface
        public void pageDidLoaded() {

        }

        @JavascriptInterface
        public void ClosePdf(String url) {
            if (canGoBack()) {
                goBack();
            }
        }

        @JavascriptInterface
        public void logout() {
            // Clears the stored id|key pair written by SetUserInfo, then returns to login.
            AppPrefManager.setUserInfo(null);
            loadLogin();
        }

        @JavascriptInterface
        public void GetUserInfo() {
            // The value is the user_id|user_key string saved by SetUserInfo, handed to the page's
            // kmli function on the UI thread.
            String info = AppPrefManager.getUserInfo();
            // Stored info is quoted as a JS string literal so it cannot inject script
            String jsFunction = "kmli([DATA])".replace("[DATA]", JSONObject.quote(info));
            activity.runOnUiThread(() -> evaluateJavascript(jsFunction, null));
        }

        @JavascriptInterface
        public void SetUserInfo(String user_id, String user_key) {
            // Both parts are joined into one preference string with a | separator.
            AppPrefManager.setUserInfo(user_id + "|" + user_key);
        }

        @JavascriptInterface
        public void Preloader(String status) {
            // Finds the activity from the view's own context rather than the activity field, so it
            // also works when that context is wrapped.
            BaseActivity act = scanForActivity(getContext());

            if(act != null)
            {
                Log.e("CONTEXT CLASS",act.getClass().getSimpleName());
                // Only hide, in any letter case, hides the dialog; any other status shows it.
                if(status.equalsIgnoreCase("hide"))
                {
                    runHidePreLoader(act);
                }
                else
                {
                    runShowPreLoader(act);
                }
            }
        }
        @JavascriptInterface
        public void hidePreloader(){
            BaseActivity act = scanForActivity(getContext());
            if(act != null)
            {
               Log.e("CONTEXT CLASS",act.getClass().getSimpleName());
               runHidePreLoader(act);
            }
        }

        /**
         * Follows ContextWrapper base contexts until it reaches a BaseActivity; returns null when
         * the chain ends without one.
         */
        private BaseActivity scanForActivity(Context cont) {
            if (cont == null)
                return null;
            else if (cont instanceof BaseActivity)
                return (BaseActivity)cont;
            else if (cont instanceof ContextWrapper)
                return scanForActivity(((ContextWrapper)cont).getBaseContext());

            return null;
        }

        /**
         * Dialog calls are posted to the activity's UI thread because bridge methods run off it.
         */
        public void runHidePreLoader(BaseActivity act) {
            act.runOnUiThread(() -> act.dismissProgressDialog());
        }

        public void runShowPreLoader(BaseActivity act) {
            act.runOnUiThread(() -> act.showProgressDialog(false));
        }

        @JavascriptInterface
        public void printback() {

        }

        @JavascriptInterface
        public void OpenQRScanner() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.openQRCode();
                }
            });

        }

        @JavascriptInterface
        public void OpenOpticForm() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.openOpticForm();
                }
            });
        }

        @JavascriptInterface
        public void openPhoneUI() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The deviceUI preference is set to phone before navigateToSplash runs.
                    AppPrefManager.setString("deviceUI","phone");
                    activity.navigateToSplash();
                }
            });

        }
        @JavascriptInterface
        public void printExam(final String json){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.printExam(json);
                }
            });
        }
    }
    /**
     * Delivers uri, or null for cancel, to the waiting file input once and then drops the
     * callback; further calls do nothing until a new request arrives.
     */
    public void chosenFile(Uri[] uri) {
        if(mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(uri);
            mFilePathCallback = null;
        }
    }
    /**
     * Returns the value of CookieName for siteName, or null. Example: for cookies a=1; sid=ab=c
     * and the name sid, the trimmed segment starts with sid=, and splitting at the first = gives
     * ab=c. When the manager has no cookies for the site, the last string read is written back to
     * it and used.
     */
    public String getCookie(String siteName, String CookieName) {
        String CookieValue = null;

        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(siteName);
        if(cookies == null && !tempCookie.isEmpty()) {
            cookieManager.setCookie(siteName,tempCookie);
            cookies = tempCookie;
        }

        if(cookies == null) return null;
        // Each successful read is cached for that fallback.
        tempCookie = cookies;

        for (String ar1 : cookies.split(";")) {
            if (ar1.trim().startsWith(CookieName + "=")) {
                CookieValue = ar1.split("=", 2)[1];
                break;
            }
        }
        return CookieValue;
    }
    public class ChromeClient extends WebChromeClient{
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An earlier request still waiting is completed with null first so it is not left
            // pending.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                activity.openFileChooser(intent);
            } catch (ActivityNotFoundException e){
                mFilePathCallback = null;
                // The stored callback is dropped, and false tells WebView that no chooser was
                // shown.
                return false;
            }
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            Log.d("MyApplication", cm.message() + " -- From line "
                    + cm.lineNumber() + " of "
                    + cm.sourceId());
            return super.onConsoleMessage(cm);
        }
    }
    /**
     * The file name comes from the id query parameter: ?id=42 gives 42.pdf, and a URL without id
     * gives null.pdf.
     */
    public void openPdfViewer(String url)
    {
        Uri uri = Uri.parse(url);
        PDFViewerActivity.showPdf(activity,url,"",uri.getQueryParameter("id")+".pdf",false);
    }
}
