/*
 * Feeds each save-list result from the view model into a SaveNewGuidanceListCollector for this
 * fragment.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

internal suspend fun UserGuidanceListFragment.collectSaveNewGuidanceList() {
    viewModel.saveNewGuidanceListResult.collect(
        SaveNewGuidanceListCollector(this@collectSaveNewGuidanceList)
    )
}
