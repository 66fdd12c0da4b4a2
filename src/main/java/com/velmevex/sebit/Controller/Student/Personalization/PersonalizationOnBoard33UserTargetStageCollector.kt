/*
 * Collects the user's target stage result for the onboarding fragment and updates its main target
 * card. On success it dismisses the progress dialog and sets the view model's result back to
 * EMPTY. Unless taniSinavi or trialExam is set, it also fades in cardView2 and shows the first
 * stage's lower point. It then cancels the given scope, so collection ends after the first
 * success. On failure an error view is shown whose retry asks the view model to fetch the target
 * stage again.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MUserTargetStageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class PersonalizationOnBoard33UserTargetStageCollector(private val fragment: PersonalizationOnBoard33Fragment, private val scope: CoroutineScope) :
    FlowCollector<Outcome<MUserTargetStageResult>> {

    override suspend fun emit(value: Outcome<MUserTargetStageResult>) {
        when (value) {
            is Outcome.PROGRESS -> {
            }
            is Outcome.SUCCESS -> {
                fragment.dismissProgressDialog()
                fragment.viewModel.getUserTargetStageResult.value = Outcome.EMPTY

                value.data?.let {
                    if (!it.taniSinavi && !it.trialExam) {
                        fragment.fadeIn(fragment.binding.cardView2, CardFadeInDone)
                        it.userStageList?.let { stageList ->
                            if (stageList.isNotEmpty() && stageList[0] != null) {
                                val lowerPoint = stageList[0]?.lowerPoint
                                // toInt drops the fraction rather than rounding, so a lowerPoint
                                // of 412.7 is shown as "412 puan".
                                fragment.binding.tvMainTargetGuidancePoint.text =
                                    lowerPoint?.toInt()?.toString() + " puan"
                            }
                        }
                    }
                }
                // Only the first result is needed, so collecting stops here.
                scope.cancel()
            }
            is Outcome.FAILURE -> {
                fragment.dismissProgressDialog()
                fragment.showErrorView("Veriler alınırken bir hata meydana geldi.", value.code ?: 0) {
                    fragment.viewModel.getUserTargetStage()
                }
            }
            Outcome.EMPTY -> {

            }
        }
    }
}
