/*
 * Collects the SDS section courses for the onboarding fragment. On success it dismisses the
 * progress dialog and hands the courses to the SDS list's CourseAdapter. It also adds them to the
 * fragment's combined list and cancels the scope, so only the first success is handled. A null
 * body or null course list becomes an empty list. On failure an error view offers a retry.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Course.MSectionCourseResult
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Utils.AppDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class SdsCourseCollector(private val fragment: PersonalizationOnBoard33Fragment, private val scope: CoroutineScope) :
    FlowCollector<Outcome<MSectionCourseResult>> {

    override suspend fun emit(value: Outcome<MSectionCourseResult>) {
        when (value) {
            is Outcome.PROGRESS -> {
            }
            is Outcome.SUCCESS -> {
                fragment.dismissProgressDialog()
                val sectionCourseList = value.data?.sectionCourse ?: arrayListOf()
                (fragment.binding.recyclerViewSDS.adapter as PersonalizationOnBoard33Fragment.CourseAdapter)
                    .submitList(sectionCourseList)
                fragment.addToAllList(sectionCourseList)
                scope.cancel()
            }
            is Outcome.FAILURE -> {
                fragment.dismissProgressDialog()
                fragment.showErrorView("Veriler alınırken bir hata meydana geldi.", value.code ?: 0) {
                    // The retry builds the section key from the session user's classroom; for
                    // example, classroom 12 gives "SDS-12".
                    fragment.viewModel.getSectionCourseSDS("SDS-" + AppDelegate.getSession().user.classroom)
                }
            }
            Outcome.EMPTY -> {
            }
        }
    }
}
