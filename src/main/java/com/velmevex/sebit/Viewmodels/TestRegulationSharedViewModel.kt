/*
 * A view model shared across the test-editing screens, keeping LiveData that screens write and
 * observe to pass a chosen question, indices and a visibility flag between them. Its request
 * methods return the repository's Flows of Outcome without change. A deletion travels through
 * delete(), which sets the question on the deletion LiveData for observers.
 */
package com.velmevex.sebit.Viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Login.MAuthInfoResult
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Model.Teacher.Question
import com.velmevex.sebit.Repository.TestCreateRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class TestRegulationSharedViewModel @Inject constructor(private val repository: TestCreateRepository) : ViewModel() {
    /**
     * deleteQuestion below is this same MutableLiveData instance, so observers of either one see
     * what delete() sets.
     */
    val _deleteQuestion: MutableLiveData<Question> by lazy { MutableLiveData<Question>() }
    val deleteQuestion = _deleteQuestion
    val changeQuestion = MutableLiveData<Question>()
    val changeQuestionIndex = MutableLiveData<Int>()
    val currentItemIndexVtwo = MutableLiveData<Int>()
    /**
     * Starts as false, so observers get false before anything sets it.
     */
    val questionIndexChangeInformatOnVisibility = MutableLiveData<Boolean>(false)

    fun tryAgain() {
        repository.retryTrigger.retry()
    }

    fun getChangeQuestion(nodeid:String , questionid:String , examquestions : String , examtype : String): Flow<Outcome<Question>> {
        return repository.getChangeQuestion(nodeid, questionid, examquestions, examtype)
    }

    fun getSaveNewExam(examJson : String) : Flow<Outcome<MBaseResult>> {
        return repository.getSaveNewExam(examJson)
    }

    fun getAuthInfo(): Flow<Outcome<MAuthInfoResult.MAuthInfo>> {
        return repository.getAuthInfo()
    }

    fun delete(question: Question) {
        // LiveData's value setter may only run on the main thread, so delete() must be called from
        // there.
        _deleteQuestion.value = question
    }
}
