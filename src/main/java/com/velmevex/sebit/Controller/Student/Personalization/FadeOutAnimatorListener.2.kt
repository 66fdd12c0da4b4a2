package com.velmevex.sebit.Controller.Student.Personalization

import android.animation.Animator
import com.velmevex.sebit.Utils.MyAnimatorListener

class FadeOutAnimatorListener(val callback: () -> Unit) : MyAnimatorListener {

    /**
     * Same as the fade-in listener: the callback runs after the inherited end handler.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        callback()
    }
}
