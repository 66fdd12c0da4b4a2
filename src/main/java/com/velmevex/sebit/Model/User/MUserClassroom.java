/*
 * Gson model of a classroom; MUser copies its int id into classroom.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;

public class MUserClassroom {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;
}
