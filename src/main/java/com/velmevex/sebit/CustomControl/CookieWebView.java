/*
 * Hosts embedded web content, logs the user's session into it, and bridges that content to native
 * screens. Outside the layout editor preview, construction enables JavaScript and adds a suffix to
 * the user agent. It also plants one "sid" cookie on each configured host, installs the page
 * client and exposes a JavaScript interface named ContentSystemJavascriptInterface. Native code
 * pushes HTML through the loadHtml overloads and template loaders, and sends events into the page
 * by evaluating MobileCommunicationEvents, selectTag or completeTag calls. The page calls back
 * through the interface, whose methods move onto the main thread before touching views or
 * activities, while the rapid-read and drawing callbacks run directly on the calling thread. The
 * listener fields are shared by the page client and the interface, and each is null-checked before
 * it is called.
 */
package com.velmevex.sebit.CustomControl;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.PrinterExamActivity;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.MEventRapidReadClosed;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.AppSessionManager;
import com.velmevex.sebit.Utils.GlobalVariables;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

public class CookieWebView extends WebView {

    /**
     * When true, a finished page is reported to listener.didLoadUrl instead of running an injected
     * script.
     */
    public boolean isUrl = false;
    public boolean isForPrinter = false;
    /**
     * With isUrl and isQuestionPreview both false, this skips the image load detector. For
     * example, isVideoTag true means nothing runs when the page finishes.
     */
    public boolean isVideoTag = false;
    /**
     * Set through setQuestionPreview; chooses the question script path in onPageFinished.
     */
    private boolean isQuestionPreview;
    /**
     * Receives load success and failure from the page client, and also the empty-URL load signal
     * sent by runHidePreLoader.
     */
    private CookieWebView.OnCookieWebViewListener listener;
    private CookieWebView.OnCookieWebViewTagListener tagListener;
    private CookieWebView.OnWebViewChooseAnswerListener answerListener;
    private CookieWebView.RapidReadClosedListener rapidReadClosedListener;
    private CookieWebView.DrawingToolDataListener drawingToolDataListener;
    private String loadedUrl;

