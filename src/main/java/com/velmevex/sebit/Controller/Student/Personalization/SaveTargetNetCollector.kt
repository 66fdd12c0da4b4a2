/*
 * Handles the result of saving the target net. Progress shows a dialog. Success resets the result
 * to EMPTY, starts the target-stage save and cancels the scope. Failure dismisses the dialog and
 * shows an error view whose retry calls saveData again.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class SaveTargetNetCollector(
    private val owner: PersonalizationOnBoard34Fragment,
    private val launchScope: CoroutineScope
) : FlowCollector<Outcome<MBaseResult>> {
    override suspend fun emit(outcome: Outcome<MBaseResult>) {
        when (outcome) {
            is Outcome.PROGRESS -> {
                owner.showProgressDialog(false)
            }

            is Outcome.SUCCESS -> {
                owner.viewModel.saveUserTargetNetResult.value = Outcome.EMPTY
                // The progress dialog is left open on success while the stage save proceeds.
                owner.viewModel.saveUserTargetStage()
                launchScope.cancel()
            }

            is Outcome.FAILURE -> {
                owner.dismissProgressDialog()
                owner.showErrorView("Veriler alınırken bir hata meydana geldi.", outcome.code ?: 0){
                    owner.saveData()
                }            }

            Outcome.EMPTY -> {}
        }
    }
}
