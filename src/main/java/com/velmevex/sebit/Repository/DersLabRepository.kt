/*
 * Wraps calls to the webinar API in BaseRepository's result helper, so each method returns a Flow
 * of Outcome with that call's typed response. The methods share only the injected API and need no
 * call order: listing, detail, registration, question upload and document download each go to
 * their own endpoint.
 */
package com.velmevex.sebit.Repository

import com.velmevex.sebit.Model.DersLab.MGetAllWebinarsResult
import com.velmevex.sebit.Model.DersLab.MWebinar
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.ResponseBody

class DersLabRepository @Inject constructor(
private val velmevexKapiApi: VelmevexKapiApi
): BaseRepository() {

    suspend fun getAllWebinars(state: String?, startDate: String?, endDate: String?, search: String?): Flow<Outcome<MGetAllWebinarsResult>> {
        return result {
            // A null state is sent as "-1"; the dates and search text pass through unchanged, null
            // included.
            velmevexKapiApi.getAllWebinars(state = state ?: "-1", startDate = startDate, endDate = endDate, search = search)
        }
    }

    suspend fun getWebinar(webinarId: String?): Flow<Outcome<MWebinar>> {
        return result {
            velmevexKapiApi.getWebinar(webinarId = webinarId)
        }
    }

    suspend fun register(webinarId: String?): Flow<Outcome<MBaseResult>> {
        return result {
            velmevexKapiApi.register(webinarId = webinarId)
        }
    }

    suspend fun uploadQuestion(body: MultipartBody?): Flow<Outcome<MBaseResult>> {
        return result {
            velmevexKapiApi.webinarQuestionUpload(body = body)
        }
    }

    /**
     * The document comes back as an untyped ResponseBody, so whoever collects the Outcome must
     * read the bytes.
     */
    suspend fun getDocument(id: String?): Flow<Outcome<ResponseBody>> {
        return result {
            velmevexKapiApi.webinarDocumentDownload(id = id)
        }
    }
}
