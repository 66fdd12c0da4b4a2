/*
 * Immutable record whose fields are all nullable; only q_difficulty is numeric (Double), so counts
 * and times such as q_columncount stay strings.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable

/**
 * Java serialization needs q_columntype, typed Any?, to hold null or a Serializable value.
 */
data class MetadatasXX(
    val CURRICULUM_ID: String?,
    val CURRICULUM_NAME: String?,
    val EXAM_TYPE: String?,
    val USAGE_STATUS: String?,
    val q_active: String?,
    val q_columncount: String?,
    val q_columntype: Any?,
    val q_coursename: String?,
    val q_description: String?,
    val q_difficulty: Double?,
    val q_language: String?,
    val q_level: String?,
    val q_recommendedtime: String?,
    val q_state: String?,
    val q_template: String?,
    val q_title: String?
): Serializable
