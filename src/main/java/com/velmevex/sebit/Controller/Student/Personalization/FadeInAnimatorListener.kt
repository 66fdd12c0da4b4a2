/*
 * Runs a supplied callback when an animation ends, after first calling the inherited
 * onAnimationEnd handler.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.animation.Animator
import com.velmevex.sebit.Utils.MyAnimatorListener

class FadeInAnimatorListener(val callback: () -> Unit) : MyAnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        callback()
    }

}
