/*
 * One step of a request chain on the fragment's view model: success clears the save-target-stage
 * result and starts the target net calculation, while failure hides the dialog and offers a retry
 * that repeats the save. collect suspends, so it must run in a coroutine.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import com.velmevex.sebit.Model.Enums.Outcome

class SaveUserTargetStageCollection(private val fragment: UserGuidanceListFragment) {

    suspend fun collect() {
        fragment.viewModel.saveUserTargetStageResult.collect {
            when (it) {
                is Outcome.PROGRESS -> {
                    fragment.showProgressDialog(false)
                }

                is Outcome.SUCCESS -> {
                    // Reset so that a later collector does not rerun the next step; the dialog is
                    // left open for that step.
                    fragment.viewModel.saveUserTargetStageResult.value =
                        Outcome.EMPTY
                    fragment.viewModel.setTargetNetCalculation()
                }

                is Outcome.FAILURE -> {
                    fragment.dismissProgressDialog()
                    fragment.showErrorView(
                        "Veriler al\u0131n\u0131rken bir hata meydana geldi.",
                        it.code ?: 0
                    ) {
                        fragment.viewModel.saveUserTargetStage()
                    }
                }

                Outcome.EMPTY -> {

                }
            }
        }
    }
}
