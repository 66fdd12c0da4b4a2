/*
 * Holds one generated exam with its sections and metadata. Because it is Serializable, Java
 * serialization can pass the whole object at once.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable

data class MGenerateExamForTeacherResultTwo(
    val contentCategoryId: Int?,
    val contentCategoryName: Any?,
    val examScore: Any?,
    val fileUrls: Any?,
    val files: Any?,
    val id: String?,
    val metadatas: Metadatas?,
    val organizationId: Any?,
    val sections: List<Section>?
) : Serializable
