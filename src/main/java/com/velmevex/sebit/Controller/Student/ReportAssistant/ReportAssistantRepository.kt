/*
 * Forwards the assistant request's eight optional string parameters unchanged to the injected API,
 * wrapping the call in BaseRepository's result helper.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant

import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi
import com.velmevex.sebit.Repository.BaseRepository
import javax.inject.Inject

class ReportAssistantRepository  @Inject constructor(
    private val velmevexKapiApi: VelmevexKapiApi
) : BaseRepository(){

    /**
     * Any argument may be null and is passed on by name; the view model collects the returned
     * value as a flow of Outcome values.
     */
    suspend fun getVelmevexAssistant(
        location: String?,
        originId:String?,
        parentId:String?,
        process:String?,
        status: String?,
        step:String?,
        actionid:String?,
        actionname:String?,
    )
                             = result { velmevexKapiApi.getVelmevexAssistant(
        location = location,
        originId = originId,
        parentId = parentId,
        process = process,
        status = status,
        step = step,
        actionid = actionid,
        actionname = actionname) }
}
