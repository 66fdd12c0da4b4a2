/*
 * Handles loading the user's info, which starts the guidance chain. A user with userCase 2 goes on
 * to save the target stage, then the target net calculation, then setting userCase 1, and each of
 * those steps is watched by its own collection class. Failure hides the dialog and shows an error
 * view whose retry calls getUserInfo_2. Like the other collections, collect suspends and must run
 * in a coroutine.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Utils.show

class UserInfoCollection(private val fragment: UserGuidanceListFragment) {

    suspend fun collect() {
        fragment.viewModel.userInfo.collect {
            when (it) {
                is Outcome.PROGRESS -> {
                    fragment.showProgressDialog(false)
                }

                is Outcome.SUCCESS -> {
                    fragment.dismissProgressDialog()
                    // Cleared before branching, so a later collector does not show the layout or
                    // start the save again.
                    fragment.viewModel.userInfo.value =
                        Outcome.EMPTY
                    // userCase 2 shows the top layout and chains into the save stage step, any
                    // other value hides it; a missing user changes neither.
                    val user = it.data?.user
                    if (user?.userCase == 2) {
                        fragment.binding.layoutTop.show()
                        fragment.viewModel.saveUserTargetStage()
                    } else if (user != null) {
                        fragment.binding.layoutTop.hide()
                    }
                }

                is Outcome.FAILURE -> {
                    fragment.dismissProgressDialog()
                    fragment.showErrorView(
                        "Veriler al\u0131n\u0131rken bir hata meydana geldi.",
                        it.code ?: 0
                    ) {
                        fragment.viewModel.getUserInfo_2()
                    }
                }

                Outcome.EMPTY -> {

                }
            }
        }
    }
}
