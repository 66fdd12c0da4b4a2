package com.velmevex.sebit.Controller.Student.Personalization

import android.view.View

/**
 * Runs once the card has faded out on cancel: the first layout comes back and the card fades in.
 */
fun cancelFadeOut(fragment: PersonalizationOnBoard34Fragment) {
    fragment.binding.constraintLayoutMain.visibility = View.VISIBLE
    fragment.binding.constraintLayoutSecond.visibility = View.GONE
    fragment.fadeIn(fragment.binding.cardView2) { }
}
