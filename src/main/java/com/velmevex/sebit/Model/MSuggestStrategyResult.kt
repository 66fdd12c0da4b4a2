/*
 * Reply suggesting a study strategy: MBaseResult's shared fields plus one nested
 * SuggestedStrategy. The outer property reads the key suggestedStrategy, and the nested class
 * gives coverage and competence as doubles and the strategy as an integer code.
 */
package com.velmevex.sebit.Model

import com.google.gson.annotations.SerializedName
import com.velmevex.sebit.Utils.GsonManager

data class MSuggestStrategyResult(
        @SerializedName("suggestedStrategy") val suggestStrategy: SuggestedStrategy?
) : MBaseResult() {
    companion object {
        /**
         * JvmStatic lets Java callers write MSuggestStrategyResult.parse(json) without going
         * through Companion.
         */
        @JvmStatic
        fun parse(json : String?) = GsonManager.parse(json, MSuggestStrategyResult::class.java)
    }
    data class SuggestedStrategy(
            @SerializedName("assessedSubjectCoverage")
            val assessedSubjectCoverage: Double?,
            @SerializedName("levelOfSubjectCompetence")
            val levelOfSubjectCompetence: Double?,
            @SerializedName("suggestStrategy")
            val suggestStrategy: Int?)
}
