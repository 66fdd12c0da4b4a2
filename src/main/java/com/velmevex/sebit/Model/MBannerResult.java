/*
 * List of banners returned by the server, counted as valid only when at least one banner is
 * present.
 */
package com.velmevex.sebit.Model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MBannerResult extends MBaseResult {
    @SerializedName("banners")
    public ArrayList<MBanner> banners;

    public MBannerResult(HTTPStatusCode status) {
        operationCode = status;
    }
    public boolean isValid(){
        return banners != null && banners.size()>0;
    }

    public static MBannerResult parse(String responseValue) {
        try {
            return GsonManager.parse(responseValue, MBannerResult.class);
        } catch (Exception e) {
            // A parse failure is recorded to Crashlytics and returns null, which callers must
            // handle apart from a non-null result whose list is empty.
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }
}
