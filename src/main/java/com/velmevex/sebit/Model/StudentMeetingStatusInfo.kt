/*
 * Holds one student's join and leave record for a meeting, with times kept as plain strings.
 */
package com.velmevex.sebit.Model

data class StudentMeetingStatusInfo(
    val actualTotalDuration: Int,
    val maxLeaveTime: String,
    val minJoinTime: String,
    val sharedGroupId: String,
    val sharedGroupName: String,
    val status: Boolean,
    val studentName: String,
    val studentTotalDuration: Int
)
