/*
 * Gson maps a JSON object onto these seven fields by matching key names, and only classroomId and
 * duration arrive as numbers.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin types are non-null, but Gson fills them by reflection, so a missing key can still
 * leave a null here.
 */
data class CurrNodeDuration(
    @SerializedName("classroomId")
    val classroomId: Int,
    @SerializedName("courseId")
    val courseId: String,
    @SerializedName("currNodeId")
    val currNodeId: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("pointName")
    val pointName: String,
    @SerializedName("pointTypeId")
    val pointTypeId: String,
    @SerializedName("topNodeId")
    val topNodeId: String
)
