// Stand-in for the video-meeting SDK: keeps the callback the native side calls once it is set up.
package com.belrozo.videobox.sdk;

public class SdkCallbackRegistry {
    private static SdkInitCallback sInitCallback;

    public static void register(SdkInitCallback callback) {
        sInitCallback = callback;
    }
}
