/*
 * Collects question-count outcomes for TestCreateFragment. A progress outcome opens a progress
 * dialog. A success closes it, labels the result from the fragment's currently selected course
 * children and appends it to the fragment's result list. A failure closes the dialog and shows an
 * error view whose retry calls refreshData, and an empty outcome does nothing.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import android.util.Log
import com.velmevex.sebit.Model.Enums.CoursePrefix
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Teacher.MGenerateQuestionCountResult

class CollectGenerateQuestionCountCollector(
    private val fragment: TestCreateFragment
) : kotlinx.coroutines.flow.FlowCollector<Outcome<MGenerateQuestionCountResult>> {

    override suspend fun emit(outcome: Outcome<MGenerateQuestionCountResult>) {
        when (outcome) {
            is Outcome.PROGRESS -> fragment.showProgressDialog(false)
            is Outcome.SUCCESS -> {
                fragment.dismissProgressDialog()
                // A null data payload is skipped, so nothing is appended and nothing is posted.
                outcome.data?.let { result ->
                    try {
                        result.headerText = fragment.threeSubCourseChild.value?.name.toString()
                        result.subText =
                            CoursePrefix.valueOf(fragment.subCourseChild.value?.coursename.orEmpty()).fullName + " > "
                        result.subText += fragment.subCourseChild.value?.name + " > "
                        result.subText += fragment.twoSubCourseChild.value?.name
                    } catch (e: Exception) {
                        Log.e("tag_error", "errormessage : ${e.message}")
                    }

                    fragment.mGenerateQuestionCountResultList.value?.add(result)
                    // The list is changed in place, so posting the same instance again is what
                    // notifies observers. If the list value is null, the add is skipped and null
                    // is posted.
                    fragment.mGenerateQuestionCountResultList.postValue(fragment.mGenerateQuestionCountResultList.value)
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
