// Stand-in for the video-meeting SDK's support library: logging.
package us.zoom.androidlib.util;

import android.util.Log;

public class ZMLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
