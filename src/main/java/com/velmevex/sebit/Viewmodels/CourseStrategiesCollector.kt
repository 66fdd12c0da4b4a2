/*
 * Stores every course strategies Outcome the flow emits in _courseStrategiesResult, which must
 * stay reachable from this internal class because it is assigned from outside the view model.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MCourseStrategiesResult

import kotlinx.coroutines.flow.FlowCollector

internal class CourseStrategiesCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MCourseStrategiesResult>> {
    override suspend fun emit(value: Outcome<out MCourseStrategiesResult>) {
        viewModel._courseStrategiesResult.value = value
    }
}
