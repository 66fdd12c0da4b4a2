package us.zoom.sdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.belrozo.cmmlib.AppContext;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppAPI4SDKSinkUI;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.VerifyCertEvent;
import com.belrozo.videobox.sdk.MainThreadHandler;
import com.belrozo.videobox.sdk.ProxyDialogHelper;
import com.belrozo.videobox.sdk.SdkCallbackRegistry;
import com.belrozo.videobox.sdk.SdkInitCallback;
import com.belrozo.videobox.util.PreferenceUtil;

import java.lang.ref.SoftReference;
import java.util.Locale;

import us.zoom.androidlib.data.ListenerList;
import us.zoom.androidlib.util.IListener;
import us.zoom.androidlib.util.LanguageUtil;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmAppUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.internal.RTCConference;
import us.zoom.internal.helper.ApplicationContextHelper;
import us.zoom.internal.helper.PrivacyDisclaimerActivity;
import us.zoom.internal.impl.AccountServiceImpl;
import us.zoom.internal.impl.InMeetingServiceImpl;
import us.zoom.internal.impl.MeetingServiceImpl;
import us.zoom.internal.impl.MeetingSettingsHelperImpl;
import us.zoom.internal.impl.PreMeetingServiceImpl;
import us.zoom.internal.impl.ProxySettingInfo;
import us.zoom.internal.impl.SSLCertVerifyInfo;
import us.zoom.internal.impl.ZoomUIServiceImpl;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMemoryStorageHelper;

/**
 * ZoomSDK is the entry point for using Zoom SDK.
 * you should call {@link #initialize(Context, ZoomSDKInitializeListener, ZoomSDKInitParams)} <br>
 * to initialize the sdk first. <br>
 */
public final class ZoomSDK {
    private static final String TAG = ZoomSDK.class.getSimpleName();
    /**
     * Preference keys are the app package name plus this suffix, e.g. "com.example.app" gives
     * "com.example.app.is_app_verified", so each host app keeps its own verification state.
     */
    private static final String KEY_IS_APP_VERIFIED = ".is_app_verified";
    private static final String KEY_LAST_VERIFIED_JWT_TOKEN = ".last_verified_jwt_token";
    private static final String KEY_LAST_VERIFIED_APP_KEY = ".last_verified_app_key";
    private static final String KEY_LAST_VERIFIED_APP_SECRET = ".last_verified_app_secret";
    private static final String ZOOM_BOX_APP_REDIRECT_URL = "http://localhost";
    /**
     * Set before a login request is sent and cleared when the login result event reaches
     * onSDKLoginReturn; while it is set, further login calls return 101.
     */
    private boolean mbLogining;
    private ListenerList mAuthenticationListener = new ListenerList();

    private MeetingService mMeetingService;
    private ZoomUIService mZoomUIService;
    private InMeetingService mInMeetingService;
    private MeetingSettingsHelper mMeetingSettingsHelper;

    private ZoomSDKVideoSourceHelper videoSourceHelper;
    private static ZoomSDK instance;
    /**
     * Held softly, so the listener can be collected under memory pressure; every callback checks
     * get() for null and then skips the result without error.
     */
    private SoftReference<ZoomSDKInitializeListener> mInitializeListener;
    private boolean mbAutoRetryVerifyApp;
    private AccountService mAccountService;
    private BroadcastReceiver mNetworkStateReceiver;
    private Context mContext;
    private SmsService smsService;

    private ZoomSDK() {
        PTUI.getInstance().addPTUIListener(mPTUIListener);
        PTUI.getInstance().addINotifyZAKListener(mNotifyZAKListener);
    }
    private PreMeetingService mPreMeetingService;

    /**
     * get ZoomSDK instance.
     * @return the instance of ZoomSDK.
     *
     */
    public synchronized static ZoomSDK getInstance() {
        if(null == instance)
            instance = new ZoomSDK();
        return instance;
    }
    private ListenerList mNetworkConnectionListener = new ListenerList();

    private static final String ZOOM_URL_PREFIX_HTTPS = "https://";

    /**
     * get zoomsdk version info.
     *
     * @param context android {@link Context}
     * @return the version of sdk
     */
    public String getVersion (Context context) {
        if (null == context) {
            throw new NullPointerException("argument context is null");
        }
        // The version is a fixed string; context is checked only for null.
        return "5.7.6.1918";
    }
    /**
     * get the locale of sdk string.
     *
     * @param context android {@link Context}
     * @return the locale of sdk
     */
    public Locale getSdkLocale(Context context) {
        return LanguageUtil.getAppLocale(context);
    }

