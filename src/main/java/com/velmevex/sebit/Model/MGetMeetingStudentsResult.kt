/*
 * Parses a response string into a result holding optional additional text and a list of
 * per-student meeting status entries.
 */
package com.velmevex.sebit.Model

import com.google.gson.annotations.SerializedName
import com.velmevex.sebit.Utils.GsonManager

data class MGetMeetingStudentsResult(
        @SerializedName("additionalInfo")
    val additionalInfo: String?,
        @SerializedName("studentMeetingStatusInfoList")
    val studentMeetingStatusInfoList: List<StudentMeetingStatusInfo>
):MBaseResult()
{
        companion object
        {
            @JvmStatic
            fun parse(response: String): MGetMeetingStudentsResult {
                return GsonManager.parse(response, MGetMeetingStudentsResult::class.java) as MGetMeetingStudentsResult
            }
        }
}
