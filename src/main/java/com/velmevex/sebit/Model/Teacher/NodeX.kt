/*
 * Holds one node of a teacher-side tree as read from JSON by Gson, with dates, progress, exam
 * count and flags kept as plain values and parentId linking it to its parent node.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName

data class NodeX(
    @SerializedName("base")
    val base: Boolean,
    @SerializedName("childList")
    val childList: List<Any>,
    @SerializedName("classroom")
    val classroom: Int,
    @SerializedName("completionProgress")
    val completionProgress: Int,
    @SerializedName("course")
    val course: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("hasLessonPlan")
    val hasLessonPlan: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("iyproducible")
    val iyproducible: Boolean,
    @SerializedName("leafNode")
    val leafNode: Boolean,
    @SerializedName("locked")
    val locked: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("numberOfExam")
    val numberOfExam: Int,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("path")
    val path: Path,
    @SerializedName("performance")
    val performance: Int,
    @SerializedName("velmevex")
    val velmevex: Boolean,
    @SerializedName("velmevexDisable")
    val velmevexDisable: Boolean,
    @SerializedName("ssproducible")
    val ssproducible: Boolean,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("thumbUrl")
    val thumbUrl: String,
    @SerializedName("userCompetencyType")
    val userCompetencyType: String
)
