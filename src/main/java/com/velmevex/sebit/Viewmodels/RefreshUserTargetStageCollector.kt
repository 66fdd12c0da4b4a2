/*
 * Reacts to a finished stage save by asking the view model to load the user's target stage again.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MUserTargetStageResult

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshUserTargetStageCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MUserTargetStageResult>> {
    override suspend fun emit(value: Outcome<out MUserTargetStageResult>) {
        // Non-success outcomes are dropped, and the save result itself is never published
        // anywhere.
        if (value is Outcome.SUCCESS){
            viewModel.getUserTargetStage()
        }
    }
}
