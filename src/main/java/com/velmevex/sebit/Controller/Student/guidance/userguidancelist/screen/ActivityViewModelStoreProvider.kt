/*
 * Supplies the host activity's ViewModelStore, so view models built from it are shared with that
 * activity.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
