/*
 * Gson wrapper for the userBundleList array, with a parse helper.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

public class MUserBundles {
    @SerializedName("userBundleList")
    public ArrayList<MUserBundle> mUserBundles;

    /**
     * Valid only when the list was present and non-empty; a missing key leaves it null.
     */
    public boolean isValid(){
        return mUserBundles != null && mUserBundles.size() > 0;
    }
    public static MUserBundles parse(String packageJson) {
        return GsonManager.parse(packageJson, MUserBundles.class);
    }
}
