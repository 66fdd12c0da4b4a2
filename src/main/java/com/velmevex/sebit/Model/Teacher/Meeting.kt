/*
 * Meeting access details, each field read from the JSON key of the same name through
 * SerializedName.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName

data class Meeting(

    @SerializedName("id")
    val id: String,

    @SerializedName("participationType")
    val participationType: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("token")
    val token: String,

    @SerializedName("url")
    val url: String
)
