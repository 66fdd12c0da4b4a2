/*
 * Reacts to the result of saving the target net. A progress dialog is shown while the save is
 * pending. On success the result is cleared and the target-stage save is started. On failure an
 * error view offers a retry of the whole save.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import kotlinx.coroutines.cancel

class PersonalizationOnBoard33SaveTargetNetCollector(private val fragment: com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard33Fragment, private val scope: kotlinx.coroutines.CoroutineScope) : kotlinx.coroutines.flow.FlowCollector<com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.MBaseResult>> {
	override suspend fun emit(value: com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.MBaseResult>) {
		when(value) {
			is com.velmevex.sebit.Model.Enums.Outcome.PROGRESS -> {
				fragment.showProgressDialog(false)
			}
			is com.velmevex.sebit.Model.Enums.Outcome.SUCCESS -> {
				fragment.dismissProgressDialog()
				// Resetting to EMPTY, which this collector ignores, keeps a later read of the held
				// value from repeating the success steps.
				fragment.viewModel.saveUserTargetNetResult.value = com.velmevex.sebit.Model.Enums.Outcome.EMPTY
				fragment.viewModel.saveUserTargetStage()
				// Collection ends after the first success. A failure leaves it running, so the
				// result of a retry can still arrive here.
				scope.cancel()
			}
			is com.velmevex.sebit.Model.Enums.Outcome.FAILURE -> {
				fragment.dismissProgressDialog()
				// A null error code is passed as 0, and the retry reruns fragment.saveData().
				fragment.showErrorView("Veriler alınırken bir hata meydana geldi.", value.code?: 0) { fragment.saveData() }
			}
			is com.velmevex.sebit.Model.Enums.Outcome.EMPTY -> {}
		}
	}
}
