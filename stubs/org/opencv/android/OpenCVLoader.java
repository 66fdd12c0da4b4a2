// Stand-in for OpenCV's Android loader (org.opencv.android.OpenCVLoader): OpenCV's Android build can't load its
// natives here, so initDebug loads those of the served desktop build (org.openpnp:opencv, Linux x86_64 and Arm),
// which carries the same Java API. OpenCV Manager, the app that initAsync asks on a device, isn't here.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public class OpenCVLoader {

    public static final String OPENCV_VERSION = "4.5.3";

    /** Loads the natives; false when they can't be loaded here. */
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            Log.e("OpenCVLoader", "OpenCV natives not loaded", e);
            return false;
        }
    }

    /** No OpenCV Manager answers: the callback hears that the library is not initialised. */
    public static boolean initAsync(String version, Context context, LoaderCallbackInterface callback) {
        callback.onManagerConnected(LoaderCallbackInterface.INIT_FAILED);
        return false;
    }
}
