/*
 * Holds one sub-objective read from JSON, with its code, course, description, keywords, objective
 * count and path. Gson's SerializedName annotations bind each JSON key to the property of the same
 * name.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName

data class SubObjectiveX(
    @SerializedName("code")
    val code: String,
    @SerializedName("course")
    val course: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("keywordList")
    val keywordList: List<KeywordX>,
    @SerializedName("objectiveCount")
    val objectiveCount: Int,
    @SerializedName("objectiveList")
    val objectiveList: List<Any>,
    @SerializedName("path")
    val path: PathXXXX,
    @SerializedName("timelined")
    val timelined: Boolean
)
