/*
 * Handles outcomes of setting the user case. On success it records case 1 and step2 on the session
 * user, saves that step object and cancels the given scope. On failure it shows an error view
 * whose block resends case "1".
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Utils.AppDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class UserCaseCollector(
    val owner: PersonalizationOnBoard22Fragment,
    val scope: CoroutineScope
) : FlowCollector<Outcome<MBaseResult>> {
    override suspend fun emit(result: Outcome<MBaseResult>) {
        when (result) {
            is Outcome.PROGRESS -> Unit
            is Outcome.SUCCESS -> owner.run {
                viewModel.userCaseResult.value = Outcome.EMPTY
                // The session user is updated locally before setUserStep, so the step object
                // passed below already carries step2 = true.
                AppDelegate.getSession().user.userCase = 1
                AppDelegate.getSession().user.userStep.step2 = true
                viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                scope.cancel()
            }
            is Outcome.FAILURE -> owner.run {
                dismissProgressDialog()
                showErrorView(
                    "Veriler alınırken bir hata meydana geldi.",
                    result.code ?: 0
                ) {
                    viewModel.setUserCase("1")
                }
            }
            is Outcome.EMPTY -> Unit
        }
    }
}
