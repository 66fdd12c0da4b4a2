/*
 * Top-level function that parses a response string into an MPastMeetingsReportResult through
 * GsonManager.
 */
package com.velmevex.sebit.Model

import com.velmevex.sebit.Utils.GsonManager

fun parse(response: String):MPastMeetingsReportResult{return GsonManager.parse(response, MPastMeetingsReportResult::class.java) as MPastMeetingsReportResult}
