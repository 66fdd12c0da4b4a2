/*
 * Handles the result of the target net calculation. A success clears the stored result, starts the
 * user case request and cancels the scope so no further values are collected. A failure keeps the
 * scope alive and shows an error view whose retry sends the calculation again, so the retried
 * result reaches this same collector.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class PersonalizationOnBoard34TargetNetCollector(
    private val owner: PersonalizationOnBoard34Fragment,
    private val launchScope: CoroutineScope
) : FlowCollector<Outcome<MBaseResult>> {
    override suspend fun emit(outcome: Outcome<MBaseResult>) {
        when (outcome) {
            is Outcome.PROGRESS -> {}

            is Outcome.SUCCESS -> {
                // Cleared so a re-collected success does not start the user case step again.
                owner.viewModel.targetNetCalculationResult.value = Outcome.EMPTY
                // Handled by UserCaseCollector.
                owner.viewModel.setUserCase("1")
                // Cancelling the scope ends this collection, so emit receives no further outcomes.
                launchScope.cancel()
            }

            is Outcome.FAILURE -> {
                // Closes the progress dialog before the error view opens, so the two are never
                // shown at the same time.
                owner.dismissProgressDialog()
                owner.showErrorView("Veriler alınırken bir hata meydana geldi.", outcome.code ?: 0){
                    owner.viewModel.setTargetNetCalculation()
                }              }
            Outcome.EMPTY -> {}
        }
    }
}
