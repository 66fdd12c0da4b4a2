/*
 * Result model extending MBaseResult that carries a list of text entries, each pairing a title
 * with its text.
 */
package com.velmevex.sebit.Model.BringFriends

import com.velmevex.sebit.Model.MBaseResult
import java.util.ArrayList

data class MGetTextsResult(
    val pokusTexts: ArrayList<MText>
) : MBaseResult() {

    data class MText(
        val text: String,
        val title: String
    )

}
