/*
 * Response model that extends MBaseResult with a page of MQuestion items, the page number, total
 * page count and an availableRight count.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import com.velmevex.sebit.Model.MBaseResult

data class MStudentQuestion(
    val result: MResult
) : MBaseResult(){
    data class MResult(
        val page: Int?,
        val totalPage: Int?,
        val availableRight: Int,
        val questions: ArrayList<MQuestion>
    )
}
