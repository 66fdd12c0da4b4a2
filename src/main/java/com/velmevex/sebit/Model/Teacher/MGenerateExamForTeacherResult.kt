/*
 * Holds one generated exam with its category, score, file fields, metadata and list of sections,
 * and implements Serializable.
 */
package com.velmevex.sebit.Model.Teacher

import com.velmevex.sebit.Model.MExamProtocolResult

import java.io.Serializable
import java.util.ArrayList

/**
 * Kotlin callers must supply every field, since none has a default value.
 */
data class MGenerateExamForTeacherResult(
    val contentCategoryId: String,
    val contentCategoryName: String,
    val examScore: String,
    val fileUrls: String,
    val files: String,
    val id: String,
    val metadatas: MExamProtocolResult.MMetaData,
    val organizationId: String,
    val sections: ArrayList<MSection>
) : Serializable
