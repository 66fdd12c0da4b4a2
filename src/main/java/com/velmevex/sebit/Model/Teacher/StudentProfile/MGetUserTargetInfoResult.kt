/*
 * Immutable holder for a target-info response; being a data class, it derives equals, hashCode and
 * copy from these ten properties.
 */
package com.velmevex.sebit.Model.Teacher.StudentProfile

data class MGetUserTargetInfoResult(
    val diplomaGrade: Double,
    val examSectionNet: List<ExamSectionNet>,
    val nextTargetGuidenceRank: Int,
    val nextTargetLevel: String,
    val nextTargetPoint: Double,
    val operationCode: Int,
    val operationMessage: String,
    val pointTypeId: String,
    val pointTypeName: String,
    val success: Boolean
)
