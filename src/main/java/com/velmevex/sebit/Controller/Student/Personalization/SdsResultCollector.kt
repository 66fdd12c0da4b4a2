/*
 * Fills the SDS course list once the SDS identify-point result arrives. On success, it flattens
 * the estimated and actual section-course trees into two lists and pairs each actual course with
 * its estimated counterpart by id. It then submits the pairs to the SDS recycler adapter, copies
 * each estimated net into correctCount, passes every actual course to addToAllList and cancels the
 * given scope. On failure it shows an error view whose retry requests SDS data for the user's
 * classroom again. Progress and empty outcomes are ignored, so the progress dialog is dismissed
 * only on success or failure.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard34Fragment.CourseAdapter
import com.velmevex.sebit.Model.Course.MCommonExamNetResult
import com.velmevex.sebit.Model.Course.MSectionCourse
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class SdsResultCollector(
    private val fragment: PersonalizationOnBoard34Fragment,
    private val scope: CoroutineScope
) : FlowCollector<Outcome<MCommonExamNetResult?>> {

    override suspend fun emit(value: Outcome<MCommonExamNetResult?>) {
        when (value) {
            is Outcome.PROGRESS -> return
            is Outcome.SUCCESS -> with(fragment) {
                dismissProgressDialog()
                // Resetting the shared result to EMPTY, which this collector ignores, keeps the
                // same SUCCESS from being handled again if the value is collected anew.
                viewModel.getIdentifyUserPointSDSResult.value = Outcome.EMPTY
                val result = arrayListOf<MSectionCourse>()
                // Only the grandchildren of sectionCourseEstimated are gathered, one level below
                // each child section.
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
                    // Courses with a negative estimatedNet are left out of the displayed pairs,
                    // but they remain in the full list and still reach addToAllList.
                    if (it.estimatedNet >= 0 &&
                        (AppPrefManager.getDKABInfo() || it.courseWithSuffix != "dinHS")
                    ) {
                        // Each pair is [estimated, actual] when an estimated course shares the id,
                        // and otherwise just [actual]. find returns only the first match.
                        val list = arrayListOf<MSectionCourse>()
                        val estimatedNetCourse = result.find { course -> course.id == it.id }
                        if (estimatedNetCourse != null) {
                            list.add(estimatedNetCourse)
                        }
                        list.add(it)
                        finalList.add(list)
                    }
                }
                (binding.recyclerViewSDS.adapter as CourseAdapter).submitList(finalList)
                all.forEach {
                    // Truncates toward zero, so an estimatedNet of 12.75 gives a correctCount of
                    // 12.
                    it.correctCount = it.estimatedNet.toInt()
                }
                addToAllList(all)
                // Cancelling the given scope ends its coroutines, which stops later emissions if
                // this collection runs inside that scope.
                scope.cancel()
            }
            is Outcome.FAILURE -> with(fragment) {
                dismissProgressDialog()
                // The error code falls back to 0 when the failure carries none.
                showErrorView("Veriler alınırken bir hata meydana geldi.", value.code ?: 0) {
                    viewModel.getIdentifyUserPointSDS(
                        "SDS-${
                            AppDelegate.getSession().user.classroom
                        }"
                    )
                }
            }
            is Outcome.EMPTY -> return
        }
    }
}
