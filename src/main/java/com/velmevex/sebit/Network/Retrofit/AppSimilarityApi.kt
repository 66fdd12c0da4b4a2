/*
 * Declares Retrofit suspend endpoints for the similarity and student-question service. Each method
 * takes a full @Url, and its default is built by getUrl each time the method is called. An
 * absolute address overrides any Retrofit base URL, so a caller can pass its own. Results come
 * wrapped in Response, which leaves status checks and null bodies to the caller.
 */
package com.velmevex.sebit.Network.Retrofit

import com.velmevex.sebit.Controller.Student.AskQuestion.MCourseForAppSimilarity
import com.velmevex.sebit.Controller.Student.AskQuestion.MStudentQuestion
import com.velmevex.sebit.Controller.Student.AskQuestion.MStudentQuestionDetailResult
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Utils.AppPrefManager

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Joins the two strings without a separator, so the stored base must end with a slash for paths
 * like app/v1/similarity/course.
 */
private fun getUrl(path: String): String {
    return AppPrefManager.getAppSimilarityUrl() + path
}

interface AppSimilarityApi {
    @GET
    suspend fun getCourse(
        @Url url: String = getUrl("app/v1/similarity/course")
    ): Response<MCourseForAppSimilarity>

    @POST
    suspend fun findSimilarQuestion(
        @Url url: String = getUrl("app/v1/similarity/find_similar_question"),
        @Body body: MultipartBody
    ): Response<MBaseResult>

    /**
     * With no page or size arguments, this sends page=0&size=20.
     */
    @GET
    suspend fun getStudentQuestions(
        @Url url: String = getUrl("app/v1/student/questions"),
        @Query("page") page: Int = 0,
        @Query("size") size: Int = 20
    ): Response<MStudentQuestion>

    @GET
    suspend fun getStudentQuestionsDetail(
        @Url url: String = getUrl("app/v1/student/questions/detail"),
        @Query("question_id") questionId: String
    ): Response<MStudentQuestionDetailResult>

    @DELETE
    suspend fun deleteQuestion(
        @Url url: String = getUrl("app/v1/student/question"),
        @Query("id") questionId: String
    ): Response<MBaseResult>

    /**
     * All three values are sent as query parameters, and this POST sends no body.
     */
    @POST
    suspend fun setScale(
        @Url url: String = getUrl("app/v1/student/scale"),
        @Query("send_question_id") sendQuestionId: String,
        @Query("velmevex_question_id") velmevexQuestionId: String,
        @Query("scale") scale: Int
        ): Response<MBaseResult>
}
