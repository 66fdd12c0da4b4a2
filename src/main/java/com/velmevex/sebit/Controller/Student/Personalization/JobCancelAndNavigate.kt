/*
 * Cancels the owner's two jobs, then finishes the activity if the fragment list is empty,
 * otherwise advances.
 */
package com.velmevex.sebit.Controller.Student.Personalization

class JobCancelAndNavigate(
    private val owner: PersonalizationOnBoard34Fragment
) : () -> Unit {
    override fun invoke() {
        owner.job1?.cancel()
        owner.job2?.cancel()

        if (owner.viewModel.fragmentList.value!!.size == 0)
            owner.requireActivity().finish()
        else
            owner.viewModel.nextFragment()
    }
}
