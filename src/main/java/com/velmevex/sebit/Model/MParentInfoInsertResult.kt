/*
 * Parses an insert response into a result where parentInfo is typed, while courses and userInfo
 * stay untyped.
 */
package com.velmevex.sebit.Model

import com.google.gson.annotations.SerializedName
import com.velmevex.sebit.Utils.GsonManager

/**
 * The Any? fields keep no declared shape, so callers must check their runtime type before use.
 */
data class MParentInfoInsertResult(@SerializedName("courses")
                                   val courses: Any?,
                                   @SerializedName("parentInfo")
                                   val parentInfo: MParentInfo?,
                                   @SerializedName("userInfo")
                                   val userInfo: Any?) :MBaseResult()
{
    companion object {

        fun parse (json: String): MParentInfoInsertResult {
            // Unlike the other parsers, this returns GsonManager's result with no as cast.
            return GsonManager.parse(json,MParentInfoInsertResult::class.java)
        }
    }
}
