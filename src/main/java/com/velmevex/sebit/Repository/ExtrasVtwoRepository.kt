/*
 * Exposes one frontend API call, wrapped by result into a Flow of Outcome; unlike the webinar
 * calls, the method is not suspend.
 */
package com.velmevex.sebit.Repository

import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MAdaptteenInfoResult
import com.velmevex.sebit.Network.Retrofit.FrontendApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ExtrasVtwoRepository @Inject constructor(
    private val frontendApi: FrontendApi
):BaseRepository() {

    fun getAdaptteenInfo() : Flow<Outcome<MAdaptteenInfoResult>>{
        return result { frontendApi.getAdaptteenInfo() }
    }

}
