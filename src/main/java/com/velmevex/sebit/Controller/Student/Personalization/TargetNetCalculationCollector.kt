/*
 * Handles outcomes of the target net calculation. On success it clears the stored result, sets the
 * user case to "1" and cancels the given scope. On failure it shows an error view whose block
 * repeats the calculation.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class TargetNetCalculationCollector(
    val owner: PersonalizationOnBoard22Fragment,
    val scope: CoroutineScope
) : FlowCollector<Outcome<MBaseResult>> {
    override suspend fun emit(result: Outcome<MBaseResult>) {
        when (result) {
            is Outcome.PROGRESS -> Unit
            is Outcome.SUCCESS -> owner.run {
                viewModel.targetNetCalculationResult.value = Outcome.EMPTY
                // UserCaseCollector's error block issues this same call with "1".
                viewModel.setUserCase("1")
                scope.cancel()
            }
            is Outcome.FAILURE -> owner.run {
                dismissProgressDialog()
                showErrorView(
                    "Veriler alınırken bir hata meydana geldi.",
                    result.code ?: 0
                ) {
                    viewModel.setTargetNetCalculation()
                }
            }
            is Outcome.EMPTY -> Unit
        }
    }
}
