/*
 * Holds one child section's net scores. The id and name fields are strings, and examSectionNet is
 * untyped, so typed nesting stops at this level.
 */
package com.velmevex.sebit.Model.Teacher.StudentProfile

data class ExamSectionNetX(
    val currentNet: Double,
    val examSectionNet: Any,
    val questionCount: Int,
    val sectionId: String,
    val sectionName: String,
    val sectionParentId: String,
    val sectionParentName: String,
    val sectionTopnodeName: String,
    val targetNet: Double
)
