/*
 * A difficulty value and four curriculum and usage strings, none of them nullable.
 */
package com.velmevex.sebit.Model.Teacher

data class MMetaDatas (
    val q_difficulty: Double,
    val USAGE_STATUS: String,
    val CURRICULUM_NAME: String,
    val CURRICULUM_ID: String,
    val EXAM_TYPE: String
)