    /**
     * set the locale of a sdk string.
     *
     * @param context       android {@link Context}
     * @param locale        the locale to set.
     */
    public void setSdkLocale(Context context, Locale locale) {
        LanguageUtil.setAppLocale(context,locale);
    }

    /**
     * check whether the device is supported or not for this SDK.
     *
     * @param context android {@link Context}
     * @return <p>true if device supported. </p><p>false if not supported</p>
     */
    public boolean isDeviceSupported(Context context) {
        if (null == context) {
            throw new NullPointerException("argument context is null");
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo cfgInfo = am.getDeviceConfigurationInfo();

        // Check GLES 2.0 support
        if (cfgInfo.reqGlEsVersion < 0x20000) {
            Log.w(TAG, "isDeviceSupported, GLES version is too low: "
                    + String.format(Locale.US, "0x%05x", cfgInfo.reqGlEsVersion));
            return false;
        }

        // Reject armeabi and armeabi-v6 CPU ABIs
        if (Build.CPU_ABI.equals("armeabi") || Build.CPU_ABI.startsWith("armeabi-v6")) {
            Log.w(TAG, "isDeviceSupported, CPU ABI is not supported: " + Build.CPU_ABI);
            return false;
        }

        return true;
    }

    private boolean mbVerifying = false;

    /**
     * Holds the host only, without a scheme; setDomain and switchDomain strip it with
     * split("://").
     */
    private String mDomain = "zoom.us";
    private String formatDomain(String domain) {
        boolean isDomainNull = (domain == null) || (domain.length() == 0);
        if (isDomainNull) {
            return domain;
        }

        boolean isEndWithSlash = domain.endsWith("/");
        if (isEndWithSlash) {
            return formatDomain(domain.substring(0, domain.length() - 1));
        }

        if (domain.startsWith("http://") || domain.startsWith("https://")) {
            return domain;
        }

        return ZOOM_URL_PREFIX_HTTPS + domain;
    }

    /**
     * set your dedicated domain for zoom sdk services.
     * @param domain the domain you want to set.
     */
    public void setDomain(String domain) {
        // A null or empty domain leaves the current domain, by default "zoom.us", in place.
        if (null != domain && domain.length() > 0) {
            domain = formatDomain(domain);
            mDomain = domain.split("://")[1];
            AppContext context = new AppContext("config");
            context.setKeyValue("conf.webserver", domain, AppContext.APP_NAME_CHAT);
            context.setKeyValue("conf.webserver.before.cn", domain, AppContext.APP_NAME_CHAT);
            PTApp.getInstance().configZoomDomain(domain);
        }
    }

    /**
     * get the zoom sdk domain this sdk is using.
     */
    public String getDomain() {
        return mDomain;
    }

    /**
     * initialize the sdk for authentication.<br>
     * This is an asynchronous operation. You should implement {@link ZoomSDKInitializeListener} to <br>
     * receive the callback.
     * @param context   android {@link Context}, the sdk keeps its application context.
     * @param listener a callback to receive the initialization callback.
     * @param params the initialization parameters.
     *
     */
    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        if(null == context)
            throw new NullPointerException("context cannot be null");
        if (null == params) {
            throw new NullPointerException("ZoomSDKInitParams cannot be null");
        }
        // Key and secret must be non-null only when no JWT token is given; empty strings pass here
        // and are reported as 2 by verifyApp.
        if (TextUtils.isEmpty(params.jwtToken)) {
            if (params.appKey == null) {
                throw new NullPointerException("appKey cannot be null");
            }
            if (params.appSecret == null) {
                throw new NullPointerException("appSecret cannot be null");
            }
        }
        if(null == listener)
            throw new NullPointerException("listener cannot be null");
        // initialize must run on the main thread; it throws otherwise.
        if(!ZmAppUtils.isMainThread())
            throw new IllegalThreadStateException("initialize is not called from main thread");

        ZMLog.i(TAG, "initialize context is " + context.toString());
        if (context.getApplicationContext() instanceof Application) {
            ApplicationContextHelper.getInstance().setApplication((Application)context.getApplicationContext());
        } else {
            ZMLog.i(TAG, "initialize context is not application");
        }

        // isInitialized reads the native auth result, so the one-time setup below repeats on every
        // call until verification has succeeded once.
        if(!isInitialized()) {
            if(!isDeviceSupported(context)){
                // An unsupported device is reported synchronously with 99, and nothing else is set
                // up.
                listener.onZoomSDKInitializeResult(99, 0);
                return;
            }

            mContext =  context.getApplicationContext();
            if(mContext == null)
                throw new NullPointerException("call getApplicationContext() from the input context returns null");
            VideoBoxApplication.setZoomSDKApplicationContext(mContext);
            // Heap mode is only switched on here; a later initialize with another mode does not
            // switch it back off.
            if (params.audioRawDataMemoryMode == ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeHeap) {

                RTCConference.getInstance().setAudioRawDataHeapMode(true);
            }

            if (params.videoRawDataMemoryMode == ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeHeap) {
                RTCConference.getInstance().setVideoRawDataHeapMode(true);
            }
            if (params.shareRawDataMemoryMode == ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeHeap) {
                RTCConference.getInstance().setShareRawDataHeapMode(true);
            }

            AppContext.initialize(mContext);
            ZoomAppLocal appLocalType = params.appLocal;
            // The enum ordinal is passed on, so reordering ZoomAppLocal changes the value sent; a
            // null appLocal sends 0.
            int appLocal = appLocalType == null ? 0 : appLocalType.ordinal();
            SdkCallbackRegistry.register(new SdkInitCallback());
            VideoBoxApplication.initializeForSDK(mContext, params.enableLog, params.logSize, appLocal, params.enableGenerateDump);

        }
        //add listener before call
        PTApp.getInstance().setPTAppAPI4SDKSink(PTAppAPI4SDKSinkUI.getInstance());
        PTAppAPI4SDKSinkUI.getInstance().addListener(mIPTAppAPI4SDKSinkUIListener);

        boolean isAppVerified = PreferenceUtil.readBooleanValue(getPreferenceKeyIsAppVerified(), false);
        String lastVerifiedJwtToken = PreferenceUtil.readStringValue(getPreferenceKeyLastVerifiedJwtToken(), null);
        String lastVerifiedAppKey = PreferenceUtil.readStringValue(getPreferenceKeyLastVerifiedAppKey(), null);

        // Repeat call after a successful verification: if the stored flag is set and either the
        // app key or the JWT token matches the stored one, 0 is reported at once without verifying
        // again, and the stored listener is not replaced.
        if (isInitialized() && isAppVerified && (ZmStringUtils.isSameString(params.appKey,lastVerifiedAppKey) || ZmStringUtils.isSameString(params.jwtToken, lastVerifiedJwtToken))) {
            Log.w(TAG, "initialized twice!!!");
            listener.onZoomSDKInitializeResult(0,0);
            return;
        }

        // Replaced before verifyApp, so if a verification is already running, its result goes to
        // this newest listener.
        mInitializeListener =  new SoftReference<>(listener);
        //optional domain.
        setDomain(params.domain);
        //start verify sdk.
        verifyApp(params.appKey, params.appSecret, params.jwtToken, params.autoRetryVerifyApp);

    }

