/*
 * Hands out the host activity's default view-model factory, so view models are built the way the
 * activity itself would build them.
 */
package com.velmevex.sebit.Controller.Student.Personalization

class PersonalizationOnBoard33ActivityFactoryProducer(private val fragment: androidx.fragment.app.Fragment) : (() -> androidx.lifecycle.ViewModelProvider.Factory) {
	override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}
