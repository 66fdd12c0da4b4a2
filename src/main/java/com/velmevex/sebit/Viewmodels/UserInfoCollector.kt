/*
 * Feeds every user info Outcome the collected flow produces into _userInfo as is, so observers
 * receive loading and failure states too.
 */
package com.velmevex.sebit.Viewmodels

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.User.MUserInfoResult

import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoCollector(private val viewModel: PersonalizationOnBoardSharedViewModel) : FlowCollector<Outcome<out MUserInfoResult>> {
    override suspend fun emit(value: Outcome<out MUserInfoResult>) {
        viewModel._userInfo.value = value
    }
}
