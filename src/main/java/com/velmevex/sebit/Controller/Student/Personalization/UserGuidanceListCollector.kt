/*
 * Reads the user's stored guidance lists and saves them again with the fragment's newly chosen
 * guidance appended. Unlike the other collectors, it shows the progress dialog on PROGRESS. On
 * success it calls saveUserGuidanceList and cancels the given scope, and on failure it shows an
 * error view whose block reloads the lists.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class UserGuidanceListCollector(
    val owner: PersonalizationOnBoard22Fragment,
    val scope: CoroutineScope
) : FlowCollector<Outcome<MUserWithGuidanceListResult>> {
    override suspend fun emit(result: Outcome<MUserWithGuidanceListResult>) {
        when (result) {
            is Outcome.PROGRESS -> owner.showProgressDialog(false)
            is Outcome.SUCCESS -> {
                // With null data nothing is saved, but the scope is still cancelled below.
                result.data?.let {
                    owner.run {
                        // Existing guidance entries of the user plus the newly selected one
                        viewModel.saveUserGuidanceList(arrayListOf<MGuidance>().apply {
                            // Only the first entry's guidance list is copied, and only when the
                            // result is valid, has entries and that list is non-null. For example,
                            // with no entries the saved list holds just the new guidance.
                            if (result.data!!.isValid() && result.data!!.userWithGuidanceLists.size > 0 && result.data?.userWithGuidanceLists?.get(
                                    0
                                )?.guidanceList != null
                            ) {
                                addAll(result.data?.userWithGuidanceLists?.get(0)?.guidanceList!!)
                            }
                            add(guidance!!)
                        })
                    }
                }
                scope.cancel()
            }
            is Outcome.FAILURE -> owner.run {
                dismissProgressDialog()
                showErrorView(
                    "Veriler alınırken bir hata meydana geldi.",
                    result.code ?: 0
                ) {
                    viewModel.getUserGuidanceList()
                }
            }
            is Outcome.EMPTY -> Unit
        }
    }
}