    /**
     * The password reaches PTApp as UTF-8 bytes built from a char array, not as a String.
     */
    private byte[] getPasswordByteArrayWithClearance(String pass) {
        char[] chars = new char[pass.length()];
        pass.getChars(0, pass.length(), chars, 0);
        return ZmStringUtils.charArray2UTF8ByteArrayWithClearance(chars);
    }

    private void verifyApp(String appKey, String appSecret,String jwtToken, boolean autoRetryVerifyApp) {
        // Either both key and secret or a JWT token must be non-empty; otherwise 2 is reported and
        // no auth request is made.
        if((TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) && TextUtils.isEmpty(jwtToken)) {
            if (mInitializeListener != null && mInitializeListener.get() != null) {
                mInitializeListener.get().onZoomSDKInitializeResult(2, 0);
            }
            return;
        }
        // A second call while a verification is pending is dropped; onSDKAuth clears the flag.
        if(mbVerifying)
            return;
        PTUI.getInstance().addSDKAuthListener(mSDKAuthListener);
        mbAutoRetryVerifyApp = autoRetryVerifyApp;
        mbVerifying = true;

        // A rejected request is reported as 1 at once; an accepted one reports later through
        // onSDKAuth.
        if(!PTApp.getInstance().sdk_Auth(appKey,appSecret,jwtToken)) {
            mbVerifying = false;
            if (mInitializeListener != null && mInitializeListener.get() != null) {
                mInitializeListener.get().onZoomSDKInitializeResult(1, 0);
            }
        }
    }

