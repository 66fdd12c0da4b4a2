/*
 * Closes one onboarding step by stopping the fragment's two jobs, then finishing the activity when
 * no fragments remain or advancing to the next one.
 */
package com.velmevex.sebit.Controller.Student.Personalization

class PersonalizationOnBoard33NextStep(private val fragment: com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard33Fragment) : (() -> Unit) {
	override fun invoke() {
		fragment.job1?.cancel()
		fragment.job2?.cancel()
		// The !! throws if fragmentList currently holds null rather than a list.
		if (fragment.viewModel.fragmentList.value!!.size == 0) fragment.requireActivity().finish()
		else fragment.viewModel.nextFragment()
	}
}
