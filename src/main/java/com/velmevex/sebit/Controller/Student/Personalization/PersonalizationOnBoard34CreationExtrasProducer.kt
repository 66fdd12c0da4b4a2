/*
 * Supplies view-model creation extras for a fragment. It uses the given producer's extras when one
 * is set, and otherwise falls back to the host activity's defaults, so view models can be scoped
 * to the activity.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PersonalizationOnBoard34CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
