package com.velmevex.sebit.Utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to pixel conversion and screen sizes, read from the system display metrics so that no
 * context is needed.
 */
public class DimentionManager {

    /**
     * The smallest screen width, in dp, from which a screen counts as a tablet.
     */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    /**
     * Rounds to the nearest pixel, e.g. 49.5 dp at density 2 gives 99 px.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int convertDpToPixel(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static boolean isAvaliableForTablet() {
        return isTabletSize(Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Uses the activity's own metrics, so a window smaller than the screen (split screen) counts
     * by its own size.
     */
    public static boolean isAvailableForTabletV1(Activity activity) {
        return isTabletSize(activity.getResources().getDisplayMetrics());
    }

    private static boolean isTabletSize(DisplayMetrics metrics) {
        return Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density >= TABLET_MIN_WIDTH_DP;
    }
}
