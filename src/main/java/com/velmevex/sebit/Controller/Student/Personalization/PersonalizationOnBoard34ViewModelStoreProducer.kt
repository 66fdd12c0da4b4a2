/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared across
 * fragments of that activity.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PersonalizationOnBoard34ViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
