/*
 * Holds two scores; aSDS maps the JSON key a-SDS, which is not a legal Kotlin name.
 */
package com.velmevex.sebit.Model

import com.google.gson.annotations.SerializedName

data class MPointCalculateSdsResult(
        val SDS: Double,
        @SerializedName("a-SDS")
        val aSDS: Double) {



}
