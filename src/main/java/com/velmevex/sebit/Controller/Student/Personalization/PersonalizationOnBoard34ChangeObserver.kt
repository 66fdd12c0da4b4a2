/*
 * Wraps a Kotlin function as a LiveData Observer and passes each changed value straight to it.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import androidx.lifecycle.Observer

class PersonalizationOnBoard34ChangeObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }
}
