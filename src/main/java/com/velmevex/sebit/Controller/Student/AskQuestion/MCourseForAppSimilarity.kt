/*
 * Models a course-list result built on MBaseResult, where each course has an id, optional name,
 * code and a list of units.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import com.velmevex.sebit.Model.MBaseResult

import java.util.ArrayList

data class MCourseForAppSimilarity(val result: ArrayList<MResult>): MBaseResult(){
    /**
     * courseName is the only nullable field here.
     */
    data class MResult(val courseId: String, val courseName: String?, val  courseCode: String, val unit: ArrayList<MUnit>){
        data class MUnit(val unitName: String, val unitId: String)
    }
}
