/*
 * Wraps a click callback so that it fires at most once per interval.
 */
package com.velmevex.sebit.Utils

import android.os.SystemClock
import android.view.View

// Ignores clicks that follow the previous one within defaultInterval milliseconds.
class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    /**
     * Starts at zero, so the first click passes.
     */
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        // Only accepted clicks reset the timer, so taps that are ignored do not extend the wait.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
