package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MUserTargetStageResult

import kotlinx.coroutines.flow.FlowCollector

internal class UserTargetStageCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MUserTargetStageResult>> {
    /**
     * Null data or a null stage list fails the size check and is published as is.
     */
    override suspend fun emit(value: Outcome<out MUserTargetStageResult>) {
        // An empty stage list is saved first and then loaded again instead of being published
        if (value is Outcome.SUCCESS && value.data?.userStageList?.size == 0){
            // This suspends until the save flow completes, and the empty outcome itself is never
            // published.
            viewModel.repository.saveUserTargetStage().collect(RefreshUserTargetStageCollector(viewModel))
        }else{
            viewModel._getUserTargetStageResult.value = value
        }
    }
}
