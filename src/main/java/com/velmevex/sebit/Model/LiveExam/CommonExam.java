/*
 * Holds only the id of a common exam that Gson reads from JSON.
 */
package com.velmevex.sebit.Model.LiveExam;

import com.google.gson.annotations.SerializedName;

public class CommonExam {
    @SerializedName("id")
    public  String id;
}
