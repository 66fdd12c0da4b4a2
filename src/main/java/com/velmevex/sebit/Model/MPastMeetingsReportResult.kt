/*
 * Past-meetings report reply: free-text additional info plus a lesson list, on top of the common
 * MBaseResult fields.
 */
package com.velmevex.sebit.Model

import com.google.gson.annotations.SerializedName

data class MPastMeetingsReportResult(
        @SerializedName("additionalInfo")
        val additionalInfo: String?,
        @SerializedName("meetingLessonList")
        val meetingLessonList: ArrayList<MeetingLesson>?) : MBaseResult()
