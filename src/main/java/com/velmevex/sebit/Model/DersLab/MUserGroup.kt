/*
 * Value holder pairing a bundle with a webinarId, where every field, including the Long
 * createdate, is nullable.
 */
package com.velmevex.sebit.Model.DersLab

data class MUserGroup(
    val bundleId: String?,
    val bundleName: String?,
    val createdate: Long?,
    val webinarId: String?
)
