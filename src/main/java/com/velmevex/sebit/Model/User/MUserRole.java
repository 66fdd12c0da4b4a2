/*
 * Gson model of one entry in a user's role list: int id, name.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;

public class MUserRole {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

}
