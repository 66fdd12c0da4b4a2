package com.velmevex.sebit.Repository

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Exam.MCumilativeReport
import com.velmevex.sebit.Network.Retrofit.KapiApi

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CourseSuccessRepository  @Inject constructor(private val kapiApi: KapiApi): BaseRepository(){

    /**
     * All flows from getCumilativeReports share this one trigger, which tryAgain signals.
     */
    val retryTrigger = RetryTrigger()

    /**
     * A null course is sent as an empty string.
     */
    fun getCumilativeReports(
        type: String,
        course: String?

    ): Flow<Outcome<MCumilativeReport>> = retryableFlow(retryTrigger)
    {
        result {
            // The API's first parameter keeps its default value, so the arguments are passed by name.
            kapiApi.getCumilativeReports(type = type, course = course ?: "")
        }
    }

   fun tryAgain() = retryTrigger.retry()
}
