/*
 * Handles the result of saving the user's step. On success it hides the progress dialog and clears
 * the result. It then fades out cardView2 and, through PersonalizationOnBoard33NextStep, leaves
 * the step, either to the next fragment or by finishing the activity. On failure it offers to save
 * the step again.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import kotlinx.coroutines.cancel

class PersonalizationOnBoard33UserStepCollector(private val fragment: com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard33Fragment, private val scope: kotlinx.coroutines.CoroutineScope) : kotlinx.coroutines.flow.FlowCollector<com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.MBaseResult>> {
	override suspend fun emit(value: com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.MBaseResult>) {
		when(value) {
			is com.velmevex.sebit.Model.Enums.Outcome.PROGRESS -> {}
			is com.velmevex.sebit.Model.Enums.Outcome.SUCCESS -> {
				fragment.dismissProgressDialog()
				fragment.viewModel.userStepResult.value = com.velmevex.sebit.Model.Enums.Outcome.EMPTY
				// The next step is passed as a callback to fadeOut rather than run directly.
				fragment.fadeOut(fragment.binding.cardView2, com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard33NextStep(fragment))
				// Cancelling here ends collection once the step is saved. A failure keeps it open
				// for the retry.
				scope.cancel()
			}
			is com.velmevex.sebit.Model.Enums.Outcome.FAILURE -> {
				fragment.dismissProgressDialog()
				// The retry reads the session's current userStep again at the moment it runs.
				fragment.showErrorView("Veriler alınırken bir hata meydana geldi.", value.code?: 0){ fragment.viewModel.setUserStep(com.velmevex.sebit.Utils.AppDelegate.getSession().user.userStep) }
			}
			is com.velmevex.sebit.Model.Enums.Outcome.EMPTY -> {}
		}
	}
}
