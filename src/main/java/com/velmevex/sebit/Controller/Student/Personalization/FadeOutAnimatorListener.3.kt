package com.velmevex.sebit.Controller.Student.Personalization

import android.animation.Animator
import com.velmevex.sebit.Utils.MyAnimatorListener

/**
 * Calls the callback once the fade-out ends, after the base handler runs.
 */
class FadeOutAnimatorListener(private val callback:()->Unit): MyAnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        callback()
    }
}
