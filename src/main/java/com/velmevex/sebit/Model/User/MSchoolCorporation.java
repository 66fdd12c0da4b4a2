/*
 * Gson model of a school's corporation, an id and name pair.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;

public class MSchoolCorporation {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;
}
