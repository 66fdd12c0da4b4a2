/*
 * Handles the target net calculation result. On success it clears the result, moves on by setting
 * the user case to "1" and stops collecting. On failure it hides the progress dialog and offers to
 * rerun the calculation.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import kotlinx.coroutines.cancel

class PersonalizationOnBoard33TargetNetCollector(private val fragment: com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard33Fragment, private val scope: kotlinx.coroutines.CoroutineScope) : kotlinx.coroutines.flow.FlowCollector<com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.MBaseResult>> {
	override suspend fun emit(value: com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.MBaseResult>) {
		when(value) {
			is com.velmevex.sebit.Model.Enums.Outcome.PROGRESS -> {}
			is com.velmevex.sebit.Model.Enums.Outcome.SUCCESS -> {
				// Clearing to EMPTY keeps the held success from being processed again.
				fragment.viewModel.targetNetCalculationResult.value = com.velmevex.sebit.Model.Enums.Outcome.EMPTY
				fragment.viewModel.setUserCase("1")
				// Only success cancels the scope, so a retried calculation still reports here.
				scope.cancel()
			}
			is com.velmevex.sebit.Model.Enums.Outcome.FAILURE -> {
				fragment.dismissProgressDialog()
				fragment.showErrorView("Veriler alınırken bir hata meydana geldi.", value.code?: 0) { fragment.viewModel.setTargetNetCalculation() }
			}
			is com.velmevex.sebit.Model.Enums.Outcome.EMPTY -> {}
		}
	}
}
