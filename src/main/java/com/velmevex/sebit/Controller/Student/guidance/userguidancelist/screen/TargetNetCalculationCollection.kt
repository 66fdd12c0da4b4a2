/*
 * Next step after saving the target stage: success clears the calculation result and sets the user
 * case to "1", while failure hides the dialog and offers a retry that repeats the calculation. On
 * success the progress dialog stays up, since the chain goes on.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import com.velmevex.sebit.Model.Enums.Outcome

class TargetNetCalculationCollection(private val fragment: UserGuidanceListFragment) {

    suspend fun collect() {
        fragment.viewModel.targetNetCalculationResult.collect {
            when (it) {
                is Outcome.PROGRESS -> {
                    fragment.showProgressDialog(false)
                }

                is Outcome.SUCCESS -> {
                    // Cleared before the next request starts, so a replayed SUCCESS cannot start
                    // that request twice.
                    fragment.viewModel.targetNetCalculationResult.value = Outcome.EMPTY
                    fragment.viewModel.setUserCase("1")
                }

                is Outcome.FAILURE -> {
                    fragment.dismissProgressDialog()
                    fragment.showErrorView(
                        "Veriler al\u0131n\u0131rken bir hata meydana geldi.",
                        it.code ?: 0
                    ) {
                        fragment.viewModel.setTargetNetCalculation()
                    }
                }

                Outcome.EMPTY -> {

                }
            }
        }
    }

}
