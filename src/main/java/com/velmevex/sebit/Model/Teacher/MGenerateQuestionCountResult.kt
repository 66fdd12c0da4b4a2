/*
 * Stores the easy, normal and hard question counts for a node. Mutable display text and the counts
 * the teacher asks for sit next to them.
 */
package com.velmevex.sebit.Model.Teacher

import kotlin.jvm.Transient

data class MGenerateQuestionCountResult(
        val easyCount: Int,
        val examType: Int,
        val hardCount: Int,
        val nodeId: String,
        val normalCount: Int,
        @field:Transient var headerText: String = "",
        @field:Transient var subText: String = "",
        @field:Transient var askedEasyCount: Int = 0,
        @field:Transient var askedNormalCount: Int = 0,
        @field:Transient var askedHardCount: Int = 0
)
