/*
 * Handles outcomes of saving the user's target stage. On success it clears the stored result,
 * requests the target stage again, starts the target net calculation and then cancels the given
 * scope. On failure it shows an error view whose block repeats the save.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MUserTargetStageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class SaveUserTargetStageCollector(
    val owner: PersonalizationOnBoard22Fragment,
    val scope: CoroutineScope
) : FlowCollector<Outcome<MUserTargetStageResult>> {
    override suspend fun emit(result: Outcome<MUserTargetStageResult>) {
        when (result) {
            is Outcome.PROGRESS -> Unit
            is Outcome.SUCCESS -> owner.run {
                // It is reset to EMPTY before the follow-up calls, so the old SUCCESS is not
                // handled again if the value is collected again.
                viewModel.saveUserTargetStageResult.value = Outcome.EMPTY
                viewModel.getUserTargetStage()
                viewModel.setTargetNetCalculation()
                scope.cancel()
            }
            is Outcome.FAILURE -> owner.run {
                dismissProgressDialog()
                showErrorView(
                    "Veriler alınırken bir hata meydana geldi.",
                    result.code ?: 0
                ) {
                    viewModel.saveUserTargetStage()
                }
            }
            is Outcome.EMPTY -> Unit
        }
    }
}
