/*
 * Acts as a flow collector that puts each emitted target-net calculation outcome into the shared
 * onboarding view model.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import kotlinx.coroutines.flow.FlowCollector

internal class TargetNetCalculationCollector( private val viewModel: PersonalizationOnBoardSharedViewModel) :
    FlowCollector<Outcome<MBaseResult>> {

    override suspend fun emit(value: Outcome<MBaseResult>) {
        // Overwrites the stored value on every emission, and keeps no history.
        viewModel._targetNetCalculationResult.value = value
    }
}
