/*
 * Acts as a flow collector that puts each emitted user-step outcome into the shared onboarding
 * view model.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import kotlinx.coroutines.flow.FlowCollector

 internal class UserStepCollector(  private val viewModel: PersonalizationOnBoardSharedViewModel ) : FlowCollector<Outcome<MBaseResult>> {

    override suspend fun emit(value: Outcome<MBaseResult>) {
        // Every emission replaces the previous outcome.
        viewModel._userStepResult.value = value
    }
}
