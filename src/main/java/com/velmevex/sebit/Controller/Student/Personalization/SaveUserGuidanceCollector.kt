/*
 * Handles outcomes of saving the user's guidance list. On success it clears the stored result,
 * moves on to saving the target stage and cancels the given scope. On failure it shows an error
 * view whose block resends a list holding the fragment's guidance.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.Model.MBaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class SaveUserGuidanceCollector(
    val owner: PersonalizationOnBoard22Fragment,
    val scope: CoroutineScope
) : FlowCollector<Outcome<MBaseResult>> {
    override suspend fun emit(result: Outcome<MBaseResult>) {
        when (result) {
            is Outcome.PROGRESS -> Unit
            is Outcome.SUCCESS -> owner.run {
                // Setting EMPTY, which emit ignores, keeps the old SUCCESS from being acted on
                // twice if the value is collected again.
                viewModel.saveUserGuidanceListResult.value = Outcome.EMPTY
                viewModel.saveUserTargetStage()
                scope.cancel()
            }
            is Outcome.FAILURE -> owner.run {
                dismissProgressDialog()
                showErrorView(
                    "Veriler alınırken bir hata meydana geldi.",
                    result.code ?: 0
                ) {
                    viewModel.saveUserGuidanceList(arrayListOf<MGuidance>().apply {
                        // guidance must be non-null when the block runs, or the !! throws.
                        add(guidance!!)
                    })
                }
            }
            is Outcome.EMPTY -> Unit
        }
    }
}
