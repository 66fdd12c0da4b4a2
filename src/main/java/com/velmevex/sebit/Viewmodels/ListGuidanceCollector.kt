/*
 * Hands every guidance list Outcome the collected flow emits to _listGuidanceResult, with no
 * filtering, so the latest emission is what observers read.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MListGuidanceResult

import kotlinx.coroutines.flow.FlowCollector

internal class ListGuidanceCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MListGuidanceResult>> {
    override suspend fun emit(value: Outcome<out MListGuidanceResult>) {
        viewModel._listGuidanceResult.value = value
    }
}
