// Stand-in for the video-meeting SDK's support library: app and thread helpers.
package us.zoom.androidlib.utils;

import android.os.Looper;

public class ZmAppUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
