/*
 * Gson model of one acceptance of an agreement; MUser compares its version with the agreement's
 * current version.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;

public class MUserAgreement {
    @SerializedName("id")
    public String id;

    @SerializedName("refId")
    public String refID;

    @SerializedName("agreementId")
    public int agreementID;

    @SerializedName("version")
    public int version;

    @SerializedName("isverified")
    public boolean isVerified;
}
