/*
 * Models one similar question with its preview, thumbnail, path and solution video, and is
 * Serializable for Java serialization.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import java.io.Serializable

/**
 * approvalScale is the only var, so it can change after construction.
 */
data class MSimilarQuestion(val sortOrder: Int, val id: String, val questionPreview: String, val mobileThumbnailUrl: String,
                            val path: String, val solutionVideoId: String, val solutionVideoUrl: String, var approvalScale: Int): Serializable
