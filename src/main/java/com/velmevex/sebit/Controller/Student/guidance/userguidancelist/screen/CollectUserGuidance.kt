/*
 * Feeds user guidance results into a UserGuidanceCollector, passing along this fragment and the
 * caller's coroutine scope.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import kotlinx.coroutines.CoroutineScope

internal suspend fun UserGuidanceListFragment.collectUserGuidance(scope: CoroutineScope) {
    viewModel.userGuidanceResult.collect(
        UserGuidanceCollector(this@collectUserGuidance, scope)
    )
}
