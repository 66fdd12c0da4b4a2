/*
 * Models one asked question with its course, unit, state, thumbnail, review counts and similar
 * questions.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import java.util.ArrayList

/**
 * similarQuestions may be null, which differs from an empty list.
 */
data class MQuestion(val questionId: String, val courseName: String, val unitName: String, val createDate: Double, val count: Int, val seen: Boolean, val state: String,
                     val thumbnailUrl: String, val similarQuestions: ArrayList<MSimilarQuestion>?, val reviewListInfo: MReviewListInfo){

    data class MReviewListInfo(val informationFragmentCount: Int, val criticalQuestionCount: Int)
}
