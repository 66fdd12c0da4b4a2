/*
 * Redirect URL and curriculum info returned by the server, read from JSON.
 */
package com.velmevex.sebit.Model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

public class MBridgeUrl {
    @SerializedName("redirectUrl")
    public String redirectUrl;
    @SerializedName("curriculumInfo")
    public String curriculumInfo;

    public static MBridgeUrl parse(String responseValue) {
        try {
            return GsonManager.parse(responseValue, MBridgeUrl.class);
        } catch (Exception e) {
            // Parse failures are reported to Crashlytics and give null instead of an exception.
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }
}
