/*
 * Handles a selection in one of four cascading course spinners, chosen by spinnerNumber 0 to 3, by
 * posting the picked MChild into the fragment's matching LiveData. position indexes spinnerList
 * directly, so the list must line up with the adapter rows. The level-2 pick decides whether the
 * course is valid and rechecks the add-test button. The level-3 pick then enables or dims its own
 * spinner from that flag, so it reads whatever level 2 last set.
 */
package com.velmevex.sebit.Controller.Teacher.Fragments

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.velmevex.sebit.Model.Teacher.MChild

class SetUpSpinnerItemSelectedListener(
    private val spinnerNumber: Int,
    private val fragment: TestCreateFragment,
    private val spinnerList: ArrayList<MChild>,
    private val spinnerView: Spinner?
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (spinnerNumber) {
            0 -> {
                // Process mainCourseChild spinner

                fragment.mainCourseChild.postValue(spinnerList[position])
            }

            1 -> {
                // Process subCourseChild spinner

                fragment.subCourseChild.postValue(spinnerList[position])
            }

            2 -> {
                // Process twoSubCourseChild spinner

                fragment.twoSubCourseChild.postValue(spinnerList[position])
                // A null lockByYearlyPlan counts as unlocked, and only true marks the course
                // invalid.
                fragment.isCourseValid = spinnerList[position].lockByYearlyPlan != true
                fragment.buttonAddTestCheckValidity(fragment.binding.descEditText.text, fragment.isCourseValid)
            }

            3 -> {
                // Process threeSubCourseChild spinner

                fragment.threeSubCourseChild.postValue(spinnerList[position])
                spinnerView?.let {
                    it.isEnabled = fragment.isCourseValid
                    it.alpha = if (fragment.isCourseValid) 1.0f else 0.5f
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Do nothing here.
    }
}
