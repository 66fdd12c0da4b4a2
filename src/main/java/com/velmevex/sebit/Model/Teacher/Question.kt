/*
 * Holds one question record: its text, answer, choices, images, objectives, solution text and
 * videos, and owner details. Every field is nullable and the class implements Serializable.
 */
package com.velmevex.sebit.Model.Teacher

import java.io.Serializable

/**
 * The generated equals still compares every field, so equal questions always share an id and hash
 * alike; a null id hashes to 0.
 */
data class Question(
    val answer: String?,
    val canceled: Boolean?,
    val choices: List<Choice>?,
    val cognitiveLevel: Any?,
    val contentCategoryId: Int?,
    val contentCategoryName: Any?,
    val courseName: Any?,
    val group: Any?,
    val groupId: Any?,
    val hasGroup: Boolean?,
    val id: String?,
    val images: List<Image>?,
    val isEmpty: Boolean?,
    val latexes: Any?,
    val metadatas: MetadatasXX?,
    val moderationState: Int?,
    val objectives: List<Objective>?,
    val organizationId: Any?,
    val ownerId: Any?,
    val ownerName: String?,
    val ownerSurName: String?,
    val previewUrl: String?,
    val questionCategory: Any?,
    val questionStatus: Any?,
    val questionTags: Any?,
    val questionText: String?,
    val questions: Any?,
    val solutionText: String?,
    val solutionVideos: List<SolutionVideo>?,
    val type: Int?
) : Serializable {

    // The hash depends on the id only.
    override fun hashCode(): Int = id?.hashCode() ?: 0
}
