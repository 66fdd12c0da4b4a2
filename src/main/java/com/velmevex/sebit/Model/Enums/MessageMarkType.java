/*
 * Read and unread message marks; Gson maps them to the lowercase strings shown.
 */
package com.velmevex.sebit.Model.Enums;

import com.google.gson.annotations.SerializedName;

public enum  MessageMarkType {
    @SerializedName("read")
    Read("read"),

    @SerializedName("unread")
    Unread("unread");

    private MessageMarkType(String name) {

    }
}
