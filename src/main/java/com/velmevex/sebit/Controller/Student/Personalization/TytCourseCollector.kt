/*
 * Collects the TYT section courses for the onboarding fragment. On success it dismisses the
 * progress dialog and hands the courses to the TYT list's CourseAdapter. It then adds them to the
 * fragment's combined list and decides whether the AYT section is needed, based on the user's
 * point type. The scope is cancelled after that, so only the first success is handled. On failure
 * an error view's retry requests the TYT courses again.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Course.MSectionCourseResult
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Utils.hideAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class TytCourseCollector(private val fragment: PersonalizationOnBoard33Fragment, private val scope: CoroutineScope) :
    FlowCollector<Outcome<MSectionCourseResult>> {

    override suspend fun emit(value: Outcome<MSectionCourseResult>) {
        when (value) {
            is Outcome.PROGRESS -> {
            }
            is Outcome.SUCCESS -> {
                fragment.dismissProgressDialog()
                val sectionCourseList = value.data?.sectionCourse ?: arrayListOf()
                (fragment.binding.recyclerViewTYT.adapter as PersonalizationOnBoard33Fragment.CourseAdapter)
                    .submitList(sectionCourseList)
                fragment.addToAllList(sectionCourseList)

                // TYT-only point types have no AYT section.
                val userPointType = fragment.userPointTypeName
                if (!userPointType.contains("TYT")) {
                    // The AYT fetch is started from here, so it only begins after the TYT courses
                    // have loaded.
                    fragment.viewModel.getSectionCourseAYT()
                } else {
                    // Both the AYT list and its heading are hidden, so no empty AYT section is
                    // left on screen.
                    hideAll(arrayListOf(fragment.binding.recyclerViewAYT, fragment.binding.textViewAYT))
                }
                scope.cancel()
            }
            is Outcome.FAILURE -> {
                fragment.dismissProgressDialog()
                fragment.showErrorView("Veriler alınırken bir hata meydana geldi.", value.code ?: 0) {
                    fragment.viewModel.getSectionCourseTYT()
                }
            }
            Outcome.EMPTY -> {
            }
        }
    }
}
