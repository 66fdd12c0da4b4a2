/*
 * Response envelope whose userInfoData object holds the MUser.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Utils.GsonManager;

public class MUserInfoResult extends MBaseResult {
    @SerializedName("userInfoData")
    public MUser user;

    public boolean isValid() {
        return false;
    }

    /**
     * Returns the user, or null when parsing yields nothing or userInfoData is absent; prepare is
     * not called here.
     */
    public static MUser parse(String json) {
        MUserInfoResult mUserInfoResult = GsonManager.parse(json, MUserInfoResult.class);
        if (mUserInfoResult != null && mUserInfoResult.user != null)
            return mUserInfoResult.user;
        else
            return null;
    }
}
