/*
 * Collects university-list outcomes for the fragment. On success it replaces universityItems with
 * the returned universities, and on failure it shows an error view whose block reloads the list.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MUniversityListResult
import kotlinx.coroutines.flow.FlowCollector

class UniversityListCollector(val owner: PersonalizationOnBoard22Fragment) : FlowCollector<Outcome<MUniversityListResult>> {
    override suspend fun emit(result: Outcome<MUniversityListResult>) {
        when (result) {
            is Outcome.PROGRESS -> Unit
            is Outcome.SUCCESS -> owner.run {
                dismissProgressDialog()
                universityItems.apply {
                    clear()
                    // A null result, a null list or a size of zero skips addAll, so the list stays
                    // cleared.
                    if ((result.data?.universities?.size ?: 0) > 0)
                        addAll(result.data!!.universities)
                }
            }
            is Outcome.FAILURE -> owner.run {
                dismissProgressDialog()
                // A missing error code is passed as 0.
                showErrorView("Veriler alınırken bir hata meydana geldi.", result.code ?: 0) {
                    viewModel.getListUniversities()
                }
            }
            is Outcome.EMPTY -> Unit
        }
    }
}
