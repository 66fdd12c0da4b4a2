/*
 * Callback for teacher exam statistics; onGetData takes a nullable result, so implementers must
 * handle null.
 */
package com.velmevex.sebit.Network.Apis.Listeners.Teacher

import com.velmevex.sebit.Model.Teacher.MTeacherExamStatsResult
import com.velmevex.sebit.Network.Apis.Listeners.BaseListener

interface OnTeacherExamStatsResultListener : BaseListener {
    fun onGetData(result : MTeacherExamStatsResult?)
}
