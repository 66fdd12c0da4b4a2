/*
 * Acts as a flow collector that puts each emitted graduation-info outcome into the shared
 * onboarding view model.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class SetUserGraduationInfoCollector( private val viewModel: PersonalizationOnBoardSharedViewModel ) : FlowCollector<Outcome<MBaseResult>> {

    override suspend fun emit(value: Outcome<MBaseResult>) {
        // Each emission replaces the previous value, so observers see only the newest outcome.
        viewModel._setUserGraduationInfoResult.value = value
    }

}
