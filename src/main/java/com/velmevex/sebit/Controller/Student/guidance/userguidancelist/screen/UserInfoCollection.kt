package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import com.velmevex.sebit.Model.Enums.Outcome

class UserInfoCollection(private val fragment: UserGuidanceListFragment) {

    /**
     * Suspends while the flow is collected; each state drives the progress dialog.
     */
    suspend fun collect() {
        fragment.viewModel.userInfo.collect {
            when (it) {
                is Outcome.PROGRESS -> {
                    fragment.showProgressDialog(false)
                }

                is Outcome.SUCCESS -> {
                    fragment.viewModel.saveUserTargetStageResult.value =
                        Outcome.EMPTY
                    // Chains into the target net step, so the dialog stays open until a later step
                    // closes it.
                    fragment.viewModel.setTargetNetCalculation()
                }

                is Outcome.FAILURE -> {
                    fragment.dismissProgressDialog()
                    fragment.showErrorView(
                        "Veriler al\u0131n\u0131rken bir hata meydana geldi.",
                        it.code ?: 0
                    ) {
                        fragment.viewModel.saveUserTargetStage()
                    }
                }

                Outcome.EMPTY -> {

                }
            }
        }
    }
}
