/*
 * Provides the host activity's default view-model factory, so view models requested through it are
 * built as activity-level instances.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PersonalizationOnBoard34ViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
