/*
 * Small helpers for guidance screens: checking a CheckBox without notifying a listener, and moving
 * coroutine work between the Main and Default dispatchers.
 */
package com.velmevex.sebit.Controller.Student.guidance.utils

import android.widget.CheckBox
import android.widget.CompoundButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CheckBox.setSilentCheck(isCheck: Boolean, listener: (buttonView: CompoundButton?, isChecked: Boolean) -> Unit){
    // The old listener is removed first so setting `isChecked` fires no callback; the given
    // listener is attached only afterwards.
    setOnCheckedChangeListener(null)
    isChecked = isCheck
    setOnCheckedChangeListener { buttonView, isChecked ->
        listener(buttonView, isChecked)
    }
}

fun CoroutineScope.launchDefault(block: suspend CoroutineScope.() -> Unit): Job {
    // The returned Job starts on Main, but the block itself runs on Default.
    return launch(Dispatchers.Main) {
        withContext(Dispatchers.Default, block)
    }
}

suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T {
    return withContext(Dispatchers.Main, block)
}
