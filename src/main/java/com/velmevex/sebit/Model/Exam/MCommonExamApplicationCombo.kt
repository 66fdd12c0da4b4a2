package com.velmevex.sebit.Model.Exam

import com.google.gson.annotations.SerializedName

/**
 * One solved common exam of MGetSolvedCommonExamResult, as the report filter lists it by name.
 */
data class MCommonExamApplicationCombo(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
