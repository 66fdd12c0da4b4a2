/*
 * Handles the result of saving the target stage. Success resets the result to EMPTY, requests the
 * target stages again and then the target net calculation, and cancels the scope. Failure
 * dismisses the progress dialog and shows an error view whose retry repeats saveUserTargetStage.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MUserTargetStageResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class SaveTargetStageCollector(
    private val owner: PersonalizationOnBoard34Fragment,
    private val launchScope: CoroutineScope
) : FlowCollector<Outcome<MUserTargetStageResult>> {
    override suspend fun emit(outcome: Outcome<MUserTargetStageResult>) {
        when (outcome) {
            is Outcome.PROGRESS -> {}
            is Outcome.SUCCESS -> {
                owner.viewModel.saveUserTargetStageResult.value = Outcome.EMPTY
                owner.viewModel.getUserTargetStage()
                owner.viewModel.setTargetNetCalculation()
                // Once launchScope is cancelled, this collector handles no later emissions of the
                // flow.
                launchScope.cancel()
            }
            is Outcome.FAILURE -> {
                owner.dismissProgressDialog()
                owner.showErrorView("Veriler alınırken bir hata meydana geldi.", outcome.code ?: 0){
                    owner.viewModel.saveUserTargetStage()
                }              }
            Outcome.EMPTY -> {}
        }
    }
}
