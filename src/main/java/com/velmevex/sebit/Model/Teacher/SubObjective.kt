/*
 * Carries a sub-objective's id, name and loosely typed code, all nullable, as a Serializable
 * value.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable

data class SubObjective(
    val code: Any?,
    val id: String?,
    val name: String?
) : Serializable
