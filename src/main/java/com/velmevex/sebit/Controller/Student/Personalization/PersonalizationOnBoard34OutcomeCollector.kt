/*
 * Handles the outcomes of the user-step request for PersonalizationOnBoard34Fragment, driving its
 * dialog, error view and exit animation. On success it clears the stored result and fades out the
 * card, passing PersonalizationOnBoard34NextAction as the follow-up action. It then cancels the
 * given scope so collection stops. On failure it shows an error view whose retry re-sends the
 * session user's current step through setUserStep. PROGRESS and EMPTY are ignored.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Utils.AppDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class PersonalizationOnBoard34OutcomeCollector(
    private val fragment: PersonalizationOnBoard34Fragment,
    private val scope: CoroutineScope
) : FlowCollector<Outcome<out MBaseResult>> {

    override suspend fun emit(value: Outcome<out MBaseResult>) {
        when (value) {
            is Outcome.PROGRESS -> {
            }
            is Outcome.SUCCESS -> {
                fragment.dismissProgressDialog()
                // Resetting to EMPTY keeps the same success from being acted on again if the
                // result is read later.
                fragment.viewModel.userStepResult.value = Outcome.EMPTY

                fragment.fadeOut(
                    fragment.binding.cardView2,
                    PersonalizationOnBoard34NextAction(fragment)
                )
                // Cancels the collecting scope, so this collector handles only the first success.
                scope.cancel()
            }
            is Outcome.FAILURE -> {
                fragment.dismissProgressDialog()
                fragment.showErrorView(
                    "Veriler al\u0131n\u0131rken bir hata meydana geldi.",
                    value.code ?: 0
                ) {
                    fragment.viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                }
            }
            Outcome.EMPTY -> {
                //I just configured this line because 'when' control flow must be exhaustive
            }
        }
    }
}
