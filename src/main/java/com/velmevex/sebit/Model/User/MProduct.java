/*
 * Package-private Gson model of a product's id and name, used by MUserBundle.
 */
package com.velmevex.sebit.Model.User;

import com.google.gson.annotations.SerializedName;

class MProduct {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;
}
