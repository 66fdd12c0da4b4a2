// Stand-in for the video-meeting SDK's support library: the locale of the SDK's strings.
package us.zoom.androidlib.util;

import android.content.Context;

import java.util.Locale;

public class LanguageUtil {
    private static Locale sAppLocale;

    public static Locale getAppLocale(Context context) {
        if (sAppLocale != null) {
            return sAppLocale;
        }
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static void setAppLocale(Context context, Locale locale) {
        sAppLocale = locale;
    }
}
