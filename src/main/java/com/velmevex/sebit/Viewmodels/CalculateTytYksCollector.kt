/*
 * Writes each Outcome carrying the TYT/YKS calculation list into _calculateTytYksResult as it
 * arrives, so a newer emission replaces the earlier one whatever its outcome kind.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MPointCalculateResult

import java.util.ArrayList

import kotlinx.coroutines.flow.FlowCollector

internal class CalculateTytYksCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out ArrayList<MPointCalculateResult>>> {
    override suspend fun emit(value: Outcome<out ArrayList<MPointCalculateResult>>) {
        viewModel._calculateTytYksResult.value = value
    }
}
