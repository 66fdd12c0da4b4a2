/*
 * Handles the outcome of loading the user's target stage. On success it finds the first stage's
 * guidance with the highest lowerPoint: if one exists, cardView2 is hidden and the motion layout
 * runs to its end, with UserStepRunnable recording step2 once the transition completes; otherwise
 * the card is shown and the transition runs with no follow-up. Success then cancels the given
 * scope, while failure shows an error view whose retry reloads the target stage.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MUserTargetStageResult
import com.velmevex.sebit.Utils.hide
import com.velmevex.sebit.Utils.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class UserTargetStageCollector( private val scope : CoroutineScope , private val owner : PersonalizationOnBoard22Fragment ): FlowCollector<Outcome<MUserTargetStageResult>>{

    override suspend fun emit(value: Outcome<MUserTargetStageResult>) {
        when( value ){

            is Outcome.SUCCESS -> {

                // A null data payload skips both branches but still cancels the scope.
                value.data?.let { guidanceList ->
                    // Guidance with the highest lower point, or null when there is none
                    val lastGuidance = guidanceList.userStageList.firstOrNull()?.userWithGuidance?.let {
                        // With lowerPoints 10, 40, 25 the sort gives 10, 25, 40 and the reversed
                        // view starts at the 40 entry.
                        guidanceList.userStageList[0].userWithGuidance?.guidanceList?.let { userGuidanceList ->
                            if ( userGuidanceList.isNotEmpty() ) userGuidanceList.sortedWith( GuidanceLowerPointComparator() ).asReversed()[0]
                            else null
                        }
                    }
                    lastGuidance?.let {
                        owner.binding.cardView2.hide()
                        owner.binding.motionLayout.transitionToEnd( UserStepRunnable(owner) )
                    }?:run {
                        owner.binding.cardView2.show()
                        owner.binding.motionLayout.transitionToEnd()
                    }
                }

                scope.cancel()

            }
            is Outcome.FAILURE -> {

                owner.dismissProgressDialog()

                owner.showErrorView( "Veriler alınırken bir hata meydana geldi." , value.code ?: 0 ){

                    owner.viewModel.getUserTargetStage()
                }
            }
            is Outcome.PROGRESS -> {

            }
            Outcome.EMPTY -> {

            }
        }
    }
}
