/*
 * Gson model pairing a numeric id with a name.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

public class MState {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
}
