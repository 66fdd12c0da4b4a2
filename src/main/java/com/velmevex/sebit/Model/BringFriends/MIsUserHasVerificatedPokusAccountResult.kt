/*
 * Result model wrapping one nested object whose two Boolean flags describe the user's account and
 * verification state.
 */
package com.velmevex.sebit.Model.BringFriends

import com.velmevex.sebit.Model.MBaseResult

data class MIsUserHasVerificatedPokusAccountResult(
    val pokusUserControl: MPokusUserControl
) : MBaseResult() {

    data class MPokusUserControl(
        val userHasPokusAccount: Boolean,
        val userHasVerificatedGsm: Boolean
    )

}
