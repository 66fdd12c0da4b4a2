/*
 * Result model returning a verification Boolean, an info string and a list of code strings.
 */
package com.velmevex.sebit.Model.BringFriends

import com.velmevex.sebit.Model.MBaseResult
import java.util.ArrayList

data class MVerifyVerificationCodeResult(
    val additionlaInfo: String,
    val promotionCodes: ArrayList<String>,
    val verificationCodeTrue: Boolean
) : MBaseResult()
