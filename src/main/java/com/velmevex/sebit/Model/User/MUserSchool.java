/*
 * Gson model of the user's school; MUser copies its id into schoolID and reads its name.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;

public class MUserSchool {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("corporation")
    public MSchoolCorporation corporation;
}
