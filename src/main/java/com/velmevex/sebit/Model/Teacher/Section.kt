/*
 * Groups an ArrayList of questions under an id and metadata; questions is a non-null var that can
 * be reassigned.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable
import java.util.ArrayList

data class Section(
    val fileUrls: Any?,
    val files: Any?,
    val groups: Any?,
    val id: String?,
    val metadatas: MetadatasX?,
    var questions: ArrayList<Question>
) : Serializable
