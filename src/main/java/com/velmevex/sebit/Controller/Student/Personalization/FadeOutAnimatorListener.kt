/*
 * Animator listener that runs the inherited end handling first, then the constructor's callback,
 * whenever an animation ends.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import android.animation.Animator
import com.velmevex.sebit.Utils.MyAnimatorListener

private class FadeOutAnimatorListener(private val callback: () -> Unit) : MyAnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        callback()
    }
}
