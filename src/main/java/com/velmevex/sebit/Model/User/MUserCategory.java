/*
 * Gson model of a user category; MUser maps its int id to UserCategory.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;

public class MUserCategory {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

}
