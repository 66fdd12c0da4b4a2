/*
 * Parses the solved common exam application combos from JSON through GsonManager, and isValid
 * reports whether that list arrived non-empty.
 */
package com.velmevex.sebit.Model.Exam

import com.google.gson.annotations.SerializedName
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Utils.GsonManager
import kotlin.jvm.JvmStatic

data class MGetSolvedCommonExamResult(
	@SerializedName(value = "commonExamApplicationComboList")
	val commonExamApplicationComboList: ArrayList<MCommonExamApplicationCombo>?
) : MBaseResult() {
	companion object {
		@JvmStatic
		fun parse(response: String): MGetSolvedCommonExamResult =
			GsonManager.parse(response, MGetSolvedCommonExamResult::class.java)
		
		/**
		 * False both when the field is missing and Gson leaves it null, and when the list is
		 * empty.
		 */
		@JvmStatic
		fun MGetSolvedCommonExamResult.isValid() = commonExamApplicationComboList != null && commonExamApplicationComboList.size > 0

	}
}
