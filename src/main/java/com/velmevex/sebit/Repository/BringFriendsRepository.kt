/*
 * Gives callers one suspending method per remote request on the injected VelmevexKapiApi client,
 * covering texts, a gift-code SMS text, promotion-code status, and sending and verifying codes.
 * The class holds no state besides that client, and nothing in it imposes an order on the calls.
 */
package com.velmevex.sebit.Repository

import com.velmevex.sebit.Model.BringFriends.MGetTextsResult
import com.velmevex.sebit.Model.BringFriends.MGetUserPromotionCodesStatusResult
import com.velmevex.sebit.Model.BringFriends.MGiftCodeSmsTextResult
import com.velmevex.sebit.Model.BringFriends.MIsUserHasVerificatedPokusAccountResult
import com.velmevex.sebit.Model.BringFriends.MVerifyVerificationCodeResult
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Network.Retrofit.VelmevexKapiApi

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Each call wraps one VelmevexKapiApi request in BaseRepository's result, so callers get a Flow of
 * Outcome instead of the raw response.
 */
class BringFriendsRepository @Inject constructor(private val velmevexKapiApi: VelmevexKapiApi) :
    BaseRepository() {

    /**
     * The payload type is nullable here, so a collector may receive an Outcome whose value is
     * null.
     */
    suspend fun getIsUserHasVerificatedPokusAccount(): Flow<Outcome<MIsUserHasVerificatedPokusAccountResult?>> =
        result { velmevexKapiApi.getIsUserHasVerificatedPokusAccount() }

    suspend fun getTexts(): Flow<Outcome<MGetTextsResult>> =
        result { velmevexKapiApi.getTexts() }

    suspend fun getGiftCodeSmsText(): Flow<Outcome<MGiftCodeSmsTextResult>> =
        result { velmevexKapiApi.getGiftCodeSmsText() }

    suspend fun getUserPromotionCodesStatus(): Flow<Outcome<MGetUserPromotionCodesStatusResult>> =
        result { velmevexKapiApi.getUserPromotionCodesStatus() }

    // The API's first parameter keeps its default value, so the argument is passed by name.
    suspend fun sendPokusVerificationCode(gsm: String): Flow<Outcome<MBaseResult>> =
        result { velmevexKapiApi.sendPokusVerificationCode(gsm = gsm) }

    suspend fun savePokusUser(): Flow<Outcome<MBaseResult>> =
        result { velmevexKapiApi.savePokusUser() }

    /**
     * The id is passed by name, so reordering parameters in the API signature would not change
     * which argument it binds to.
     */
    suspend fun sendPromotionCode(id: String): Flow<Outcome<MBaseResult>> =
        result { velmevexKapiApi.sendPromotionCode(id = id) }

    /**
     * As in the first method, the payload is nullable, so collectors must handle a null result.
     */
    suspend fun verifyVerificationCode(verificationCode: String): Flow<Outcome<MVerifyVerificationCodeResult?>> =
        result { velmevexKapiApi.verifyVerificationCode(verificationCode = verificationCode) }

}
