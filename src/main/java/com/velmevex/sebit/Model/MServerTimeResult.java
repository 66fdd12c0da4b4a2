/*
 * Parses a response holding a single serverTime number. Any exception during parsing is reported
 * to Firebase Crashlytics and turned into a null result, which callers must handle.
 */
package com.velmevex.sebit.Model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

public class MServerTimeResult {
    @SerializedName("serverTime")
    public double serverTime;

    public static MServerTimeResult parse(String fileName) {
        try {
            return GsonManager.parse(fileName, MServerTimeResult.class);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }
}
