/*
 * Types text out one character at a time. animateText stores the text and restarts a self-posting
 * Runnable that shows one more character on each delay, and the listener runs once the whole text
 * is shown.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that can type its text out one character at a time. The animation listener runs once
 * the whole text is shown.
 */
class TypeWriter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var fullText: CharSequence = ""
    private var index = 0
    private var characterDelay = 150L
    private var animationListener: (() -> Unit)? = null

    /**
     * The first run shows an empty prefix. For "abc" it shows "", "a", "ab" and "abc", then calls
     * the listener. Empty text calls the listener straight away.
     */
    private val characterAdder = object : Runnable {
        override fun run() {
            text = fullText.subSequence(0, index)
            if (index < fullText.length) {
                index++
                postDelayed(this, characterDelay)
            } else {
                animationListener?.invoke()
            }
        }
    }

    fun animateText(text: CharSequence) {
        fullText = text
        index = 0
        // Removing the pending run first means only one chain is ever running, so a restart does
        // not type two texts into the same view.
        removeCallbacks(characterAdder)
        post(characterAdder)
    }

    /**
     * Read on every step, so a change also applies to an animation that is already running.
     */
    fun setCharacterDelay(millis: Long) {
        characterDelay = millis
    }

    fun setAnimationListener(listener: () -> Unit) {
        animationListener = listener
    }
}
