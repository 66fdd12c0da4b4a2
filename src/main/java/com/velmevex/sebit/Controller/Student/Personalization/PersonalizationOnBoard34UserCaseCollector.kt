/*
 * Handles the result of setting the user case. A success updates the session user and sends the
 * updated step object, then cancels the scope so collection stops. A failure shows an error view
 * whose retry sends case "1" again, and the scope stays alive so the retried result is collected
 * here too.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Utils.AppDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class PersonalizationOnBoard34UserCaseCollector(
    private val owner: PersonalizationOnBoard34Fragment,
    private val launchScope: CoroutineScope
) : FlowCollector<Outcome<MBaseResult>> {
    override suspend fun emit(outcome: Outcome<MBaseResult>) {
        when (outcome) {
            is Outcome.PROGRESS -> {
            }
            is Outcome.SUCCESS -> {
                // Reset to EMPTY so that a later collection ignores this result instead of running
                // the session update a second time.
                owner.viewModel.userCaseResult.value = Outcome.EMPTY
                // The session is changed only after the server accepts case "1", so it mirrors the
                // value sent.
                AppDelegate.getSession().user.userCase = 1
                // Set before sending so the whole userStep object carries step4.
                AppDelegate.getSession().user.userStep.step4 = true
                // The session's own userStep object is sent, so every step flag already stored in
                // it goes along with step4.
                owner.viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                // Stops this collection after the first success.
                launchScope.cancel()
            }

            is Outcome.FAILURE -> {
                owner.dismissProgressDialog()
                owner.showErrorView("Veriler alınırken bir hata meydana geldi.", outcome.code ?: 0){
                    owner.viewModel.setUserCase("1")
                }

            }

            Outcome.EMPTY -> {}
        }
    }
}
