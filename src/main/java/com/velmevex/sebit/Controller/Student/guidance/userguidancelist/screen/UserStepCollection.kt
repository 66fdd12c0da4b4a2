/*
 * Watches the result of setting the user's step. Progress shows the dialog, success hides it and
 * clears the result, and failure hides it and shows an error view. Unlike the chained steps,
 * success here starts no further request.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Utils.AppDelegate

class UserStepCollection(private val fragment: UserGuidanceListFragment) {

    suspend fun collect() {
        fragment.viewModel.userStepResult.collect {
            when (it) {
                is Outcome.PROGRESS -> {
                    fragment.showProgressDialog(false)
                }

                is Outcome.SUCCESS -> {
                    fragment.dismissProgressDialog()
                    fragment.viewModel.userStepResult.value = Outcome.EMPTY
                }

                is Outcome.FAILURE -> {
                    fragment.dismissProgressDialog()

                    fragment.showErrorView(
                        "Veriler al\u0131n\u0131rken bir hata meydana geldi.",
                        it.code ?: 0
                    ) {
                        // The retry reads userStep from the session when it runs, so it resends
                        // whatever step the session holds at that moment.
                        fragment.viewModel.setUserStep(AppDelegate.getSession().user.userStep)
                    }
                }

                Outcome.EMPTY -> {

                }
            }
        }
    }

}
