/*
 * Describes one meeting record as Gson reads it from JSON. Each @SerializedName ties a property to
 * its JSON key, so a property can be renamed in Kotlin without breaking parsing. The planned start
 * and end dates and the shared groups stay raw strings and are left for callers to parse.
 */
package com.velmevex.sebit.Model

import com.google.gson.annotations.SerializedName

data class MeetingLesson(
    @SerializedName("actualTotalDuration")
    val actualTotalDuration: Int,

    @SerializedName("courseName")
    val courseName: String,

    @SerializedName("joinedStudentCount")
    val joinedStudentCount: Int,

    @SerializedName("meetingId")
    val meetingId: String,

    @SerializedName("plannedEndDate")
    val plannedEndDate: String,

    @SerializedName("plannedStartDate")
    val plannedStartDate: String,

    @SerializedName("sharedGroups")
    val sharedGroups: String,

    @SerializedName("status")
    val status: Int,

    @SerializedName("studentJoinRate")
    val studentJoinRate: Int,

    @SerializedName("teacherId")
    val teacherId: String,

    @SerializedName("teacherName")
    val teacherName: String,

    @SerializedName("topic")
    val topic: String,

    @SerializedName("totalStudentCount")
    val totalStudentCount: Int
)
