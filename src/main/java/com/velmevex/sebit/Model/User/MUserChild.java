/*
 * Gson model of a child account listed on a parent user, with the child's own classroom and
 * category.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;

public class MUserChild {
    @SerializedName("id")
    public String id;

    @SerializedName("username")
    public String username;

    @SerializedName("name")
    public String name;

    @SerializedName("surname")
    public String surname;

    @SerializedName("nameAndSurname")
    public String nameAndSurname;

    @SerializedName("classroom")
    public MUserClassroom classroom;

    @SerializedName("avatarPath")
    public String avatarPath;

    @SerializedName("userCategory")
    public MUserCategory userCategory;

    /**
     * Transient selection flag, skipped by Gson and false on each newly parsed child.
     */
    public transient boolean selected = false;
}
