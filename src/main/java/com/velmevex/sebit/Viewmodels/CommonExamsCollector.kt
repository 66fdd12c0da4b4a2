/*
 * Copies every common exams Outcome from the collected flow into _getCommonExamsResult, replacing
 * the prior value without checking whether the outcome succeeded.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MCommonExamResult

import kotlinx.coroutines.flow.FlowCollector

internal class CommonExamsCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MCommonExamResult>> {
    override suspend fun emit(value: Outcome<out MCommonExamResult>) {
        viewModel._getCommonExamsResult.value = value
    }
}
