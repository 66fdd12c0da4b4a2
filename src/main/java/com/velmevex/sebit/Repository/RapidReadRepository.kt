/*
 * Loads and saves rapid-read data through the frontend API, with each call wrapped by result into
 * a Flow of Outcome.
 */
package com.velmevex.sebit.Repository

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Model.MReadDataResult
import com.velmevex.sebit.Network.Retrofit.FrontendApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RapidReadRepository @Inject constructor(private val frontendApi: FrontendApi) : BaseRepository() {

    fun getReadData(): Flow<Outcome<MReadDataResult>> {
        return result { frontendApi.getReadData() }
    }

    fun setReadDate(params: String): Flow<Outcome<MBaseResult>> {
        // The query is joined on as plain text, so params must already be a formatted, encoded
        // query string such as a=1&b=2.
        return result { frontendApi.setReadDate("rapidread/savereaddate?" + params) }
    }
}
