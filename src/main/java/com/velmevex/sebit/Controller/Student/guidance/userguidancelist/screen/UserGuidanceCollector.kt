/*
 * Loads the user's guidance list into the fragment. The progress dialog is shown while the request
 * runs and dismissed on success or failure. A valid result copies the first entry's guidance
 * items, point and point name into the fragment and rebuilds the adapter. Any failure offers a
 * retry through getUserProgramList.
 */
package com.velmevex.sebit.Controller.Student.guidance.userguidancelist.screen

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class UserGuidanceCollector(private val fragment: UserGuidanceListFragment,                                         val scope: CoroutineScope) :
    FlowCollector<Outcome<MUserWithGuidanceListResult?>> {

    override suspend fun emit(value: Outcome<MUserWithGuidanceListResult?>) {
        when (value) {
            is Outcome.PROGRESS -> {
                fragment.showProgressDialog(false)
            }
            is Outcome.SUCCESS -> {
                fragment.dismissProgressDialog()
                if (value.data != null &&
                    value.data!!.isValid() && value.data!!.isValidGuidanceList()
                ) {
                    // A null guidanceList on the first entry is replaced with an empty list, so
                    // the !! calls below cannot throw.
                    if (value.data!!.userWithGuidanceLists[0].guidanceList==null){
                        value.data!!.userWithGuidanceLists[0].guidanceList= arrayListOf()
                    }
                    fragment.userGuidanceList.clear()
                    val guidanceList = value.data!!.userWithGuidanceLists[0]
                    // toList copies the items, so userGuidanceList and the list given to the
                    // adapter below are separate objects.
                    fragment.userGuidanceList.addAll(guidanceList.guidanceList!!.toList())
                    fragment.userPoint = guidanceList.currentPoint
                    fragment.userPointName = guidanceList.currentPointName
                    fragment.prepareAdapterWithNewList(value.data!!.userWithGuidanceLists[0].guidanceList!!,fragment.userPoint,fragment.userPointName)
                }
                // Runs after every success, including results that failed validation and changed
                // nothing.
                fragment.checkListUpdateView()
            }
            is Outcome.FAILURE -> {
                fragment.dismissProgressDialog()
                fragment.showErrorView("Bir hata meydana geldi. Lütfen tekrar deneyiniz.", value.code
                    ?: 0) {
                    fragment.getUserProgramList()
                }
            }
            Outcome.EMPTY -> {
            }
        }
    }
}
