/*
 * Relays every target stage save Outcome into _saveUserTargetStageResult untouched; unlike the
 * refresh path, nothing is reloaded here even after a success.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MUserTargetStageResult

import kotlinx.coroutines.flow.FlowCollector

internal class SaveUserTargetStageCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MUserTargetStageResult>> {
    override suspend fun emit(value: Outcome<out MUserTargetStageResult>) {
        viewModel._saveUserTargetStageResult.value = value
    }
}
