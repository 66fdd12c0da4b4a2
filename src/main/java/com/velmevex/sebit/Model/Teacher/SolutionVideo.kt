/*
 * Describes a solution video by id, launch URL, platform, source type and size; width alone is
 * non-nullable.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable

data class SolutionVideo(
    val height: Double?,
    val id: String?,
    val launchUrl: String?,
    val platformId: Int?,
    val sourceType: Int?,
    val thumbnailSrc: Any?,
    val width: Double
) : Serializable
