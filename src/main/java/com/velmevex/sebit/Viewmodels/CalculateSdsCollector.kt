/*
 * Forwards every SDS calculation Outcome the collected flow emits into the view model's
 * _calculateSdsResult, so loading and failure outcomes reach observers unfiltered.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MPointCalculateSdsResult

import kotlinx.coroutines.flow.FlowCollector

internal class CalculateSdsCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<MPointCalculateSdsResult>> {
    override suspend fun emit(value: Outcome<MPointCalculateSdsResult>) {
        viewModel._calculateSdsResult.value = value
    }
}
