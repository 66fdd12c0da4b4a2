/*
 * One user authority from JSON, holding an id and an authority string.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;

public class MAuthority {
    @SerializedName("id")
    public String id;

    @SerializedName("authority")
    public String authority;
}
