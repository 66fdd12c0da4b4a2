/*
 * Returns the host activity's view-model store, so fragments using it share the same view-model
 * instances.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer ( private val fragment: Fragment ) : ()-> ViewModelStore{

    override fun invoke(): ViewModelStore {

        return fragment.requireActivity().viewModelStore

    }

}
