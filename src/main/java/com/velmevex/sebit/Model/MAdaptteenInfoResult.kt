/*
 * Turns a response string into a result with an optional main target and a nested info block of
 * optional links, a meeting-right flag and a message.
 */
package com.velmevex.sebit.Model

import com.velmevex.sebit.Utils.GsonManager

data class MAdaptteenInfoResult(val mainTarget: Double?, val info: MAdaptteenInfo) : MBaseResult() {
    companion object {
        /**
         * Lets Java callers call parse as a static method on the class itself.
         */
        @JvmStatic
        fun parse(response: String): MAdaptteenInfoResult {
            return GsonManager.parse(
                response,
                MAdaptteenInfoResult::class.java
            ) as MAdaptteenInfoResult
        }
    }

    data class MAdaptteenInfo(
        val purchaseLink: String?,
        val meetingRight: Boolean,
        val adaptteenLink: String?,
        val additionalPackLink: String?,
        val message: String?
    )
}
