/*
 * Holds the parsed reply to a parent-info request: status fields plus the parent's details. The
 * courses and userInfo values stay untyped as Any?, and every property is nullable.
 */
package com.velmevex.sebit.Model

import com.google.gson.annotations.SerializedName
import com.velmevex.sebit.Utils.GsonManager

data class MParentInfoResult(
        @SerializedName("courses")
        val courses: Any?,
        @SerializedName("operationCode")
        val operationCode: Int?,
        @SerializedName("operationMessage")
        val operationMessage: String?,
        @SerializedName("parentInfo")
        val parentInfo: MParentInfo?,
        @SerializedName("success")
        val success: Boolean?,
        @SerializedName("userInfo")
        val userInfo: Any?) {
        companion object {
                /**
                 * Hands the JSON and this class token to GsonManager.parse and returns its result.
                 */
                fun parse(json: String): MParentInfoResult {
                        return GsonManager.parse(json, MParentInfoResult::class.java)
                }
        }
}
