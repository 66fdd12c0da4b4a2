/*
 * Parses a cumulative exam report from JSON through GsonManager and splits its subject
 * performances into four lists, each holding the entries whose pointTypes contains one fixed id.
 * Check isValid before any getList call, because each getList call uses !! and throws when the
 * list is null. An entry carrying several ids lands in several lists.
 */
package com.velmevex.sebit.Model.Exam

import com.google.gson.annotations.SerializedName
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Utils.GsonManager
import kotlin.jvm.JvmStatic

data class MCumilativeReport(
	@SerializedName(value = "attendentCommonExams")
	val attendentCommonExams: String,
	@SerializedName(value = "subjectBasedPerformanceList")
	val subjectBasedPerformanceList: ArrayList<MSubjectBasedPerformance>?
) : MBaseResult() {
	companion object {
		@JvmStatic
		fun parse(response: String): MCumilativeReport = GsonManager.parse(response, MCumilativeReport::class.java)
		
		/**
		 * True only for a non-null, non-empty list; an empty list would still pass the getList
		 * calls and yield empty lists.
		 */
		@JvmStatic
		fun MCumilativeReport.isValid(): Boolean = (this.subjectBasedPerformanceList != null) &&
				subjectBasedPerformanceList.size > 0
		
		/**
		 * Keeps list order, so for three entries where only the second carries the id, the result
		 * holds that one entry; the three functions below repeat this with other ids.
		 */
		@JvmStatic
		fun MCumilativeReport.getListTyt(): ArrayList<MSubjectBasedPerformance> {
			val list = ArrayList<MSubjectBasedPerformance>()
			subjectBasedPerformanceList!!.forEach {
				if (it.pointTypes.contains("5eb93ef0d26448808c95466cb2fb4472"))
					list.add(it)
			}
			return list
		}
		
		@JvmStatic
		fun MCumilativeReport.getListSoz(): ArrayList<MSubjectBasedPerformance> {
			val list = ArrayList<MSubjectBasedPerformance>()
			subjectBasedPerformanceList!!.forEach {
				if (it.pointTypes.contains("b1fcbde21ff8e2b2ec5395f0fef1bd8a"))
					list.add(it)
			}
			return list
		}
		
		@JvmStatic
		fun MCumilativeReport.getListSay(): ArrayList<MSubjectBasedPerformance> {
			val list = ArrayList<MSubjectBasedPerformance>()
			subjectBasedPerformanceList!!.forEach {
				if (it.pointTypes.contains("d6aefc186fc833956e491b7d1cb7320f"))
					list.add(it)
			}
			return list
		}
		
		@JvmStatic
		fun MCumilativeReport.getListEa(): ArrayList<MSubjectBasedPerformance> {
			val list = ArrayList<MSubjectBasedPerformance>()
			subjectBasedPerformanceList!!.forEach {
				if (it.pointTypes.contains("f23dd708f73ecdaf49fedc7ad887f057"))
					list.add(it)
			}
			return list
		}
		
		
	}
}
