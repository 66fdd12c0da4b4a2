/*
 * Callback that receives an integer position each time a snap position change is reported.
 */
package com.velmevex.sebit.CustomControl.UserSpecific

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
