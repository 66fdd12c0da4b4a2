/*
 * Lets a caller react to one MotionLayout transition event, such as completion, without writing
 * the other three callbacks.
 */
package com.velmevex.sebit.Utils

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * MotionLayout.TransitionListener whose methods do nothing unless overridden.
 */
interface MyMotionLayoutTransitionListener : MotionLayout.TransitionListener {

    /**
     * The layout parameter is nullable, so overrides must handle null before using it.
     */
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
