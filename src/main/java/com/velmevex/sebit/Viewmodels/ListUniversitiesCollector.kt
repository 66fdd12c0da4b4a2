/*
 * Hands every university list Outcome the collected flow emits to _universityListResult, with no
 * filtering, so the latest emission of any kind is what observers read.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MUniversityListResult

import kotlinx.coroutines.flow.FlowCollector

internal class ListUniversitiesCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MUniversityListResult>> {
    override suspend fun emit(value: Outcome<out MUniversityListResult>) {
        viewModel._universityListResult.value = value
    }
}
