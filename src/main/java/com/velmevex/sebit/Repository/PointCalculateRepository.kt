/*
 * Builds the cumulative report stream from the section-course endpoint inside a retryable flow, so
 * it can be fetched again on demand.
 */
package com.velmevex.sebit.Repository

import com.velmevex.sebit.Model.Course.MSectionCourseResult
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Network.Retrofit.FrontendApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * This Class Contains all the Repository actions related to PointCalculator
 */
class PointCalculateRepository @Inject constructor(
    internal val frontendApi : FrontendApi
) : BaseRepository(){

    /**
     * Every flow that getCumilativeReports returns is built with this one trigger, so a single
     * tryAgain call reaches all of them.
     */
    val retryTrigger = RetryTrigger()

    fun getCumilativeReports(type: String, isparent: Boolean): Flow<Outcome<MSectionCourseResult>> {
        return retryableFlow(retryTrigger) { result { frontendApi.getSectionCourse(type = type, isparent = isparent) } }
    }

    fun tryAgain(){
        retryTrigger.retry()
    }

}
