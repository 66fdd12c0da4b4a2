/*
 * Feeds every graduation info Outcome the collected flow produces into
 * _getUserGraduationInfoResult as is, so observers receive intermediate loading and failure states
 * as well as the result.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MUserGraduationInfoResult

import kotlinx.coroutines.flow.FlowCollector

internal class UserGraduationInfoCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MUserGraduationInfoResult>> {
    override suspend fun emit(value: Outcome<out MUserGraduationInfoResult>) {
        viewModel._getUserGraduationInfoResult.value = value
    }
}
