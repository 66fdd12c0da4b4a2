/*
 * Handles the user-info request by driving the progress dialog and toggling the top layout by user
 * case. After each success the view model's userInfo is reset to EMPTY. A failure shows an error
 * view whose retry requests the info again.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.User.MUserInfoResult
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Utils.show
import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoCollector(private val fragment: UserGuidanceListFragment) :
    FlowCollector<Outcome<MUserInfoResult?>> {

    override suspend fun emit(value: Outcome<MUserInfoResult?>) {
        when (value) {
            is Outcome.PROGRESS -> {
                fragment.showProgressDialog(false)
            }
            is Outcome.SUCCESS -> {
                fragment.dismissProgressDialog()
                // Any later reader of userInfo gets EMPTY, which this collector ignores.
                fragment.viewModel.userInfo.value = Outcome.EMPTY
                if (value.data != null) {
                    // Only a userCase of 2 shows layoutTop and calls saveUserTargetStage. Any
                    // other value, such as 1, hides it. Null data leaves the layout as it was.
                    if (value.data!!.user.userCase == 2) {
                        fragment.binding.layoutTop.show()
                        fragment.viewModel.saveUserTargetStage()
                    } else {
                        fragment.binding.layoutTop.hide()
                    }
                }
            }
            is Outcome.FAILURE -> {
                fragment.dismissProgressDialog()
                fragment.showErrorView("Veriler alınırken bir hata meydana geldi.", value.code
                    ?: 0) {
                    fragment.viewModel.getUserInfo_2()
                }
            }
            Outcome.EMPTY -> {
            }
        }
    }
}
