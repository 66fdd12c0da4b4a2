/*
 * Relays every course strategies save Outcome into _saveCourseStrategiesResult untouched, letting
 * observers tell loading, success and failure apart from the value alone.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult

import kotlinx.coroutines.flow.FlowCollector

internal class SaveCourseStrategiesCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MBaseResult>> {
    override suspend fun emit(value: Outcome<out MBaseResult>) {
        viewModel._saveCourseStrategiesResult.value = value
    }
}
