/*
 * Places every TYT section course Outcome from the collected flow into _getSectionCourseTYTResult,
 * overwriting the earlier value regardless of whether the request succeeded or failed.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Course.MSectionCourseResult
import com.velmevex.sebit.Model.Enums.Outcome

import kotlinx.coroutines.flow.FlowCollector

internal class SectionCourseTytCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MSectionCourseResult>> {
    override suspend fun emit(value: Outcome<out MSectionCourseResult>) {
        viewModel._getSectionCourseTYTResult.value = value
    }
}
