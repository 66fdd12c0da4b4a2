/*
 * A Gson-mapped keyword holding its id, name and product id, with the JSON isactive key read as a
 * Boolean flag.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName

data class Keyword(
    @SerializedName("id")
    val id: String,
    @SerializedName("isactive")
    val isactive: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("productId")
    val productId: String
)
