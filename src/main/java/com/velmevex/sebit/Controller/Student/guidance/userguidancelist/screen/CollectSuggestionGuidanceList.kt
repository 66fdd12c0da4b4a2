/*
 * Feeds each suggestion-list result from the view model into a SuggestionGuidanceListCollector
 * bound to this fragment.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

internal suspend fun UserGuidanceListFragment.collectSuggestionGuidanceList() {
    viewModel.userSuggestionGuidanceListResult.collect(
        SuggestionGuidanceListCollector(this@collectSuggestionGuidanceList)
    )
}
