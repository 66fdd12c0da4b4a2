// Stand-in for the video-meeting SDK: the native side, with no server behind it. Results reach
// PTUI's listeners later on the main thread, as they would from a server.
package com.belrozo.videobox.ptapp;

import android.os.Handler;
import android.os.Looper;

public class PTApp {
    private static final PTApp instance = new PTApp();

    /** Login result of the stand-in: it has no account server, so no one can sign in. */
    private static final int NO_ACCOUNT_SERVER = -1;
    /** Auth result of the stand-in: it has no licence server, so the SDK's licence is never verified. */
    private static final int NO_LICENCE_SERVER = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mWebDomain;
    private PTAppAPI4SDKSinkUI mSink;
    /** Any value but 0 until an auth result has arrived. */
    private int mSdkAuthResult = -1;

    public static PTApp getInstance() {
        return instance;
    }

    public void configZoomDomain(String domain) {
        mWebDomain = domain;
    }

    public String getWebDomain() {
        return mWebDomain;
    }

    public boolean switchDomain(String domain, boolean force) {
        mWebDomain = domain;
        return true;
    }

    public void setPTAppAPI4SDKSink(PTAppAPI4SDKSinkUI sink) {
        mSink = sink;
    }

    /**
     * The SDK's key or JWT is a licence that only the maker's server can verify; with no such server
     * here, every verification is refused, and ZoomSDK.java reports the failure to its listener.
     */
    public boolean sdk_Auth(String appKey, String appSecret, String jwtToken) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mSdkAuthResult = NO_LICENCE_SERVER;
                PTUI.getInstance().sinkSDKAuth(mSdkAuthResult);
            }
        });
        return true;
    }

    public int getSdkAuthResult() {
        return mSdkAuthResult;
    }

    public int loginZoom(String userName, byte[] password, boolean rememberMe) {
        postPTAppEvent(0, NO_ACCOUNT_SERVER);
        return 0;
    }

    public String generateSSOLoginURL(String vanityUrl) {
        return null;
    }

    public boolean handleSSOLoginURIProtocol(String uriProtocol) {
        return false;
    }

    public boolean isWebSignedOn() {
        return false;
    }

    public void logout(int reason) {
        postPTAppEvent(1, 0);
    }

    public boolean isEmailLoginEnable() {
        return false;
    }

    /** No login is saved, so there is no type to log in again with. */
    public int getPTLoginType() {
        return 0;
    }

    public int loginZoomWithLocalTokenForType(int loginType) {
        return NO_ACCOUNT_SERVER;
    }

    public int loginSSOWithLocalToken() {
        return NO_ACCOUNT_SERVER;
    }

    private void postPTAppEvent(final int eventId, final long result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                PTUI.getInstance().sinkPTAppEvent(eventId, result);
            }
        });
    }
}
