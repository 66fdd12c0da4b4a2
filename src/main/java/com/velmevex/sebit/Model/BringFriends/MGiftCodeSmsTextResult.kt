/*
 * Result model with an info string and a nullable text field that callers must check.
 */
package com.velmevex.sebit.Model.BringFriends

import com.velmevex.sebit.Model.MBaseResult

data class MGiftCodeSmsTextResult(
    val additionalInfo: String,
    val pokusTexts: String?
) : MBaseResult()
