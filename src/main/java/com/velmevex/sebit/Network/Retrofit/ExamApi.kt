/*
 * Declares Retrofit suspend endpoints for the exam system. Each default address is built from the
 * exam-system base URL in AppPrefManager when the method is called. Most methods are POSTs that
 * pass every argument in the query string. getSaveNewExam alone sends a form-encoded body. Callers
 * read the status and body from the returned Response.
 */
package com.velmevex.sebit.Network.Retrofit

import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Model.MCommonExamResult
import com.velmevex.sebit.Model.Teacher.MGenerateExamForTeacherResultTwo
import com.velmevex.sebit.Model.Teacher.MGenerateQuestionCountResult
import com.velmevex.sebit.Model.Teacher.Question
import com.velmevex.sebit.Utils.AppPrefManager

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * This function is private to the file, so it does not clash with the getUrl in
 * AppSimilarityApi.kt.
 */
private fun getUrl(path: String): String {
    return AppPrefManager.getExamSystemUrl() + path
}

interface ExamApi {

    /**
     * Retrofit percent-encodes each query value, so callers pass raw strings.
     */
    @POST
    suspend fun getChangeQuestion(
        @Url url: String = getUrl("home/exam/changequestion"),
        @Query("nodeid") nodeId: String,
        @Query("questionid") questionId: String,
        @Query("examquestions") examQuestions: String,
        @Query("examtype") examType: String,
    ): Response<Question>

    @POST
    suspend fun getGenerateExamForTeacher(
        @Url url: String = getUrl("home/exam/generateexamforteacher"),
        @Query("examinfojson") examInfoJson: String,
        @Query("examname") examName: String
    ): Response<MGenerateExamForTeacherResultTwo>

    @POST
    suspend fun getCommonExams(
        @Url url: String = getUrl("home/exam/search/getcommonexams"),
        @Query("examtypes") examTypes: String,
    ): Response<MCommonExamResult>

    @POST
    suspend fun getGenerateQuestionCount(
        @Url url: String = getUrl("home/exam/generatequestioncount"),
        @Query("nodeid") nodeId: String,
    ): Response<MGenerateQuestionCountResult>

    @FormUrlEncoded
    @POST
    suspend fun getSaveNewExam(
        @Url url: String = getUrl("home/exam/savenewexam"),
        @Field("examjson") examJson: String,
    ): Response<MBaseResult>
}
