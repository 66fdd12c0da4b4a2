/*
 * Supplies view-model creation extras, preferring the given producer and falling back to the host
 * activity's defaults.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer ( private val extrasProducer: (() -> CreationExtras)? , private val fragment: Fragment ) : ()-> CreationExtras{

    override fun invoke(): CreationExtras {

        // requireActivity throws when the fragment is detached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras

    }
}
