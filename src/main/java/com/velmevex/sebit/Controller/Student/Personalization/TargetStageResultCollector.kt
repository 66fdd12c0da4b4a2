/*
 * Shows the user's target from the stage result. The target is the lower point of the first stage
 * marked nextTarget, raised to the current point when it is lower. The collector then requests the
 * SDS or TYT identify point and cancels its scope. A null success payload leaves the scope
 * running.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.MUserTargetStageResult
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class TargetStageResultCollector(
    private val owner: PersonalizationOnBoard34Fragment,
    private val launchScope: CoroutineScope
) : FlowCollector<Outcome<MUserTargetStageResult>> {
    override suspend fun emit(outcome: Outcome<MUserTargetStageResult>) {
        when (outcome) {
            is Outcome.PROGRESS -> {}
            is Outcome.SUCCESS -> {
                owner.dismissProgressDialog()
                val data = outcome.data
                data?.let {
                    val nextStage =
                        data.userStageList.firstOrNull { stage -> stage.nextTarget }
                    // If no stage is marked nextTarget, or its lowerPoint is null, the target is
                    // 0.0f, which the check below lifts to nowPoint.
                    owner.targetPoint = nextStage?.lowerPoint?.toFloat() ?: 0.0f

                    // Example: a lower point of 350 and a now point of 412.5 give a target of
                    // 412.5.
                    if (owner.targetPoint < it.nowPoint)
                        owner.targetPoint = it.nowPoint.toFloat()

                    owner.binding.tvTargetPoint.text = String.format("%.2f", owner.targetPoint)
                    // toInt() truncates, so 412.5 shows as "412 puan".
                    owner.binding.tvMainTargetGuidancePoint.text =
                        "${(owner.targetPoint).toInt()} puan"

                    // The next target is not the first stage: show its number instead of the main target.
                    val isAllStageCompleted =
                        it.userStageList.indexOfFirst { stage -> stage.nextTarget } != 0

                    // indexOfFirst returns -1 when no stage is marked nextTarget, so that case
                    // also takes this branch and shows "Hedef 0".
                    if (isAllStageCompleted)
                        owner.binding.textView12.text =
                            "Hedef ${it.userStageList.indexOfFirst { stage -> stage.nextTarget } + 1}"
                    else owner.binding.textView12.text = "Ana Hedef"

                    if (AppPrefManager.isUserSDS())
                        // The SDS code ends with the session user's classroom, so classroom 7
                        // gives "SDS-7".
                        owner.viewModel.getIdentifyUserPointSDS("SDS-${AppDelegate.getSession().user.classroom}")
                    else
                        owner.viewModel.getIdentifyUserPointTYT("TYT")

                    launchScope.cancel()
                }

            }
            is Outcome.FAILURE -> {
                owner.dismissProgressDialog()
                owner.showErrorView("Veriler alınırken bir hata meydana geldi.", outcome.code ?: 0){
                    owner.viewModel.getUserTargetStage()
                }            }
            Outcome.EMPTY -> {}
        }
    }
}
