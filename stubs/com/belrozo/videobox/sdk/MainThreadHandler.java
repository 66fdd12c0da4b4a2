// Stand-in for the video-meeting SDK: runs work on the main thread.
package com.belrozo.videobox.sdk;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    private static final MainThreadHandler instance = new MainThreadHandler();

    private MainThreadHandler() {
        super(Looper.getMainLooper());
    }

    public static MainThreadHandler getInstance() {
        return instance;
    }
}
