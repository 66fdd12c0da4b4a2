/*
 * Declares a Retrofit call that fetches cumulative exam reports from the Kapi service base URL in
 * AppPrefManager, filtered by the type and course query values.
 */
package com.velmevex.sebit.Network.Retrofit

import com.velmevex.sebit.Model.Exam.MCumilativeReport
import com.velmevex.sebit.Utils.AppPrefManager

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface KapiApi {

    @GET
    suspend fun getCumilativeReports(@Url url: String = AppPrefManager.getKapiServiceUrl() + "commonexamreports/rauntreport/cumulativereport",
    @Query("type") type: String,
    @Query("course") course: String) : Response<MCumilativeReport>
}
