/*
 * Holds a rank-detail result as immutable properties that may all be null: two Double targets, two
 * Boolean flags with untyped message fields, and a list of nested per-exam records, each carrying
 * rank and count values at several levels.
 */
package com.velmevex.sebit.Model

/**
 * Extends MBaseResult, but the generated equals, hashCode, toString and copy use only the
 * constructor properties listed here, so state held by MBaseResult is not compared or carried
 * over.
 */
data class MTrailExamRankDetailResult(
    val mainTarget: Double?,
    val nextTarget: Double?,
    val osymLys: Boolean?,
    val osymYgs: Boolean?,
    val osymLysMessage: Any?,
    val osymYgsMessage: Any?,
    val messageExam: Any?,
    val userOsymExamList: Any?,
    val userTrialExamList: List<MUserTrialExam>?
) : MBaseResult() {
    /**
     * Every property can be null and has no default, so a constructor call must supply all of them
     * and callers must null-check before use; the Any? fields give no type guarantee and need
     * casting.
     */
    data class MUserTrialExam(
        val applicationType: Any?,
        val avatarPath: Any?,
        val corporationCount: Int?,
        val corporationRank: Int?,
        val countByPastExamData: Int?,
        val countryCount: Int?,
        val countryRank: Int?,
        val estimatedOrder: Boolean?,
        val estimatedRank: Int?,
        val examId: String?,
        val examName: Any?,
        val examTaken: Boolean?,
        val examType: Any?,
        val fullTrial: Boolean?,
        val group: String?,
        val groupCount: Int?,
        val groupName: Any?,
        val groupRank: Int?,
        val placementCountryRank: Int?,
        val placementEstimatedRank: Int?,
        val placementPoint: Double?,
        val point: Double?,
        val pointTypeId: String?,
        val pointTypeName: String?,
        val practiceType: Int?,
        val rankByPastExamData: Int?,
        val schoolCount: Int?,
        val schoolId: Any?,
        val schoolName: Any?,
        val schoolRank: Int?,
        val sortOrder: Int?,
        val startDate: Any?,
        val timeLimited: Boolean?,
        val userId: String?,
        val userName: Any?,
        val userTrialExamChild: Any?,
        val ygstaken: Boolean?
    )
}
