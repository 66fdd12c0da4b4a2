/*
 * Holds one node record read from JSON, with tree links such as parentId, topNodeId and leaf;
 * every field is nullable with a null default, so missing keys stay null.
 */
package com.velmevex.sebit.Model.Teacher

import com.google.gson.annotations.SerializedName

/**
 * Gson fills parentId from either the parentId or parentid key.
 */
data class MChild(
    val ciriticallevel: Double? = null,
    val classroom: Int? = null,
    val code: Any? = null,
    val coursename: String?= null,
    val childId: String? = null,
    val currNodeId: String?= null,
    val currNodeDurations: Any? = null,
    val displayType: Int?= null,
    val id: String?= null,
    val leaf: Boolean? = null,
    val locked: Boolean? = null,
    val lockByYearlyPlan: Boolean? = null,
    val name: String?= null,
    val origin: String?= null,
    val originId: Any? = null,
    @SerializedName(value= "parentId", alternate =["parentid"]) val parentId: String? = null,
    val path: Path? = null,
    val percentage: Double? = null,
    val sortOrder: Int? = null,
    val thumbUrl: Any? = null,
    val topNodeId: String?= null
)
