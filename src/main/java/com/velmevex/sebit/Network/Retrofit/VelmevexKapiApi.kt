/*
 * Retrofit endpoints for the assistant, webinar and pokusclient services, where each call targets
 * a full URL that overrides the Retrofit instance's base URL. Each url parameter defaults to
 * getUrl, which Kotlin evaluates on every call, so the address stored in AppPrefManager is reread
 * each time and a change applies to the next request. All functions suspend and return Response:
 * HTTP error codes come back for the caller to inspect, while network failures are thrown.
 */
package com.velmevex.sebit.Network.Retrofit

import com.velmevex.sebit.Controller.Student.ReportAssistant.MVelmevexAssistantResult
import com.velmevex.sebit.Model.BringFriends.MGetTextsResult
import com.velmevex.sebit.Model.BringFriends.MGetUserPromotionCodesStatusResult
import com.velmevex.sebit.Model.BringFriends.MGiftCodeSmsTextResult
import com.velmevex.sebit.Model.BringFriends.MIsUserHasVerificatedPokusAccountResult
import com.velmevex.sebit.Model.BringFriends.MVerifyVerificationCodeResult
import com.velmevex.sebit.Model.DersLab.MGetAllWebinarsResult
import com.velmevex.sebit.Model.DersLab.MWebinar
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Utils.AppPrefManager

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface VelmevexKapiApi {
    /**
     * Plain concatenation, so the stored base must end with a slash, since no path here starts
     * with one.
     */
    private fun getUrl(path:String): String {
        return AppPrefManager.getVelmevexKapiServiceUrl()+path
    }

    /**
     * Every query is optional and Retrofit drops null ones, so a call with no arguments asks for
     * the assistant without filters.
     */
    @GET
    suspend fun getVelmevexAssistant(
        @Url url: String = getUrl("rauntassistant/get"),
        @Query("location") location: String? = null,
        @Query("originid") originId: String? = null,
        @Query("parentid") parentId: String? = null,
        @Query("process") process: String? = null,
        @Query("status") status: String? = null,
        @Query("step") step: String? = null,
        @Query("actionid") actionid: String? = null,
        @Query("actionname") actionname: String? = null
    ): Response<MVelmevexAssistantResult>

    /**
     * POST with no body; webinarId travels in the query string and is left out when null.
     */
    @POST
    suspend fun register(
        @Url url: String = getUrl("webinar/jam/register"),
        @Query("webinarid") webinarId: String?,
        @Query("productid") productId: String = "1"
    ): Response<MBaseResult>

    @GET
    suspend fun getWebinar(
        @Url url: String = getUrl("webinar/get"),
        @Query("webinarid") webinarId: String?
    ): Response<MWebinar>


    /**
     * Every filter has a default, so callers pass only the ones they need.
     */
    @GET
    suspend fun getAllWebinars(
        @Url url: String = getUrl("webinar/getall"),
        @Query("state") state: String = "-1",
        @Query("startdate") startDate: String? = "",
        @Query("enddate") endDate: String? = "",
        @Query("search") search: String? = ""
    ): Response<MGetAllWebinarsResult>

    @POST
    suspend fun webinarQuestionUpload(
        @Url url: String = getUrl("webinar/upload"),
        @Body body: MultipartBody?
    ): Response<MBaseResult>

    @GET
    @Streaming
    suspend fun webinarDocumentDownload(
        @Url url: String = getUrl("webinar/getresource"),
        @Query("id") id: String?
    ): Response<ResponseBody>

    @GET
    suspend fun getTexts(
        @Url url: String = getUrl("pokusclient/gettexts")
    ): Response<MGetTextsResult>


    @GET
    suspend fun getIsUserHasVerificatedPokusAccount(
        @Url url: String = getUrl("pokusclient/isuserhasverificatedpokusaccount")
    ): Response<MIsUserHasVerificatedPokusAccountResult>

    /**
     * The phone number goes out as a query parameter on a GET.
     */
    @GET
    suspend fun sendPokusVerificationCode(
        @Url url: String = getUrl("pokusclient/sendpokusverificationcode"),
        @Query("gsm") gsm: String,
    ): Response<MBaseResult>

    @GET
    suspend fun verifyVerificationCode(
        @Url url: String = getUrl("pokusclient/verifyverificationcode"),
        @Query("verificationcode") verificationCode: String,
    ): Response<MVerifyVerificationCodeResult>


    @GET
    suspend fun savePokusUser(
        @Url url: String = getUrl("pokusclient/savepokususer")
    ): Response<MBaseResult>


    @GET
    suspend fun getGiftCodeSmsText(
        @Url url: String = getUrl("pokusclient/giftcodesmstext")
    ): Response<MGiftCodeSmsTextResult>


    @GET
    suspend fun getUserPromotionCodesStatus(
        @Url url: String = getUrl("pokusclient/getuserpromotioncodesstatus")
    ): Response<MGetUserPromotionCodesStatusResult>


    /**
     * Id is non-null, so it is always sent.
     */
    @GET
    suspend fun sendPromotionCode(
        @Url url: String = getUrl("pokusclient/sendpromotioncode"),
        @Query("id") id: String
    ): Response<MBaseResult>
}