    /**
     * sdk notification interface to get callback while login.
     * @param listener callback.
     */
    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        mAuthenticationListener.add(listener);
        // The disclaimer listener is tied to the authentication listeners: added on every add and
        // removed on any remove.
        PTUI.getInstance().addLoginDisclaimerShowListener(mLoginDisclaimerListener);

    }

    /**
     * remove authentication callback
     * @param listener callback.
     *
     */
    public void removeAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        mAuthenticationListener.remove(listener);
        PTUI.getInstance().removeLoginDisclaimerShowListener(mLoginDisclaimerListener);
    }

    /**
     * add network connection callback.
     * @param listener network callback.
     *
     */
    public void addNetworkConnectionListener(NetworkConnectionListener listener) {
        mNetworkConnectionListener.add(listener);
        // The native side holds a single network listener; it forwards to every entry in
        // mNetworkConnectionListener and is cleared only when that list is empty.
        PTUI.getInstance().setNetworkConnectionListener(mPTNetworkConnectionListener);
    }

    /**
     * remove network callback.
     * @param listener network callback.
     *
     */
    public void removeNetworkConnectionListener(NetworkConnectionListener listener) {
        mNetworkConnectionListener.remove(listener);
        if (mNetworkConnectionListener.size() == 0) {
            PTUI.getInstance().setNetworkConnectionListener(null);
        }
    }

    /**
     * check whether the sdk is initialized.
     * @return if the sdk is initialized return true, else return false.
     *
     */
    public boolean isInitialized() {
        // Auth result 0 means verified, so "initialized" here means the app verification
        // succeeded.
        return PTApp.getInstance().getSdkAuthResult() == 0;
    }

    /**
     * Log in a Zoom user account using the current domain.
     * @param username 			The username of the Zoom user account.
     * @param password 			The password of the Zoom user account.
     * @return the result code of the login request.
     *
     */
    public int loginWithZoom(String username, String password) {
        if(!ZmAppUtils.isMainThread())
            throw new IllegalThreadStateException("loginWithZoom is not called from main thread");

        // Checked in this order, so an uninitialized SDK returns 1 even if other conditions also
        // fail; 101 means either already logged in or a login in progress.
        if(!isInitialized())
            return 1;
        if(isLoggedIn())
            return 101;
        if(!isEmailLoginEnable())
            return 9;
        if(username == null || username.length() == 0 || password == null || password.length() == 0) {
            return 6;
        }
        if (mbLogining)
            return 101;
        mbLogining = true;
        int nResult = PTApp.getInstance().loginZoom(username, getPasswordByteArrayWithClearance(password), true);
        if(nResult != 0)
            mbLogining = false;
        return nResult;
    }

    /**
     * generate the SSO login url.
     * @param vanityUrl the vanity url.
     * @return the SSO login url, null if the sdk is not initialized or the argument is empty.
     */
    public String generateSSOLoginURL(String vanityUrl) {
        if(!ZmAppUtils.isMainThread())
            throw new IllegalThreadStateException("loginWithZoom is not called from main thread");
        if(!isInitialized())
            return null;
        if(TextUtils.isEmpty(vanityUrl))
            return null;
        return PTApp.getInstance().generateSSOLoginURL(vanityUrl);
    }

    /**
     * handle the protocol returned by the SSO login.
     * @param uriProtocol the protocol.
     * @return true if the protocol is handled, else false.
     */
    public boolean handleSSOLoginURIProtocol(String uriProtocol) {
        if(!ZmAppUtils.isMainThread())
            throw new IllegalThreadStateException("loginWithZoom is not called from main thread");
        if(!isInitialized())
            return false;
        if(isLoggedIn())
            return false;
        if(TextUtils.isEmpty(uriProtocol))
            return false;
        return PTApp.getInstance().handleSSOLoginURIProtocol(uriProtocol);
    }

    /**
     *check whether the user has logged Zoom.
     *@return if the user is logged in, return true, else return false.
     *
     */
    public boolean isLoggedIn() {
        if(!isInitialized())
            return false;
        return PTApp.getInstance().isWebSignedOn();
    }

    /**
     * log out the current zoom user.
     * the operation is asynchronous, you should listen the {@link ZoomSDKAuthenticationListener#onZoomSDKLogoutResult(long)} to get the <br>
     * result.
     *@return if success, return true, else return false.
     *
     */
    public boolean logoutZoom() {
        if(!ZmAppUtils.isMainThread())
            throw new IllegalThreadStateException("logoutZoom is not called from main thread");
        if(!isInitialized())
            return false;
        // The result arrives later as PTApp event 1 and is passed to onZoomSDKLogoutResult.
        PTApp.getInstance().logout(0);
        return true;
    }

    /**
     * check whether the sdk support email login or not.
     *@return <p>true if email login is enabled.</p><p>false if email login is disabled</p>
     *
     */
    public boolean isEmailLoginEnable() {
        if(!isInitialized())
            return false;
        return PTApp.getInstance().isEmailLoginEnable();
    }

    /**
     * Try to log in with the locally saved token. <br>
     * The result is delivered by {@link ZoomSDKAuthenticationListener#onZoomSDKLoginResult(long)}.
     *@return 0 if the login request is sent, else the result code.
     *
     */
    public int tryAutoLoginZoom() {
        if(!ZmAppUtils.isMainThread())
            throw new IllegalThreadStateException("tryAutoLoginZoom is not called from main thread");
        if (!isInitialized()) {
            return 1;
        }
        if (mbLogining)
            return 101;
        mbLogining = true;
        // Stays 101 when the saved login type is neither 100 nor 101, so no request is sent.
        int nResult = 101;
        // login type 100: Zoom account, 101: SSO
        if (PTApp.getInstance().getPTLoginType() == 100)
        {
            nResult = PTApp.getInstance().loginZoomWithLocalTokenForType(100);
        }
        else if(PTApp.getInstance().getPTLoginType() == 101)
        {
            nResult = PTApp.getInstance().loginSSOWithLocalToken();
        }

        // Cleared on any non-zero result so that a later login is not blocked by a request that
        // was never sent.
        if(nResult != 0)
            mbLogining = false;
        return nResult;
    }

    /**
     * get meeting service.
     * @return {@link MeetingService}, if sdk is not initialized, return null.
     *
     */
    public MeetingService getMeetingService() {
        // The service is created once and cached, but this getter returns null whenever auth is
        // not in effect, even after it was created.
        if(!isInitialized())
            return null;

        if (mMeetingService == null) {
            mMeetingService = new MeetingServiceImpl(this);
        }
        return mMeetingService;
    }
    /**
     * get zoom ui service.
     * @return {@link ZoomUIService} , if sdk is not initialized, return null.
     *
     */
    public ZoomUIService getZoomUIService() {
        if(!isInitialized())
            return null;

        if (mZoomUIService == null) {
            mZoomUIService = new ZoomUIServiceImpl();
        }
        return mZoomUIService;
    }
    /**
     * get meeting setting helper.
     * @return {@link MeetingSettingsHelper} , if sdk is not initialized, return null.
     *
     */
    public MeetingSettingsHelper getMeetingSettingsHelper() {
        if(!isInitialized())
            return null;

        if (mMeetingSettingsHelper == null) {
            mMeetingSettingsHelper = new MeetingSettingsHelperImpl();
        }
        return mMeetingSettingsHelper;
    }

    /**
     * get in meeting service.
     * @return {@link InMeetingService} , if sdk is not initialized, return null.
     *
     */
    public InMeetingService getInMeetingService() {
        if(!isInitialized())
            return null;

        if (mInMeetingService == null) {
            mInMeetingService = new InMeetingServiceImpl();
        }
        return mInMeetingService;
    }

    /**
     * Get the preference key which stores whether the app is verified or not.
     * @return a key
     *
     */
    public String getPreferenceKeyIsAppVerified() {
        // mContext is set only in initialize, so these key getters must not be called before
        // initialize has run past its device check.
        return mContext.getPackageName() + KEY_IS_APP_VERIFIED;
    }

    /**
     * Get the preference key which stores the last verified JwtToken.
     * @return a key
     *
     */
    public String getPreferenceKeyLastVerifiedJwtToken() {
        return mContext.getPackageName() + KEY_LAST_VERIFIED_JWT_TOKEN;
    }

    /**
     * Get the preference key which stores the last verified app key.
     * @return a key
     *
     */
    public String getPreferenceKeyLastVerifiedAppKey() {
        return mContext.getPackageName() + KEY_LAST_VERIFIED_APP_KEY;
    }

    /**
     * Get the preference key of the last verified appSecret. The sdk saves no secret value under it.
     * @return a key
     */
    public String getPreferenceKeyLastVerifiedAppSecret() {
        return mContext.getPackageName() + KEY_LAST_VERIFIED_APP_SECRET;
    }

    private String mJwtToken;

    private String mAppKey;

    private String mAppSecret;

    private PTUI.ISDKAuthListener mSDKAuthListener = new PTUI.ISDKAuthListener() {
        @Override
        public void onSDKAuth(int errorCode) {
            ZoomSDK.this.onSDKAuth(errorCode);
        }
    };


    /**
     * new Handler() binds to the Looper of the thread that first calls getInstance, and throws on
     * a thread without one.
     */
    private Handler mHandler = new Handler();

    private void onSDKAuth(int errorCode) {
        // Cleared first, so a new verifyApp is accepted after any result, success or failure.
        mbVerifying = false;
        if(errorCode == 0) {
            PreferenceUtil.saveBooleanValue(getPreferenceKeyIsAppVerified(), true);
            PreferenceUtil.saveStringValue(getPreferenceKeyLastVerifiedJwtToken(), mJwtToken);
            PreferenceUtil.saveStringValue(getPreferenceKeyLastVerifiedAppKey(), mAppKey);
            // Only a null is written under the secret key; the secret itself is not stored.
            PreferenceUtil.saveStringValue(getPreferenceKeyLastVerifiedAppSecret(), null);

            if (mInitializeListener != null && mInitializeListener.get() != null) {
                mInitializeListener.get().onZoomSDKInitializeResult(0, 0);
            }
            // Success and the 3023 to 3025 codes stop listening to network state; 124, 3112 and
            // other codes leave the receiver registered.
            stopListenNetworkState();
        } else {
            switch (errorCode) {
                case 3023:
                case 3024:
                case 3025:
                    // These codes also clear the stored verification, so the next initialize
                    // verifies again instead of taking the cached path.
                    PreferenceUtil.saveBooleanValue(getPreferenceKeyIsAppVerified(), false);
                    PreferenceUtil.saveStringValue(getPreferenceKeyLastVerifiedJwtToken(), null);
                    PreferenceUtil.saveStringValue(getPreferenceKeyLastVerifiedAppKey(), null);
                    PreferenceUtil.saveStringValue(getPreferenceKeyLastVerifiedAppSecret(), null);
                    if (mInitializeListener != null && mInitializeListener.get() != null) {
                        mInitializeListener.get().onZoomSDKInitializeResult(mappingError(errorCode), errorCode);
                    }
                    stopListenNetworkState();
                    break;
                case 124:
                case 3112:
                    if(mInitializeListener != null
                            && mInitializeListener.get() != null) {
                        mInitializeListener.get().onZoomSDKInitializeResult(mappingError(errorCode), errorCode);
                    }
                    break;
                default:
                    if (mInitializeListener != null
                            && mInitializeListener.get() != null) {
                        // Unlisted codes are reported as 3, with the raw code as the second
                        // argument.
                        mInitializeListener.get().onZoomSDKInitializeResult(3, errorCode);
                    }
                    break;
            }
        }

    }
    private PTUI.IPTUIListener mPTUIListener = new PTUI.IPTUIListener() {
        @Override
        public void onPTAppEvent(int eventId, long lResult) {
            // The native result is narrowed to int before mapping.
            int nLResult = (int)lResult;
            // event 0: login result, event 1: logout result
            switch (eventId) {
                case 0:
                    onSDKLoginReturn(mappingLoginResult(nLResult));
                    break;
                case 1:
                    onSDKLogoutReturn(mappingLoginResult(nLResult));
                    break;
            }
        }
        @Override
        public void onPTAppCustomEvent(int eventId, long lResult) {

        }
        @Override
        public void onDataNetworkStatusChanged(boolean bDataDisabled) {

        }
    };

    private PTUI.ILoginDisclaimerShowListener mLoginDisclaimerListener = new PTUI.ILoginDisclaimerShowListener() {
        @Override
        public void onShowLoginDisclaimerDialog(final CustomizeInfo info) {
            // The disclaimer activity is started from a posted Runnable, not inside the PTUI
            // callback, and the shared info object has its type set just before use.
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    info.setType(1);
                    PrivacyDisclaimerActivity.show(VideoBoxApplication.getGlobalContext(), info);
                }
            });
        }
    };

    /**
     * Login and logout results both map through here, e.g. 2104 gives 1 and 1006 gives 10; any
     * unlisted code gives 100.
     */
    private int mappingLoginResult(int errorCode){
        int retValue;
        switch(errorCode) {
            case 0:
                retValue = 0;
                break;
            case 2104:
                retValue = 1;
                break;
            case 1001:
                retValue = 2;
                break;
            case 1002:
                retValue = 3;
                break;
            case 1019:
                retValue = 4;
                break;
            case 407:
                retValue = 5;
                break;
            case 1050:
                retValue = 6;
                break;
            case 3084:
                retValue = 7;
                break;
            case 3085:
                retValue = 8;
                break;
            case 3086:
                retValue = 9;
                break;
            case 1006:
                retValue = 10;
                break;
            default:
                retValue = 100;
        }
        return retValue;
    }
    public void onSDKLoginReturn(long lResult) {
        // Cleared before listeners run, so a listener can start another login from within its
        // callback.
        mbLogining = false;
        IListener[] listeners = mAuthenticationListener.getAll();
        if(listeners != null) {
            for(IListener l : listeners) {
                ((ZoomSDKAuthenticationListener)l).onZoomSDKLoginResult(lResult);
            }
        }
    }

    private void onSDKLogoutReturn(long lResult) {
        IListener[] listeners = mAuthenticationListener.getAll();
        if(listeners != null) {
            for(IListener l : listeners) {
                ((ZoomSDKAuthenticationListener)l).onZoomSDKLogoutResult(lResult);
            }
        }
    }


    public ZoomSDKVideoSourceHelper getVideoSourceHelper() {
        if (videoSourceHelper == null) {
            videoSourceHelper = new ZoomSDKVideoSourceHelper();
        }
        return videoSourceHelper;
    }

    /**
     * Maps auth failure codes for the init listener: 3023 to 3025 give 2, 3112 gives 4, 124 gives
     * 5, others 100.
     */
    private int mappingError(int sdkError) {
        int retCode;
        switch (sdkError){
            case 3023:
            case 3024:
            case 3025:
                retCode = 2;
                break;
            case 3112:
                retCode = 4;
                break;
            case 124:
                retCode = 5;
                break;
            default:
                retCode = 100;
        }
        return retCode;
    }

    private PTUI.INetworkConnectionListener mPTNetworkConnectionListener = new PTUI.INetworkConnectionListener() {
        @Override
        public void onProxySettingNotification( String proxy, int port){
            ZoomSDK.this.onProxySettingNotification(proxy, port);
        }
        @Override
        public void onSSLCertVerifyNotification(VerifyCertEvent event) {
            ZoomSDK.this.onSSLCertVerifyNotification(event);
        }
    };

    private void onProxySettingNotification( String proxy, int port) {
        IListener[] listeners = mNetworkConnectionListener.getAll();
        if(listeners != null) {
            for(IListener l : listeners) {
                NetworkConnectionListener listener = (NetworkConnectionListener)l;
                // Each listener gets its own ProxySettingInfo, so one listener changing it does
                // not affect the next.
                ProxySettingInfo obj = new ProxySettingInfo();
                obj.setProxy(proxy);
                obj.setPort(port);
                listener.onProxySettingNotification(obj);
            }
        }
    }

    private void onSSLCertVerifyNotification (VerifyCertEvent event) {
        // Events without a certificate item are dropped, and no listener is called.
        if(event == null || event.cert_item_ == null ){
            return ;
        }

        IListener[] listeners = mNetworkConnectionListener.getAll();
        if(listeners != null) {
            for(IListener l : listeners) {
                ((NetworkConnectionListener)l).onSSLCertVerifyNotification(new SSLCertVerifyInfo(event));
            }
        }
    }

    private PTAppAPI4SDKSinkUI.IPTAppAPI4SDKSinkUIListener mIPTAppAPI4SDKSinkUIListener = new PTAppAPI4SDKSinkUI.IPTAppAPI4SDKSinkUIListener() {
        @Override
        public void Notify_AuthTokenExpiredNotification() {
            onZoomAuthIdentityExpired();
        }

        @Override
        public void Notify_VideoConfInstanceDestroyed() {
            // Only a meeting service already created by getMeetingService is told; none is created
            // here.
            if(mMeetingService != null){
                mMeetingService.notifyVideoConfInstanceDestroyed();
            }
        }
    };

    /**
     * Both the authentication listeners and the initialize listener receive the expiry.
     */
    private void onZoomAuthIdentityExpired() {
        IListener[] listeners = mAuthenticationListener.getAll();
        if(listeners != null) {
            for(IListener l : listeners) {
                ((ZoomSDKAuthenticationListener)l).onZoomAuthIdentityExpired();
            }
        }
        if (mInitializeListener != null
                && mInitializeListener.get() != null) {
            mInitializeListener.get().onZoomAuthIdentityExpired();
        }
    }

    /**
     * user's zoom identity is expired.
     * @param errorCode errorCode
     *
     */
    private void onZoomIdentityExpired(long errorCode) {
        IListener[] listeners = mAuthenticationListener.getAll();
        if(listeners != null) {
            for(IListener l : listeners) {
                ((ZoomSDKAuthenticationListener)l).onZoomIdentityExpired();
            }
        }
    }


    private void stopListenNetworkState() {
        if(mNetworkStateReceiver != null) {
            // Unregistered once and then set to null, so repeated calls do nothing.
            mContext.unregisterReceiver(mNetworkStateReceiver);
            mNetworkStateReceiver = null;
        }
    }

    private PTUI.INotifyZAKListener mNotifyZAKListener = new PTUI.INotifyZAKListener() {
        @Override
        public void notifyZAKRefreshFailed(int errCode) {
            // Only codes 1001 and 1134 are acted on: a logged-in user is logged out, then identity
            // expiry is sent to the authentication listeners.
            if(errCode == 1001
                    || errCode == 1134) {
                if(isLoggedIn()) {
                    logoutZoom();
                }
                onZoomIdentityExpired(errCode);
            }
        }
    };


    public PreMeetingService getPreMeetingService() {
        if(!isInitialized())
            return null;

        // Unlike most services here, this one also requires a logged-in user.
        if(!isLoggedIn())
            return null;

        if (mPreMeetingService == null) {
            mPreMeetingService = new PreMeetingServiceImpl(this);
        }
        return  mPreMeetingService;
    }

    /**
     * Get the account service: {@link AccountService} of this SDK.
     * @return  the AccountService. <b>null if not log in</b>
     */
    public AccountService getAccountService() {
        if(!isInitialized())
            return null;
        if (!PTApp.getInstance().isWebSignedOn())
            return null;
        if (mAccountService == null)
            mAccountService = new AccountServiceImpl();
        return mAccountService;
    }
    /**
     * switch domain.
     * @param domain The domain to use, it can also contain the protocol.
     * @param force whether to force the switch.
     * @return true if switched to the domain, else false.
     */
    public boolean switchDomain(String domain, boolean force) {
        if (!ZmAppUtils.isMainThread()) {
            throw new IllegalThreadStateException("switchDomain is not called from main thread");
        }
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        Mainboard mainboard = Mainboard.getMainboard();
        // The domain can be switched only after the Mainboard has been initialized; before that
        // the call returns false.
        if (mainboard == null || !mainboard.isInitialized()) {
            return false;
        }

        domain = formatDomain(domain);
        if (domain.equals(PTApp.getInstance().getWebDomain())) {
            return false;
        }
        boolean ret =  PTApp.getInstance().switchDomain(domain, force);
        if (ret) {
            // mDomain changes only when PTApp reports the switch succeeded.
            this.mDomain = domain.split("://")[1];
        }
        return ret;
    }

    public void setShowProxyServerDialogImmediatelyIfNeeded(boolean showImmediately) {
        ProxyDialogHelper.getInstance().setShowDialogImmediately(showImmediately);
    }

    public SmsService getSmsService(){
        if(!isInitialized())
            return null;

        if (smsService == null) {
            smsService = new SmsServiceImpl();
        }
        return smsService;

    }

    /**
     * check whether the logged in user has raw data license.
     * @return return true if has raw data license. otherwise return false.
     */
    public boolean hasRawDataLicense() {
        // A one-element array serves as the out parameter; a failed lookup returns false.
        boolean[] result = new boolean[1];
        if(ZoomMeetingSDKMemoryStorageHelper.getInstance().getBoolean(6005, result))
            return result[0];
        return false;
    }

}
