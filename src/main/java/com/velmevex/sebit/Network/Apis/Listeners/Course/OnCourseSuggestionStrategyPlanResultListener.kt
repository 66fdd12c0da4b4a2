/*
 * Callback that receives an MSuggestStrategyResult through onGetData, in addition to whatever
 * BaseListener declares.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Course

import com.velmevex.sebit.Model.MSuggestStrategyResult
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener

interface OnCourseSuggestionStrategyPlanResultListener : BaseListener {
    fun onGetData(result : MSuggestStrategyResult)
}
