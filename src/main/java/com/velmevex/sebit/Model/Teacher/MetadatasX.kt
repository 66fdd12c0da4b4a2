/*
 * Immutable record of four s_-prefixed fields, each of which may be null.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable

data class MetadatasX(
    val s_course: Any?,
    val s_description: String?,
    val s_duration: String?,
    val s_name: String?
): Serializable
