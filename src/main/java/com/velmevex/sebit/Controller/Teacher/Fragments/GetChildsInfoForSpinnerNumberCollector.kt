/*
 * Collects child-course lists for one of the dependent spinners in TestCreateFragment, picked by
 * spinnerNumber, and posts each list into the matching LiveData. Progress outcomes open the
 * progress dialog. Failures close it and show an error view with refreshData as the retry.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Teacher.MGetChildsResult

class GetChildsInfoForSpinnerNumberCollector(
    private val fragment: TestCreateFragment,
    private val spinnerNumber: Int
) : kotlinx.coroutines.flow.FlowCollector<Outcome<MGetChildsResult>> {

    override suspend fun emit(outcome: Outcome<MGetChildsResult>) {
        when (outcome) {
            is Outcome.PROGRESS -> fragment.showProgressDialog(false)
            is Outcome.SUCCESS -> {
                // Only level 3 closes the dialog on success, so during a chain of loads the dialog
                // stays up until the deepest list arrives. A failure at any level closes it.
                if (spinnerNumber == 3)
                    fragment.dismissProgressDialog()
                outcome.data?.let {
                    // A spinnerNumber outside 1 to 3 drops the data without posting.
                    when (spinnerNumber) {
                        1 -> {
                            fragment.subCourseList.postValue(it)
                        }
                        2 -> {
                            fragment.twoSubCourseList.postValue(it)
                        }
                        3 -> {
                            fragment.threeSubCourseList.postValue(it)
                        }
                    }
                }
            }

            is Outcome.FAILURE -> {
                fragment.dismissProgressDialog()
                fragment.showErrorView(
                    "Veriler alınırken bir hata meydana geldi.",
                    outcome.code ?: 0
                ) { fragment.refreshData() }
            }

            is Outcome.EMPTY -> {
            }
        }
    }
}
