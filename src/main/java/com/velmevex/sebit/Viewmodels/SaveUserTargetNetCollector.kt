/*
 * Relays every target net save Outcome into _saveUserTargetNetResult untouched, so observers tell
 * loading, success and failure apart from the value.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult

import kotlinx.coroutines.flow.FlowCollector

internal class SaveUserTargetNetCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MBaseResult>> {
    override suspend fun emit(value: Outcome<out MBaseResult>) {
        viewModel._saveUserTargetNetResult.value = value
    }
}
