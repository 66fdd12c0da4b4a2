/*
 * Handles the result of the target-stage save. On success it clears the result, reloads the user's
 * target stage, starts the target net calculation and stops collecting. On failure it offers a
 * retry of just the stage save.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import kotlinx.coroutines.cancel

class PersonalizationOnBoard33SaveTargetStageCollector(private val fragment: com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard33Fragment, private val scope: kotlinx.coroutines.CoroutineScope) : kotlinx.coroutines.flow.FlowCollector<com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.MUserTargetStageResult>> {
	override suspend fun emit(value: com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.MUserTargetStageResult>) {
		when(value) {
			is com.velmevex.sebit.Model.Enums.Outcome.PROGRESS -> {}
			is com.velmevex.sebit.Model.Enums.Outcome.SUCCESS -> {
				// Clearing to EMPTY stops the held success from being handled a second time.
				fragment.viewModel.saveUserTargetStageResult.value = com.velmevex.sebit.Model.Enums.Outcome.EMPTY
				fragment.viewModel.getUserTargetStage()
				fragment.viewModel.setTargetNetCalculation()
				// Cancelling only on success keeps this collector listening across failed attempts
				// and their retries.
				scope.cancel()
			}
			is com.velmevex.sebit.Model.Enums.Outcome.FAILURE -> {
				fragment.dismissProgressDialog()
				// Unlike the success path, failure hides the progress dialog before the error view
				// appears.
				fragment.showErrorView("Veriler alınırken bir hata meydana geldi.", value.code?: 0) { fragment.viewModel.saveUserTargetStage() }
			}
			is com.velmevex.sebit.Model.Enums.Outcome.EMPTY -> {}
		}
	}
}
