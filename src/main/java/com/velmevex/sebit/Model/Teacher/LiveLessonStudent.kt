/*
 * Holds one student's link to a live lesson, read by Gson from JSON keys matching the field names.
 * Besides the flat lesson and user strings, it carries two nested JSON objects, under "group" and
 * "pastLiveLessonMetrics", which Gson maps into GroupX and PastLiveLessonMetrics.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so an absent key or JSON null can leave any of these non-null
 * fields, nested objects included, null.
 */
data class LiveLessonStudent(
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("deleted")
    val deleted: Boolean,
    @SerializedName("group")
    val group: GroupX,
    @SerializedName("liveLessonCourse")
    val liveLessonCourse: String,
    @SerializedName("liveLessonEndDate")
    val liveLessonEndDate: String,
    @SerializedName("liveLessonFk")
    val liveLessonFk: String,
    @SerializedName("liveLessonStartDate")
    val liveLessonStartDate: String,
    @SerializedName("liveLessonTitle")
    val liveLessonTitle: String,
    @SerializedName("ownerFullName")
    val ownerFullName: String,
    @SerializedName("pastLiveLessonMetrics")
    val pastLiveLessonMetrics: PastLiveLessonMetrics,
    @SerializedName("studentFullName")
    val studentFullName: String,
    @SerializedName("userFk")
    val userFk: String
)
