/*
 * Collects the top-level course load for TestCreateFragment. On success it posts the course
 * children into mainCourseList and then calls initObserver. On failure it closes the progress
 * dialog and shows an error view that retries through refreshData.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Teacher.MGetCourseResult

class InitCollectorCollector(private val fragment: TestCreateFragment) :
    kotlinx.coroutines.flow.FlowCollector<Outcome<MGetCourseResult>> {

    override suspend fun emit(outcome: Outcome<MGetCourseResult>) {
        when (outcome) {
            is Outcome.PROGRESS -> fragment.showProgressDialog(false)
            is Outcome.SUCCESS -> {
                outcome.data?.let {
                    fragment.mainCourseList.postValue(it.mGetChildsResult)
                }
                // Runs on every success, even when data is null. The progress dialog is not
                // dismissed on this path.
                fragment.initObserver()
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
