/*
 * Retrofit endpoint that POSTs for auth info at a full URL and returns the raw Response, so
 * callers check the status themselves.
 */
package com.velmevex.sebit.Network.Retrofit

import com.velmevex.sebit.Model.Login.MAuthInfoResult
import com.velmevex.sebit.Utils.GlobalVariables

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Url

interface UserApi {
    /**
     * Joins without a separator, so the base needs a trailing slash.
     */
    private fun getUrl(path:String): String {
        return GlobalVariables.getVelmevexUrl()+path
    }

    /**
     * Base URL comes from GlobalVariables, not the preference VelmevexKapiApi reads.
     */
    @POST
    suspend fun getAuthInfo(
        @Url url: String = getUrl("getauthinfo")
    ): Response<MAuthInfoResult.MAuthInfo>
}
