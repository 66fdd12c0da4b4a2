/*
 * Returns the host activity's view-model store, so view models kept there outlive this fragment
 * and are shared with its sibling fragments.
 */
package com.velmevex.sebit.Controller.Student.Personalization

class PersonalizationOnBoard33ActivityStoreProducer(private val fragment: androidx.fragment.app.Fragment) : (() -> androidx.lifecycle.ViewModelStore) {
	override fun invoke(): androidx.lifecycle.ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}
