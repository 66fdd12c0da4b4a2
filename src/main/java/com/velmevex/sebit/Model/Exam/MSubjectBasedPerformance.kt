/*
 * Holds one row of a per-course exam performance report that Gson builds from JSON, with each
 * @SerializedName tying a property to the JSON key of the same spelling. The class has no logic of
 * its own, so any totals or ratios must come from the server or from callers.
 */
package com.velmevex.sebit.Model.Exam

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Gson fills the fields typed Any with its generic values, such as String, Double, Map or List, so
 * callers must check the type before use. The true, false and empty counts and success are Double,
 * while questionCount is Int, so mixing them in arithmetic needs a conversion.
 */
data class MSubjectBasedPerformance(
    @SerializedName("corporationName")
    val corporationName: Any,
    @SerializedName("course")
    val course: String,
    @SerializedName("coursename")
    val coursename: String,
    @SerializedName("emptyCount")
    val emptyCount: Double,
    @SerializedName("falseCount")
    val falseCount: Double,
    @SerializedName("groupName")
    val groupName: Any,
    @SerializedName("objectiveName")
    val objectiveName: Any,
    @SerializedName("pointTypeName")
    val pointTypeName: Any,
    @SerializedName("questionCount")
    val questionCount: Int,
    @SerializedName("questionOrderStr")
    val questionOrderStr: Any,
    @SerializedName("reportDetail")
    val reportDetail: Any,
    @SerializedName("schoolName")
    val schoolName: Any,
    @SerializedName("studentCount")
    val studentCount: Any,
    @SerializedName("studentName")
    val studentName: Any,
    @SerializedName("subjectName")
    val subjectName: Any,
    @SerializedName("success")
    val success: Double,
    @SerializedName("trueCount")
    val trueCount: Double,
    @SerializedName("userId")
    val userId: String,

    @SerializedName("nodeId")
    val nodeId: String,
    @SerializedName("pointTypes")
    val pointTypes: ArrayList<String>,
    @SerializedName("visible")
    val visible: Boolean
)
