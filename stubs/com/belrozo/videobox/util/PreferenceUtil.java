// Stand-in for the video-meeting SDK: its preferences, kept in the SDK context's SharedPreferences.
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrozo.videobox.VideoBoxApplication;

public class PreferenceUtil {
    private static SharedPreferences getPreferences() {
        return VideoBoxApplication.getGlobalContext().getSharedPreferences("meeting_sdk", Context.MODE_PRIVATE);
    }

    public static boolean readBooleanValue(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static String readStringValue(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void saveBooleanValue(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void saveStringValue(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }
}
