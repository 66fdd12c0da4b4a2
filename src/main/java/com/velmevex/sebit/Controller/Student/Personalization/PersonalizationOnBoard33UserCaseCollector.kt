/*
 * Handles the result of setting the user case. On success it records case 1 and a finished step 3
 * on the session's user, then sends that user's step object to be saved. On failure it offers to
 * set the case again.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import kotlinx.coroutines.cancel

class PersonalizationOnBoard33UserCaseCollector(private val fragment: com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard33Fragment, private val scope: kotlinx.coroutines.CoroutineScope) : kotlinx.coroutines.flow.FlowCollector<com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.MBaseResult>> {
	override suspend fun emit(value: com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.MBaseResult>) {
		when(value) {
			is com.velmevex.sebit.Model.Enums.Outcome.PROGRESS -> {}
			is com.velmevex.sebit.Model.Enums.Outcome.SUCCESS -> {
				// Resetting to EMPTY keeps the held success from being replayed into this branch.
				fragment.viewModel.userCaseResult.value = com.velmevex.sebit.Model.Enums.Outcome.EMPTY
				// The session user is changed in place. setUserStep then receives the same
				// userStep object that was just marked.
				com.velmevex.sebit.Utils.AppDelegate.getSession().user.userCase = 1
				com.velmevex.sebit.Utils.AppDelegate.getSession().user.userStep.step3 = true
				fragment.viewModel.setUserStep(com.velmevex.sebit.Utils.AppDelegate.getSession().user.userStep)
				scope.cancel()
			}
			is com.velmevex.sebit.Model.Enums.Outcome.FAILURE -> {
				fragment.dismissProgressDialog()
				// The retry reuses the same "1" value, with a null error code shown as 0.
				fragment.showErrorView("Veriler alınırken bir hata meydana geldi.", value.code?: 0){ fragment.viewModel.setUserCase("1") }
			}
			is com.velmevex.sebit.Model.Enums.Outcome.EMPTY -> {}
		}
	}
}
