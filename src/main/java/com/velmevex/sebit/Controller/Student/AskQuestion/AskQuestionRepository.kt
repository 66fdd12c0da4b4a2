/*
 * Wraps each AppSimilarityApi call in the result helper from BaseRepository, so callers receive
 * what that helper returns instead of calling the API themselves. The API comes in through
 * constructor injection.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Network.Retrofit.AppSimilarityApi
import com.velmevex.sebit.Repository.BaseRepository
import javax.inject.Inject
import okhttp3.MultipartBody

class AskQuestionRepository @Inject constructor(
    private val appSimilarityApi: AppSimilarityApi
) : BaseRepository() {

    suspend fun getCourse() = result {
        appSimilarityApi.getCourse()
    }

    suspend fun getStudentQuestions() = result {
        appSimilarityApi.getStudentQuestions()
    }

    suspend fun getStudentQuestionsDetail(questionId: String) = result {
        appSimilarityApi.getStudentQuestionsDetail(questionId = questionId)
    }

    /**
     * The multipart body is forwarded unchanged, so the caller must assemble its parts.
     */
    suspend fun findSimilarQuestion(body: MultipartBody) = result {
        appSimilarityApi.findSimilarQuestion(body = body)
    }

    suspend fun deleteQuestion(questionId: String) = result {
        appSimilarityApi.deleteQuestion(questionId = questionId)
    }

    /**
     * The three values are forwarded as named arguments, and scale is not range-checked here.
     */
    suspend fun setScale(sendQuestionId: String, velmevexQuestionId: String, scale: Int) = result {
        appSimilarityApi.setScale(
            sendQuestionId = sendQuestionId,
            velmevexQuestionId = velmevexQuestionId,
            scale = scale
        )
    }

}
