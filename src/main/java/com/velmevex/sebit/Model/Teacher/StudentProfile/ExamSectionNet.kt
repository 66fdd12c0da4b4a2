/*
 * Holds one exam section's current and target net scores and question count, with child sections
 * held as a list of ExamSectionNetX.
 */
package com.velmevex.sebit.Model.Teacher.StudentProfile

data class ExamSectionNet(
    val currentNet: Double,
    val examSectionNet: List<ExamSectionNetX>,
    val questionCount: Int,
    val sectionId: Any,
    val sectionName: Any,
    val sectionParentId: Any,
    val sectionParentName: Any,
    val sectionTopnodeName: String,
    val targetNet: Double
)
