/*
 * Extends MBaseResult with one MQuestion, carried in sendQuestion.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import com.velmevex.sebit.Model.MBaseResult

data class MStudentQuestionDetailResult(
    val sendQuestion: MQuestion
) : MBaseResult() {

}
