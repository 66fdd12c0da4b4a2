/*
 * Passes teacher-side test-building requests straight through to the repository. Each getter
 * returns the repository's flow without collecting it, so collecting it and how long it runs are
 * left to the caller. tryAgain signals the repository's shared retry trigger.
 */
package com.velmevex.sebit.Viewmodels

import androidx.lifecycle.ViewModel
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Teacher.MGenerateExamForTeacherResultTwo
import com.velmevex.sebit.Model.Teacher.MGenerateQuestionCountResult
import com.velmevex.sebit.Model.Teacher.MGetChildsResult
import com.velmevex.sebit.Model.Teacher.MGetCourseResult
import com.velmevex.sebit.Repository.TestCreateRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TestCreateViewModel @Inject constructor(private val repository: TestCreateRepository):ViewModel() {

    fun tryAgain(){
        repository.retryTrigger.retry()
    }

    /**
     * parentId and isSubSubject are forwarded unchanged, and no result is cached here.
     */
    fun getChildsByParentId(parentId: String,isSubSubject:Boolean) : Flow<Outcome<MGetChildsResult>>{
        return repository.getChilds(parentId,isSubSubject)
    }

    fun getCourses() : Flow<Outcome<MGetCourseResult>>{
        return repository.getCourse()
    }

    /**
     * nodeId is passed through as given, with no checks in this view model.
     */
    fun getGenerateQuestionCount(nodeId:String): Flow<Outcome<MGenerateQuestionCountResult>>{
        return repository.getGenerateQuestionCount(nodeId)

    }

    /**
     * examInfoJson is forwarded as an opaque string that nothing here parses or validates.
     */
    fun getGenerateExamForTeacher(examInfoJson:String,examName:String) : Flow<Outcome<MGenerateExamForTeacherResultTwo>>{
        return repository.getGenerateExamForTeacher(examInfoJson,examName)
    }
}
