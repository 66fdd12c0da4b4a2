/*
 * It has the same fields and JSON keys as Keyword, but it is a separate data class, so a KeywordX
 * never equals a Keyword.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName

data class KeywordX(
    @SerializedName("id")
    val id: String,
    @SerializedName("isactive")
    val isactive: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("productId")
    val productId: String
)
