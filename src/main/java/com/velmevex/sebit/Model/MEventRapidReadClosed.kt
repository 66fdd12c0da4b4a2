/*
 * Parses a JSON string through GsonManager into a message plus a nested Data record.
 */
package com.velmevex.sebit.Model

import com.velmevex.sebit.Utils.GsonManager

data class MEventRapidReadClosed (
    val data: Data,
    val message: String

){

    companion object {

        fun parse(json: String): MEventRapidReadClosed {

            return GsonManager.parse(json, MEventRapidReadClosed::class.java) as MEventRapidReadClosed

        }
    }
}
