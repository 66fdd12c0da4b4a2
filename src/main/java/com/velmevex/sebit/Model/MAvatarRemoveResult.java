/*
 * Response to removing an avatar, carrying the default avatar URL to show instead.
 */
package com.velmevex.sebit.Model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

public class MAvatarRemoveResult extends MBaseResult {
    @SerializedName("defaultAvatarUrl")
    public String defaultAvatarUrl;

    public static MAvatarRemoveResult parse(String responseValue) {
        try {
            return GsonManager.parse(responseValue, MAvatarRemoveResult.class);
        } catch (Exception e) {
            // Parse failures are reported to Crashlytics and give a null result, so callers need a
            // null check.
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }
}
