/*
 * An action that stops job1 and job2 on PersonalizationOnBoard34Fragment, then moves the shared
 * onboarding flow forward.
 */
package com.velmevex.sebit.Controller.Student.Personalization

class PersonalizationOnBoard34NextAction(private val fragment: PersonalizationOnBoard34Fragment) :
    () -> Unit {

    override fun invoke() {
        fragment.job1?.cancel()
        fragment.job2?.cancel()

        // When no fragments are left in the list there is nothing to advance to, so the activity
        // is closed instead.
        if (fragment.viewModel.fragmentList.value.size == 0)
            fragment.requireActivity().finish()
        else
            fragment.viewModel.nextFragment()
    }
}