    /**
     * One client serves every load, so the flags decide what happens at the moment a page
     * finishes, not at the moment it was requested.
     */
    private final WebViewClient client = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!isUrl) {
                if (!isQuestionPreview) {
                    if(!isVideoTag)
                        runImageLoadDetector();
                } else {
                    runQuestionImageRefactor();
                }
            } else {
                // Only URL mode reports completion here; in HTML mode completion reaches the
                // listener when the page calls hidePreloader.
                if (listener != null)
                    listener.didLoadUrl(url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Failures are logged and forwarded whatever the mode flags are.
            Log.e("URL CANT LOADED", description);
            if (listener != null)
                listener.didFailToLoadUrl(failingUrl);
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            Log.e("onPageCommitVisible", "onPageCommitVisible");
        }
    };

    public CookieWebView(Context context) {
        super(context);
        // The isInEditMode guard keeps the layout editor preview away from preferences, cookies
        // and session singletons; every constructor repeats it.
        if (!isInEditMode())
            initView(context);
    }

    public CookieWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            initView(context);
    }

    public CookieWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            initView(context);
    }

    public CookieWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode())
            initView(context);
    }

    /**
     * Call this before loading, since only the flag value at page finish counts. True also turns
     * built-in zoom off; false leaves zoom as it was.
     */
    public void setQuestionPreview(boolean isPreview) {
        this.isQuestionPreview = isPreview;
        if (isPreview)
            enableDisableZoom(false);
    }

    public void setListener(CookieWebView.OnCookieWebViewListener listener) {
        this.listener = listener;
    }

    public void setTagListener(CookieWebView.OnCookieWebViewTagListener tagListener) {
        this.tagListener = tagListener;
    }

    public void setAnswerListener(OnWebViewChooseAnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setRapidReadClosedListener(CookieWebView.RapidReadClosedListener rapidReadClosedListener) {
        this.rapidReadClosedListener = rapidReadClosedListener;
    }

    public void setDrawingToolDataListener(CookieWebView.DrawingToolDataListener drawingToolDataListener) {
        this.drawingToolDataListener = drawingToolDataListener;
    }

    /**
     * Settings, cookies, the client and the bridge are all installed before any load, so the first
     * page already carries the session cookie and can reach the interface.
     */
    private void initView(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        // Remote debugging of web contents follows the app's debuggable flag, so it is on only in
        // debuggable builds.
        WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        CookieManager cookieManager = CookieManager.getInstance();
        // The user agent suffix depends on AppConfig.isAppAdes(), which lets the server tell the
        // app variants apart.
        if (AppConfig.isAppAdes()) {
            settings.setUserAgentString(settings.getUserAgentString() + " adesMobile");
        } else {
            settings.setUserAgentString(settings.getUserAgentString() + " mobileDevice");
        }
        AppSessionManager session = AppDelegate.getSession();
        Uri uri = Uri.parse(AppSessionManager.getExamSystemUrl());
        // The same "sid=<stored id>;" string is written for every host below.
        String m_cCookie = "sid=" + AppPrefManager.getSID() + ";";
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // getDomain turns each URL into a leading-dot host, so the cookie also applies to that
        // host's subdomains.
        cookieManager.setCookie(getDomain(AppSessionManager.getExamSystemUrl()), m_cCookie);

        // The session cookie is shared with every content host the web view may load
        cookieManager.setCookie(getDomain(AppPrefManager.getFrontendUrl()), m_cCookie);
        cookieManager.setCookie(getDomain(session.getFileServerUrl()), m_cCookie);
        cookieManager.setCookie(getDomain(GlobalVariables.getVelmevexUrl()), m_cCookie);
        cookieManager.setCookie(getDomain(AppPrefManager.getVelmevexSiteUrl()), m_cCookie);
        cookieManager.setCookie(".test-domain.example", m_cCookie);
        // Third-party cookies are accepted for this view, so resources from these hosts embedded
        // under another host still send sid.
        cookieManager.setAcceptThirdPartyCookies(this, true);
        this.setWebViewClient(client);
        // Page scripts must use this exact name to reach the @JavascriptInterface methods of
        // CookieWebViewJavaInterface.
        this.addJavascriptInterface(new CookieWebViewJavaInterface(), "ContentSystemJavascriptInterface");

    }

    public void enableDisableZoom(boolean enableZoom) {
        WebSettings settings = this.getSettings();
        settings.setBuiltInZoomControls(enableZoom);
    }

    /**
     * The overloads chain as follows: no course name, then unescaping of closing span tags with a
     * bottom margin of 30, then wrapping into a full document.
     */
    public void loadHtml(String htmlCodes) {
        loadHtml(null, htmlCodes);
    }

    public void loadHtml(String courseName, String htmlCodes) {
        // Only escaped closing span tags are restored; for example "a&lt;/span&gt;" becomes
        // "a</span>". Other escaped tags stay as they are.
        htmlCodes = htmlCodes.replace("&lt;/span&gt;", "</span>");
        loadHtml(courseName, htmlCodes, 30);
    }

    public void loadHtml(String courseName, String htmlCodes, int bottomMargin) {
        String fullHTML = Utils.createFullyWorkingHtml(courseName, htmlCodes, bottomMargin, null);
        // The site URL is the base, so relative links and cookies resolve against that host; the
        // last argument is only the history URL.
        this.loadDataWithBaseURL(GlobalVariables.getVelmevexUrl(), fullHTML, "text/html", "utf-8", "https://www.content-site.example");
    }

    public void loadVideoTagHtml(String data) {

        // The template comes from preferences. String.replace swaps every [JSON_DATA] marker for
        // data, inserted verbatim.
        String html = AppPrefManager.getVideoTagHtml();
        html = html.replace("[JSON_DATA]", data);
        this.loadDataWithBaseURL(GlobalVariables.getVelmevexUrl(), html, "text/html", "utf-8", GlobalVariables.getVelmevexUrl());
    }

    public void loadEksiklerimHtml(String data) {

        String html = AppPrefManager.getEksiklerimHtml();
        html = html.replace("[JSON_DATA]", data);
        this.loadDataWithBaseURL(GlobalVariables.getVelmevexUrl(), html, "text/html", "utf-8", GlobalVariables.getVelmevexUrl());
    }

    /**
     * Consuming long clicks suppresses the selection and context menu; zoom is disabled along with
     * them.
     */
    public void disableTouch() {
        setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View view) {
                return true;
            }
        });
        enableDisableZoom(false);
        setLongClickable(false);
        setHapticFeedbackEnabled(false);
    }

    private String getDomain(String url) {
        Uri uri = Uri.parse(url);
        return ("." + uri.getHost()).replace("www.", "");
    }

    /**
     * Runs after each non-preview, non-video HTML page finishes; the script text is kept in
     * preferences.
     */
    private void runImageLoadDetector() {
        String js = AppPrefManager.getJSForNoneQuestionWebView();

        this.evaluateJavascript(js, null);
    }

    private void runQuestionImageRefactor() {

        String js = AppPrefManager.getQuestionRefactorJs();
        js = "";
        this.evaluateJavascript(js, null);
    }

    /**
     * For example, choice 2 evaluates MobileCommunicationEvents('selectedChoice_2'). The page must
     * define that function, or nothing happens.
     */
    public void changeQuestionAnswer(int choice) {
        this.evaluateJavascript("MobileCommunicationEvents('selectedChoice_" + choice + "')", null);
    }

    /**
     * The boolean is written as true or false inside the event name.
     */
    public void changeDrawingToolOpenState(boolean isOpen) {
        this.evaluateJavascript("MobileCommunicationEvents('drawingToolOpenState_" + isOpen + "')", null);
    }

    /**
     * drawnData is placed inside single quotes as is.
     */
    public void setDrawingToolData(String drawnData) {
        this.evaluateJavascript("MobileCommunicationEvents('drawingToolSetData_" + drawnData + "')", null);
    }

    public void solveQuestion() {
        this.evaluateJavascript("MobileCommunicationEvents('solveFinish','')", null);
    }

    /**
     * Posting to the main looper lets this be called from any thread, including the bridge thread,
     * because evaluateJavascript must run on the UI thread.
     */
    public void selectTag(final String tagId) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            public void run() {
                String js = "selectTag('" + tagId + "')";
                evaluateJavascript(js, null);
            }
        });

    }

    public void completeTag(final String tagId) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            public void run() {
                String js = "completeTag('" + tagId + "')";
                evaluateJavascript(js, null);
            }
        });

    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        super.setBackgroundColor(backgroundColor);
        if (!isInEditMode()) {
            // Masking drops the alpha for the six-digit CSS colour; for example 0x80FF8800 becomes
            // "#FF8800".
            String value = String.format("#%06X", (0xFFFFFF & backgroundColor));
            // The page background changes only when a document is loaded; the view background is
            // set first either way.
            this.evaluateJavascript("document.body.style.background = '" + value + "'",null);
        }
    }

    /**
     * didLoadUrl comes from URL mode or, with an empty string, from hidePreloader;
     * didFailToLoadUrl comes from onReceivedError.
     */
    public interface OnCookieWebViewListener {
        void didLoadUrl(String url);

        void didFailToLoadUrl(String url);
    }

    public interface OnCookieWebViewTagListener {
        void didSelectTag(String tagId);

        void openExam(String examId);
    }

    public interface OnWebViewChooseAnswerListener {
        void didChooseChoice(int choice);
    }

    public interface RapidReadClosedListener {
        void rapidReadClosed(MEventRapidReadClosed eventRapidReadClosed);
    }

    public interface DrawingToolDataListener {
        void drawnData(String data);
    }

    /**
     * Page scripts invoke these methods on a WebView background thread, not on the UI thread, so
     * any work on views has to be posted.
     */
    public class CookieWebViewJavaInterface {

        /**
         * hidePreloader and hidepreloader behave the same, so pages can use either spelling.
         */
        @JavascriptInterface
        public void hidePreloader() {

            Activity activity = scanForActivity(getContext());
            if (activity != null) {
                Log.e("CONTEXT CLASS", activity.getClass().getSimpleName());
                runHidePreLoader(activity);
            }
        }

        @JavascriptInterface
        public void hidepreloader() {

            Activity activity = scanForActivity(getContext());
            if (activity != null) {
                Log.e("CONTEXT CLASS", activity.getClass().getSimpleName());
                runHidePreLoader(activity);
            }
        }

        @JavascriptInterface
        public void printProgress(String percent) {
            Log.i("tag_progress", "progress :" + percent);
        }

        @JavascriptInterface
        public void pageDidLoaded() {
        }

        /**
         * Posted to the main thread so the listener can update views directly.
         */
        @JavascriptInterface
        public void tagIsSelected(final String tagId) {

            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                public void run() {
                    if (tagListener != null) {
                        tagListener.didSelectTag(tagId);
                    }
                }
            });
        }

        @JavascriptInterface
        public void openExam(final String examId) {

            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                public void run() {
                    if (tagListener != null) {
                        tagListener.openExam(examId);
                    }
                }
            });

        }

        /**
         * Acts only when the hosting activity is a PrinterExamActivity; in any other activity the
         * call is ignored.
         */
        @JavascriptInterface
        public void printExam(String examID) {

            Activity activity = scanForActivity(getContext());
            if (activity == null || !(activity instanceof PrinterExamActivity))
                return;

            activity.runOnUiThread(() -> ((PrinterExamActivity)activity).printExam(examID));
        }

        /**
         * The page height is scaled by screen density; for example 200 at density 2.0 gives 400
         * px. The width is the full screen width, and the view gets new RelativeLayout params.
         */
        @JavascriptInterface
        public void resize(final float height) {
            Activity activity = scanForActivity(getContext());
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) (height *
                                getResources().getDisplayMetrics().density)));
                    }
                });
            }
        }

        /**
         * Reloads user info, then lets a BaseActivity host decide where to navigate.
         */
        @JavascriptInterface
        public void continueAdes() {
            Activity activity = scanForActivity(getContext());
            if (activity != null) {
                Log.e("CONTEXT CLASS", activity.getClass().getSimpleName());
                activity.runOnUiThread(() -> {
                    UserAPI.getUserInfo(user -> {
                        if (activity instanceof BaseActivity)
                            ((BaseActivity) activity).navigateUser();
                    });
                });
            }
        }

        /**
         * "null" in any case gives -1, and text that isn't a number gives -1 through the catch;
         * "3" gives 3. The view is made visible first, and only a BaseActivity host passes the
         * choice on.
         */
        @JavascriptInterface
        public void selectedChoice(String choiceIndex) {
            Activity activity = scanForActivity(getContext());
            activity.runOnUiThread(() -> {
                if (activity instanceof BaseActivity) {
                    setVisibility(VISIBLE);
                    if (answerListener != null) {
                        try {
                            if (choiceIndex.equalsIgnoreCase("null"))
                                answerListener.didChooseChoice(-1);
                            else
                                answerListener.didChooseChoice(Integer.parseInt(choiceIndex));
                        } catch (Exception ex) {
                            answerListener.didChooseChoice(-1);
                        }
                    }
                }
            });
        }

        /**
         * Shows an error toast with the page's message appended, then leaves the screen through
         * onBackPressed.
         */
        @JavascriptInterface
        public void errorMessage(String errorMessage) {
            Activity activity = scanForActivity(getContext());
            activity.runOnUiThread(() -> {
                if (activity instanceof BaseActivity) {
                    ToastManager.show("Bir hata meydana geldi. Lütfen tekrar deneyiniz!\n" + errorMessage, ToastType.ERROR);
                    ((BaseActivity) activity).onBackPressed();
                }
            });
        }

        /**
         * Runs on the bridge thread; MEventRapidReadClosed parses the raw message before the
         * listener gets it.
         */
        @JavascriptInterface
        public void event_rapidread_closed(String message) {
            if (rapidReadClosedListener != null)
                rapidReadClosedListener.rapidReadClosed(MEventRapidReadClosed.Companion.parse(message));
        }

        /**
         * The raw string is passed through unchanged, on the bridge thread.
         */
        @JavascriptInterface
        public void drawingToolData(String data) {
            if (drawingToolDataListener != null)
                drawingToolDataListener.drawnData(data);
        }

        /**
         * Unwraps ContextWrapper layers until it reaches an Activity; it returns null for a null
         * context or a chain with no Activity.
         */
        private Activity scanForActivity(Context cont) {
            if (cont == null)
                return null;
            else if (cont instanceof Activity)
                return (Activity) cont;
            else if (cont instanceof ContextWrapper)
                return scanForActivity(((ContextWrapper) cont).getBaseContext());

            return null;
        }

        /**
         * Dismisses a BaseActivity's progress dialog, then shows the view and reports an empty-URL
         * load to the listener.
         */
        public void runHidePreLoader(Activity activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity instanceof BaseActivity)
                        ((BaseActivity) activity).dismissProgressDialog();
                    if (listener != null) {
                        setVisibility(VISIBLE);
                        listener.didLoadUrl("");
                    }
                }
            });
        }

    }
}
