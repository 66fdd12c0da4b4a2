/*
 * Loads the AYT section courses into their list. On success the fetched courses are filtered, then
 * submitted to recyclerViewAYT's CourseAdapter and added to the fragment's combined list, and
 * collection stops. On failure the fetch can be retried.
 */
package com.velmevex.sebit.Controller.Student.Personalization

import kotlinx.coroutines.cancel

class PersonalizationOnBoard33SectionCourseCollector(private val fragment: com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard33Fragment, private val scope: kotlinx.coroutines.CoroutineScope) : kotlinx.coroutines.flow.FlowCollector<com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.Course.MSectionCourseResult>> {
	override suspend fun emit(value: com.velmevex.sebit.Model.Enums.Outcome<com.velmevex.sebit.Model.Course.MSectionCourseResult>) {
		when(value) {
			is com.velmevex.sebit.Model.Enums.Outcome.PROGRESS -> {}
			is com.velmevex.sebit.Model.Enums.Outcome.SUCCESS -> {
				fragment.dismissProgressDialog()
				// A missing payload or course list becomes an empty list, which then fails the
				// non-empty check below.
				val sectionCourse = value.data?.sectionCourse?: arrayListOf()
				// When filtering leaves no courses, nothing is submitted or added, so the adapter
				// keeps whatever list it already showed.
				if (fragment.filterCourses(sectionCourse).isNotEmpty()) {
					(fragment.binding.recyclerViewAYT.adapter as com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoard33Fragment.CourseAdapter).submitList(fragment.filterCourses(sectionCourse))
					fragment.addToAllList(fragment.filterCourses(sectionCourse))
				}
				// Stops collecting after the first success. A failure keeps the scope alive for
				// the retry's result.
				scope.cancel()
			}
			is com.velmevex.sebit.Model.Enums.Outcome.FAILURE -> {
				fragment.dismissProgressDialog()
				// A null error code becomes 0, and the retry requests the AYT courses again.
				fragment.showErrorView("Veriler alınırken bir hata meydana geldi.", value.code?: 0) { fragment.viewModel.getSectionCourseAYT() }
			}
			is com.velmevex.sebit.Model.Enums.Outcome.EMPTY -> {}
		}
	}
}
