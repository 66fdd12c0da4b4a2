/*
 * Holds a parent's contact and account fields, all nullable, with each JSON key pinned by
 * @SerializedName to the property's own name.
 */
package com.velmevex.sebit.Model

import com.google.gson.annotations.SerializedName

data class MParentInfo (
        @SerializedName("email")
    val email: String?,
        @SerializedName("id")
    val id: String?,
        @SerializedName("mobilePhone")
    val mobilePhone: String?,
        @SerializedName("name")
    val name: String?,
        @SerializedName("surname")
    val surname: String?,
        @SerializedName("username")
    val username: String?
        )
