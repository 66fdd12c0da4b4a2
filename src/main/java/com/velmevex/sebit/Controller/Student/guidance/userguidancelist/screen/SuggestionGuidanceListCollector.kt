/*
 * Replaces the fragment's suggestion list with each non-empty successful result and then refreshes
 * the spinner. Progress and empty outcomes are ignored. A failure shows an error view whose retry
 * fetches the suggestions again.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult
import kotlinx.coroutines.flow.FlowCollector

internal class SuggestionGuidanceListCollector(private val fragment: UserGuidanceListFragment) :
    FlowCollector<Outcome<MUserWithGuidanceListResult?>> {

    override suspend fun emit(value: Outcome<MUserWithGuidanceListResult?>) {
        when (value) {
            is Outcome.PROGRESS -> { }
            is Outcome.SUCCESS -> {
                // A null or empty result leaves the current suggestions and the spinner unchanged.
                if (value.data != null && !value.data!!.userWithGuidanceLists.isEmpty()) {
                    // Clearing before addAll replaces the list rather than appending to it.
                    fragment.suggestionGuidanceList.clear()
                    fragment.suggestionGuidanceList.addAll(value.data!!.userWithGuidanceLists)
                    fragment.updateGuidanceSpinner()
                }
            }
            is Outcome.FAILURE -> {
                fragment.showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", value.code
                    ?: 0) {
                    fragment.getUserSuggestionProgramList()
                }
            }
            Outcome.EMPTY -> {
            }
        }
    }
}
