/*
 * Value holder for one resource record, where all six fields, including webinarId, may be null.
 */
package com.velmevex.sebit.Model.DersLab

data class MResource(
    val fileSize: Int?,
    val fileType: String?,
    val id: String?,
    val name: String?,
    val typeId: Int?,
    val webinarId: String?
)
