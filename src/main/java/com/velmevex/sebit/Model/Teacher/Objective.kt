/*
 * Holds an objective with its code, paths and optional sub-objectives, all nullable, as a
 * java.io.Serializable value.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable

data class Objective(
    val code: String?,
    val id: String?,
    val name: String?,
    val pathIds: String?,
    val pathNames: String?,
    val resourcePath: Any?,
    val subObjectives: List<SubObjective>?
):Serializable
