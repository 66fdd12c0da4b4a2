package com.velmevex.sebit.Model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

/**
 * Answer of the file server's avatar upload: the stored image's id, which then becomes the avatar
 * through UserAPI.updateAvatarID, and its path on the file server.
 */
public class MAvatarUploadResult extends MBaseResult {
    @SerializedName("id")
    public String id;
    @SerializedName("path")
    public String path;

    public static MAvatarUploadResult parse(String responseValue) {
        try {
            return GsonManager.parse(responseValue, MAvatarUploadResult.class);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }
}
