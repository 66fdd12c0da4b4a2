/*
 * Collects exam-generation outcomes for TestCreateFragment and shows a progress dialog while the
 * request is loading. On success it closes the dialog and navigates to a TestRegulationFragment
 * built from the result and the current description text. On failure it closes the dialog and
 * shows an error view that retries through refreshData.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import com.velmevex.sebit.Bases.BaseActivity
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Teacher.MGenerateExamForTeacherResultTwo

class GenerateExamCollector(
    private val fragment: TestCreateFragment
) : kotlinx.coroutines.flow.FlowCollector<Outcome<MGenerateExamForTeacherResultTwo>> {

    override suspend fun emit(outcome: Outcome<MGenerateExamForTeacherResultTwo>) {
        when (outcome) {
            is Outcome.PROGRESS -> fragment.showProgressDialog(false)
            is Outcome.SUCCESS -> {
                fragment.dismissProgressDialog()
                // A null payload skips navigation. The host activity must be a BaseActivity, or
                // the cast throws ClassCastException.
                outcome.data?.let { result ->
                    (fragment.requireActivity() as BaseActivity).navigateToFragment(
                        TestRegulationFragment.newInstance(
                            result,
                            fragment.binding.descEditText.text.toString()
                        ), true
                    )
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
