/*
 * Finishes the host activity when the view model's fragment list is empty, otherwise moves to the
 * next fragment.
 */
package com.velmevex.sebit.Controller.Student.Personalization

class NextStepAction( private val owner : PersonalizationOnBoard22Fragment ): () -> Unit{

    override fun invoke() {

        if ( owner.viewModel.fragmentList.value.size == 0 ) owner.requireActivity().finish()
        else owner.viewModel.nextFragment()

    }
}
