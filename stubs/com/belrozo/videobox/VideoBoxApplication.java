// Stand-in for the video-meeting SDK: holds the context the SDK runs in.
package com.belrozo.videobox;

import android.content.Context;

public class VideoBoxApplication {
    private static Context sGlobalContext;

    public static void setZoomSDKApplicationContext(Context context) {
        sGlobalContext = context;
    }

    public static void initializeForSDK(Context context, boolean enableLog, int logSize, int appLocal, boolean enableGenerateDump) {
        sGlobalContext = context;
    }

    public static Context getGlobalContext() {
        return sGlobalContext;
    }
}
