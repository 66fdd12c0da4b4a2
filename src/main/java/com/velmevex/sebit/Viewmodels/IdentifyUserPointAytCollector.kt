/*
 * Publishes every AYT point identification Outcome into _getIdentifyUserPointAYTResult unchanged,
 * so observers of that holder see loading, success and failure states in emission order.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Course.MCommonExamNetResult
import com.velmevex.sebit.Model.Enums.Outcome

import kotlinx.coroutines.flow.FlowCollector

internal class IdentifyUserPointAytCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MCommonExamNetResult>> {
    override suspend fun emit(value: Outcome<out MCommonExamNetResult>) {
        viewModel._getIdentifyUserPointAYTResult.value = value
    }
}
