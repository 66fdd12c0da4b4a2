/*
 * A bare id holder filled from the "id" JSON key.
 */
package com.velmevex.sebit.Model;

import com.google.gson.annotations.SerializedName;

public class Type {

    @SerializedName("id")
    public int id;

    public Type(){

    }
}
