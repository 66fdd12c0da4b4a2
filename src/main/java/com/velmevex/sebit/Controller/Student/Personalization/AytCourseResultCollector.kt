/*
 * Handles each AYT identify-point result for the onboarding fragment. On success it pairs each
 * actual course with its same-id estimated course, gives the filtered pairs to the AYT list
 * adapter, copies each estimated net into the course's correct count and adds the courses to the
 * owner's combined list. It then resets the result to EMPTY and cancels its scope. On failure it
 * shows an error view whose retry repeats the AYT request.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import com.velmevex.sebit.Model.Course.MCommonExamNetResult
import com.velmevex.sebit.Model.Course.MSectionCourse
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Utils.AppPrefManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class AytCourseResultCollector(
    private val owner: PersonalizationOnBoard34Fragment,
    private val launchScope: CoroutineScope
) : FlowCollector<Outcome<MCommonExamNetResult>> {
    override suspend fun emit(outcome: Outcome<MCommonExamNetResult>) {
        when (outcome) {
            is Outcome.PROGRESS -> {}

            is Outcome.SUCCESS -> {
                owner.dismissProgressDialog()
                // Resetting to EMPTY clears this success from the shared result, and the EMPTY
                // branch below does nothing with it.
                owner.viewModel.getIdentifyUserPointAYTResult.value = Outcome.EMPTY

                val correctNetResultResponse = outcome.data

                // Estimated courses, later matched to the actual courses by id.
                val childCourses = arrayListOf<MSectionCourse>()
                correctNetResultResponse?.identifyPoint?.sectionCourseEstimated?.childSectionCourseList?.forEach { singleChild ->
                    childCourses.addAll(singleChild.childSectionCourseList)
                }

                // Actual courses of the identify point.
                val parentCourses = arrayListOf<MSectionCourse>()
                correctNetResultResponse?.identifyPoint?.sectionCourse?.childSectionCourseList?.forEach { singleChild ->
                    parentCourses.addAll(singleChild.childSectionCourseList)
                }

                val preparedUserCourses = arrayListOf<ArrayList<MSectionCourse>>()
                // A course is kept only when its estimated net is at least 0. For example, -1f is
                // dropped and 0f is kept. A course whose courseWithSuffix is "dinHS" is also
                // dropped unless getDKABInfo() returns true.
                parentCourses.filter { it.estimatedNet >= 0f && (AppPrefManager.getDKABInfo() || it.courseWithSuffix != "dinHS") }
                    .forEach { identifyPoint ->
                        val courseList = arrayListOf<MSectionCourse>()
                        val child =
                            childCourses.firstOrNull { it.id == identifyPoint.id }
                        child?.let {
                            courseList.add(child)
                        }

                        // The estimated course, when one has the same id, comes before the actual
                        // course, so each entry holds one or two items.
                        courseList.add(identifyPoint)
                        val filteredCourses = owner.filterCourses(courseList)
                        // A null result from filterCourses counts as empty, so that course adds no
                        // row.
                        if (filteredCourses?.isNotEmpty() == true) {
                            preparedUserCourses.add(owner.filterCourses(courseList)!!)
                        }
                    }

                (owner.binding.recyclerViewAYT.adapter as PersonalizationOnBoard34Fragment.CourseAdapter).submitList(
                    preparedUserCourses
                )

                // This loop runs over every actual course, including those left out of the list
                // above.
                parentCourses.forEach {
                    // toInt() truncates toward zero, so an estimated net of 12.75 gives a correct
                    // count of 12.
                    it.correctCount = it.estimatedNet.toInt()
                }
                owner.addToAllList(parentCourses)
                // Cancelling launchScope stops this collector after the first success.
                launchScope.cancel()
            }

            is Outcome.FAILURE -> {
                owner.dismissProgressDialog()
                owner.showErrorView("Veriler alınırken bir hata meydana geldi.", outcome.code ?: 0){
                    owner.viewModel.getIdentifyUserPointAYT("AYT")
                }
            }

            Outcome.EMPTY -> {}
        }
    }
}
