/*
 * Result model extending MBaseResult that holds a list of per-person promotion-code entries, plus
 * one top-level code and copy message.
 */
package com.velmevex.sebit.Model.BringFriends

import com.velmevex.sebit.Model.MBaseResult
import java.util.ArrayList

data class MGetUserPromotionCodesStatusResult(
    val promotionCodes: ArrayList<MPromotionCode>,
    val promotionCode: String,
    val copyMessage: String
) : MBaseResult() {

    /**
     * Each entry repeats its own code and copy message, holds its dates as Double values and keeps
     * three separate Int status fields.
     */
    data class MPromotionCode(
        val id: String,
        val nameSurname: String,
        val paid: Boolean,
        val paidDate: Double,
        val copyMessage: String,
        val promotionCode: String,
        val purchaseDate: Double,
        val status: Int,
        val subscriptionStatus: Int,
        val purchaseStatus: Int
    )
}
