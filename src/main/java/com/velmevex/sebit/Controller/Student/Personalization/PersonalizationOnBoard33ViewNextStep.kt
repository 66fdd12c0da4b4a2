/*
 * Stops the fragment's two jobs, then finishes the activity when fragmentList is empty or advances
 * to the next fragment. The !! throws if that list is null.
 */
package com.velmevex.sebit.Controller.Student.Personalization

class PersonalizationOnBoard33ViewNextStep(private val fragment: com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard33Fragment) : (() -> Unit) {
	override fun invoke() {
		fragment.job1?.cancel()
		fragment.job2?.cancel()
		if (fragment.viewModel.fragmentList.value!!.size == 0) fragment.requireActivity().finish()
		else fragment.viewModel.nextFragment()
	}
}
