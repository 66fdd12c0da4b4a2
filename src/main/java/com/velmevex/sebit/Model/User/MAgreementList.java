package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One agreement of the user's agreementList (e.g. code "KVKK") with its current version, and the
 * versions the user has accepted.
 */
public class MAgreementList {
    @SerializedName("code")
    public String code;

    @SerializedName("version")
    public int version;

    @SerializedName("userAgreements")
    public ArrayList<MUserAgreement> userAgreements;
}
