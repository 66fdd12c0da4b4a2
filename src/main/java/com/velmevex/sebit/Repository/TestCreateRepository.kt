/*
 * Exposes the teacher-side exam-building network calls as Flow<Outcome<T>> values. Each method
 * wraps exactly one call on one of three injected APIs in the inherited result block, and holds no
 * state between calls. The only shared member is retryTrigger, which callers fire through
 * tryAgain. No call order is enforced here.
 */
package com.velmevex.sebit.Repository

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Login.MAuthInfoResult
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Model.Teacher.MGenerateExamForTeacherResultTwo
import com.velmevex.sebit.Model.Teacher.MGenerateQuestionCountResult
import com.velmevex.sebit.Model.Teacher.MGetChildsResult
import com.velmevex.sebit.Model.Teacher.MGetCourseResult
import com.velmevex.sebit.Model.Teacher.Question
import com.velmevex.sebit.Network.Retrofit.ExamApi
import com.velmevex.sebit.Network.Retrofit.FrontendApi
import com.velmevex.sebit.Network.Retrofit.UserApi

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Each method uses exactly one of the three injected API clients.
 */
class TestCreateRepository @Inject constructor(
    private val frontendApi: FrontendApi, private val examApi: ExamApi, private val userApi : UserApi
) : BaseRepository() {
    /**
     * It is public, so callers can reach it directly; within this class only tryAgain fires it.
     */
    val retryTrigger = RetryTrigger()

    fun tryAgain() {
        retryTrigger.retry()
    }


    /**
     * isSubSubject picks the endpoint: true calls getSubSubjectChilds and false calls getChilds.
     * Both calls take the same parentId and yield MGetChildsResult.
     */
    fun getChilds(parentId: String, isSubSubject: Boolean): Flow<Outcome<MGetChildsResult>> {
        return when (isSubSubject) {
            true -> result {
                frontendApi.getSubSubjectChilds(parentId = parentId)
            }
            false -> result {
                frontendApi.getChilds(parentId = parentId)
            }
        }
    }

    /**
     * Always requests with isTeacher = true, so no other course kind is reachable here.
     */
    fun getCourse(): Flow<Outcome<MGetCourseResult>> {
        return result {
            frontendApi.getCourse(isTeacher = true)
        }
    }

    fun getGenerateQuestionCount(nodeId: String): Flow<Outcome<MGenerateQuestionCountResult>> {
        return result {
            examApi.getGenerateQuestionCount(nodeId = nodeId)
        }
    }

    /**
     * Both strings are forwarded unchanged, so any JSON building or checking must happen before
     * this call.
     */
    fun getGenerateExamForTeacher(
        examInfoJson: String,
        examName: String
    ): Flow<Outcome<MGenerateExamForTeacherResultTwo>> {
        return result {
            examApi.getGenerateExamForTeacher(examInfoJson = examInfoJson, examName = examName)
        }
    }

    /**
     * The lower-case parameters map one-to-one onto camel-case named arguments, and every value is
     * passed through unchanged.
     */
    fun getChangeQuestion(
        nodeid: String,
        questionid: String,
        examquestions: String,
        examtype: String
    ): Flow<Outcome<Question>> {
        return result {
            examApi.getChangeQuestion(
                nodeId = nodeid,
                questionId = questionid,
                examQuestions = examquestions,
                examType = examtype
            )
        }
    }

    /**
     * examJson is sent as given, with no serialization or validation done here.
     */
    fun getSaveNewExam(examJson: String): Flow<Outcome<MBaseResult>> {
        return result {
            examApi.getSaveNewExam(examJson = examJson)
        }
    }

    /**
     * The flow carries the nested MAuthInfo type rather than the MAuthInfoResult wrapper.
     */
    fun getAuthInfo(): Flow<Outcome<MAuthInfoResult.MAuthInfo>> {
        return result {
            userApi.getAuthInfo()
        }
    }
}
