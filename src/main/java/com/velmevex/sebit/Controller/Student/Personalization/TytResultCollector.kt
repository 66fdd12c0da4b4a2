/*
 * Fills the TYT course list from the TYT identify-point result and decides whether the AYT stage
 * follows. Success handling matches the SDS collector: it flattens the estimated and actual
 * courses, pairs them by id, submits the pairs to the TYT adapter, sets correctCount from
 * estimatedNet and adds all courses to the fragment's list. After that, it either hides the AYT
 * list and header or asks the view model for AYT data. The given scope is cancelled last, and on
 * failure a retry requests TYT again.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard34Fragment.CourseAdapter
import com.velmevex.sebit.Model.Course.MCommonExamNetResult
import com.velmevex.sebit.Model.Course.MSectionCourse
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.hideAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class TytResultCollector(
    private val fragment: PersonalizationOnBoard34Fragment,
    private val scope: CoroutineScope
) : FlowCollector<Outcome<MCommonExamNetResult?>> {

    override suspend fun emit(value: Outcome<MCommonExamNetResult?>) {
        when (value) {
            is Outcome.PROGRESS -> return
            is Outcome.SUCCESS -> with(fragment) {
                dismissProgressDialog()
                // Resets the shared result to EMPTY, which this collector ignores, so a repeated
                // collection does not process the same success twice.
                viewModel.getIdentifyUserPointTYTResult.value = Outcome.EMPTY
                val result = arrayListOf<MSectionCourse>()
                // Collects the courses one level below each child of sectionCourseEstimated, and
                // the same pattern follows for sectionCourse.
                value.data?.identifyPoint?.sectionCourseEstimated?.childSectionCourseList?.forEach {
                    result.addAll(it.childSectionCourseList)
                }
                val all = arrayListOf<MSectionCourse>()
                value.data?.identifyPoint?.sectionCourse?.childSectionCourseList?.forEach {
                    all.addAll(it.childSectionCourseList)
                }
                // Pair each course with its estimated counterpart; "dinHS" only when DKAB info is set
                var finalList: ArrayList<ArrayList<MSectionCourse>> = arrayListOf()
                all.forEach {
                    // Courses with a negative estimatedNet are not displayed, but they still go to
                    // addToAllList with the rest.
                    if (it.estimatedNet >= 0 &&
                        (AppPrefManager.getDKABInfo() || it.courseWithSuffix != "dinHS")
                    ) {
                        // Builds [estimated, actual] when an estimated course has the same id, and
                        // otherwise a single-item [actual].
                        val list = arrayListOf<MSectionCourse>()
                        val estimatedNetCourse = result.find { course -> course.id == it.id }
                        if (estimatedNetCourse != null) {
                            list.add(estimatedNetCourse)
                        }
                        list.add(it)
                        finalList.add(list)
                    }
                }
                (binding.recyclerViewTYT.adapter as CourseAdapter).submitList(finalList)
                all.forEach {
                    // Truncates toward zero, so an estimatedNet of 7.9 gives a correctCount of 7.
                    it.correctCount = it.estimatedNet.toInt()
                }
                addToAllList(all)
                // TYT-only point types have no AYT section to load
                if (userPointTypeName.contains("TYT")) {
                    hideAll(
                        arrayListOf(
                            binding.recyclerViewAYT,
                            binding.headerLayoutAYT
                        )
                    )
                } else {
                    viewModel.getIdentifyUserPointAYT(
                        "AYT"
                    )
                }
                // Cancellation comes after the AYT branch, so hiding the views or issuing the
                // request always happens before this scope is ended.
                scope.cancel()
            }
            is Outcome.FAILURE -> with(fragment) {
                dismissProgressDialog()
                // The code defaults to 0 when missing, and the retry lambda repeats the original
                // TYT request.
                showErrorView("Veriler alınırken bir hata meydana geldi.", value.code ?: 0) {
                    viewModel.getIdentifyUserPointTYT(
                        "TYT"
                    )
                }
            }
            is Outcome.EMPTY -> return
        }
    }
}
