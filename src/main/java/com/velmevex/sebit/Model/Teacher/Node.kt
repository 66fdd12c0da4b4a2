/*
 * Holds one node of a tree read from JSON by Gson, linked upward through parentId and topNodeId
 * and downward through childNodes, alongside the lesson plan ids, objectives, sub-objectives and
 * durations attached to that node.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName

/**
 * Each property's JSON key matches its name exactly, including the spelling of ciriticallevel.
 * Because childNodes is typed as List<Any>, Gson fills it with generic maps rather than Node
 * instances.
 */
data class Node(
    @SerializedName("childNodes")
    val childNodes: List<Any>,
    @SerializedName("ciriticallevel")
    val ciriticallevel: Int,
    @SerializedName("classroom")
    val classroom: Int,
    @SerializedName("code")
    val code: String,
    @SerializedName("coursename")
    val coursename: String,
    @SerializedName("currNodeDurations")
    val currNodeDurations: List<CurrNodeDuration>,
    @SerializedName("id")
    val id: String,
    @SerializedName("leaf")
    val leaf: Boolean,
    @SerializedName("lessonPlanIdList")
    val lessonPlanIdList: List<String>,
    @SerializedName("locked")
    val locked: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("objectives")
    val objectives: List<Objective>,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("originId")
    val originId: String,
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("path")
    val path: PathXXX,
    @SerializedName("percentage")
    val percentage: Int,
    @SerializedName("sortOrder")
    val sortOrder: Int,
    @SerializedName("subObjectives")
    val subObjectives: List<SubObjectiveX>,
    @SerializedName("thumbUrl")
    val thumbUrl: String,
    @SerializedName("topNodeId")
    val topNodeId: String
)
