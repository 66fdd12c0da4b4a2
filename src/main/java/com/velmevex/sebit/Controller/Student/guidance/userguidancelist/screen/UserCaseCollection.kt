/*
 * Final step of the chain: success hides the progress dialog that earlier steps left open, clears
 * the result and records userCase 1 on the session user, matching the "1" that was sent. Failure
 * offers a retry that sends "1" again.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Utils.AppDelegate

class UserCaseCollection(private val fragment: UserGuidanceListFragment) {

    suspend fun collect() {
        fragment.viewModel.userCaseResult.collect {
            when (it) {
                is Outcome.PROGRESS -> {
                    fragment.showProgressDialog(false)
                }

                is Outcome.SUCCESS -> {
                    fragment.dismissProgressDialog()
                    fragment.viewModel.userCaseResult.value = Outcome.EMPTY
                    // The session is written only after success, so a failed request leaves the
                    // session's userCase unchanged.
                    AppDelegate.getSession().user.userCase = 1
                }

                is Outcome.FAILURE -> {
                    fragment.dismissProgressDialog()
                    fragment.showErrorView(
                        "Veriler al\u0131n\u0131rken bir hata meydana geldi.",
                        it.code ?: 0
                    ) {
                        fragment.viewModel.setUserCase("1")
                    }
                }

                Outcome.EMPTY -> {

                }
            }
        }
    }

}
