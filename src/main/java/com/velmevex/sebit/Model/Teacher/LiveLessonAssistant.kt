/*
 * Holds one user's link to a live lesson, as Gson fills it from JSON: every field is bound by
 * @SerializedName to the key of the same name. The lesson's title, course, owner and dates sit
 * alongside the user data, and dates stay as raw strings.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so a key missing from the JSON can leave a non-null field null.
 */
data class LiveLessonAssistant(
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("createDate")
    val createDate: String,
    @SerializedName("deleted")
    val deleted: Boolean,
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
    @SerializedName("userFk")
    val userFk: String,
    @SerializedName("userFullName")
    val userFullName: String
)
