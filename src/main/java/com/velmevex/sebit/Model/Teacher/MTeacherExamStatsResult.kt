/*
 * Models an exam statistics response decoded by GsonManager: operation status fields plus a list
 * of per-period Stat entries. Every field is nullable, so callers must check each one before use.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName
import com.velmevex.sebit.Utils.GsonManager
import java.io.Serializable
import java.util.ArrayList

data class MTeacherExamStatsResult(

    @SerializedName("name")
    val name: String?,

    @SerializedName("nodeId")
    val nodeId: String?,

    @SerializedName("operationCode")
    val operationCode: Int?,

    @SerializedName("operationMessage")
    val operationMessage: String?,

    @SerializedName("period")
    val period: String?,

    @SerializedName("stats")
    val stats: ArrayList<Stat>?,

    @SerializedName("success")
    val success: Boolean?

) : Serializable {
    /**
     * True only when stats is present and has at least one entry; e.g. a payload with "stats": []
     * gives false even when success is true.
     */
    fun isValid(): Boolean {
        return !this.stats.isNullOrEmpty()
    }

    companion object {
        /**
         * Unlike the popup parser, this takes a non-null string and declares a non-null result.
         */
        fun parse(json: String): MTeacherExamStatsResult {
            return GsonManager.parse(
                json,
                MTeacherExamStatsResult::class.java
            )
        }
    }

    /**
     * Each SerializedName key matches its property name, so a property can be renamed without
     * changing the JSON key it reads.
     */
    data class Stat(

        @SerializedName("correctCount")
        val correctCount: Int?,

        @SerializedName("emptyCount")
        val emptyCount: Int?,

        @SerializedName("endDate")
        val endDate: Long?,

        @SerializedName("periodOrder")
        val periodOrder: Int?,

        @SerializedName("questionCount")
        val questionCount: Int?,

        @SerializedName("startDate")
        val startDate: Long?,

        @SerializedName("testCount")
        val testCount: Int?,

        @SerializedName("wrongCount")
        val wrongCount: Int?

    ) : Serializable

}
