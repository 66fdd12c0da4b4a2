/*
 * Supplies view-model creation extras: a producer passed in by the caller wins, and only when it
 * is null are the host activity's default extras used.
 */
package com.velmevex.sebit.Controller.Student.Personalization

class PersonalizationOnBoard33ActivityExtrasProducer(private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?, private val fragment: androidx.fragment.app.Fragment) : (() -> androidx.lifecycle.viewmodel.CreationExtras) {
	override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
		return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
