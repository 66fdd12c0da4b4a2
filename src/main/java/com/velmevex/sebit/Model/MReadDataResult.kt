/*
 * Wraps a reply's rapidReadData array as a list of MRapidReadData records.
 */
package com.velmevex.sebit.Model

import com.google.gson.annotations.SerializedName
import com.velmevex.sebit.Utils.GsonManager

data class MReadDataResult(
    @SerializedName("rapidReadData")
    val mRapidReadDataList: ArrayList<MRapidReadData>?) {
    companion object {
        /**
         * The cast pins the return type to MReadDataResult, whatever type GsonManager.parse
         * declares.
         */
        fun parse(json : String) = GsonManager.parse(json, MReadDataResult::class.java) as MReadDataResult
    }
}
