// Stand-in for the video-meeting SDK: the native engine, ready once the SDK has its context.
package com.belrozo.videobox.mainboard;

import com.belrozo.videobox.VideoBoxApplication;

public class Mainboard {
    private static final Mainboard sMainboard = new Mainboard();

    public static Mainboard getMainboard() {
        return sMainboard;
    }

    public boolean isInitialized() {
        return VideoBoxApplication.getGlobalContext() != null;
    }
}
