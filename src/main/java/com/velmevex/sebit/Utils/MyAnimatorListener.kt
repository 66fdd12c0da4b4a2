/*
 * Lets a caller implement only the animation callbacks it needs, leaving the rest as empty
 * defaults.
 */
package com.velmevex.sebit.Utils

import android.animation.Animator

/**
 * Animator.AnimatorListener whose methods do nothing unless overridden.
 */
interface MyAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
