/*
 * Feeds every user guidance list Outcome the collected flow produces into _userGuidanceListResult
 * as is, so observers receive intermediate loading and failure states as well as the result.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult

import kotlinx.coroutines.flow.FlowCollector

internal class UserGuidanceListCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MUserWithGuidanceListResult>> {
    override suspend fun emit(value: Outcome<out MUserWithGuidanceListResult>) {
        viewModel._userGuidanceListResult.value = value
    }
}
