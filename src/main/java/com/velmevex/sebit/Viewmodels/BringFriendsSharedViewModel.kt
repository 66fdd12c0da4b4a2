/*
 * Exposes the bring-friends repository calls to the UI as state flows. Each public function
 * launches a coroutine in the view model's scope, collects the repository's flow of Outcome values
 * and writes each one into its own private MutableStateFlow. Each flow starts at Outcome.EMPTY
 * until the first emission arrives. The calls share no state with each other beyond the
 * repository.
 */
package com.velmevex.sebit.Viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmevex.sebit.Model.BringFriends.MGetTextsResult
import com.velmevex.sebit.Model.BringFriends.MGetUserPromotionCodesStatusResult
import com.velmevex.sebit.Model.BringFriends.MGiftCodeSmsTextResult
import com.velmevex.sebit.Model.BringFriends.MIsUserHasVerificatedPokusAccountResult
import com.velmevex.sebit.Model.BringFriends.MVerifyVerificationCodeResult
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Repository.BringFriendsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The repository is supplied by constructor injection. Each function below delegates to the
 * repository call of the same name.
 */
class BringFriendsSharedViewModel @Inject constructor(private val repository: BringFriendsRepository) :
    ViewModel() {

    /**
     * The result type is nullable, so an outcome here may carry a null result.
     */
    private val _getIsUserHasVerificatedPokusAccount =
        MutableStateFlow<Outcome<MIsUserHasVerificatedPokusAccountResult?>>(Outcome.EMPTY)
    private val _getTexts = MutableStateFlow<Outcome<MGetTextsResult>>(Outcome.EMPTY)
    private val _getGiftCodeSmsText = MutableStateFlow<Outcome<MGiftCodeSmsTextResult>>(Outcome.EMPTY)
    private val _getUserPromotionCodesStatus =
        MutableStateFlow<Outcome<MGetUserPromotionCodesStatusResult>>(Outcome.EMPTY)
    private val _sendPokusVerificationCode =
        MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    private val _savePokusUser =
        MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    private val _sendPromotionCode = MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    /**
     * Like the first flow, this outcome may carry a null result.
     */
    private val _verifyVerificationCode = MutableStateFlow<Outcome<MVerifyVerificationCodeResult?>>(Outcome.EMPTY)

    /**
     * Each getter returns the MutableStateFlow itself rather than a read-only view. The property
     * shares its name with a function: reading the property observes the state, and calling the
     * function starts the request.
     */
    val getIsUserHasVerificatedPokusAccount get() = _getIsUserHasVerificatedPokusAccount
    val getTexts get() = _getTexts
    val getGiftCodeSmsText get() = _getGiftCodeSmsText
    val getUserPromotionCodesStatus get() = _getUserPromotionCodesStatus
    val sendPokusVerificationCode get() = _sendPokusVerificationCode
    val savePokusUser get() = _savePokusUser
    val sendPromotionCode get() = _sendPromotionCode
    val verifyVerificationCode get() = _verifyVerificationCode

    /**
     * Every call launches a new collector. If a second call starts before the first finishes, both
     * write into the same flow and the latest emission wins. Collection is cancelled when
     * viewModelScope ends.
     */
    fun getIsUserHasVerificatedPokusAccount() {
        viewModelScope.launch {
            repository.getIsUserHasVerificatedPokusAccount()
                .collect { _getIsUserHasVerificatedPokusAccount.value = it }
        }
    }

    fun getTexts() {
        viewModelScope.launch {
            repository.getTexts().collect { _getTexts.value = it }
        }
    }

    fun getGiftCodeSmsText() {
        viewModelScope.launch {
            repository.getGiftCodeSmsText().collect { _getGiftCodeSmsText.value = it }
        }
    }

    fun getUserPromotionCodesStatus() {
        viewModelScope.launch {
            repository.getUserPromotionCodesStatus()
                .collect { _getUserPromotionCodesStatus.value = it }
        }
    }

    /**
     * The gsm value is passed to the repository unchanged.
     */
    fun sendPokusVerificationCode(gsm: String) {
        viewModelScope.launch {
            repository.sendPokusVerificationCode(gsm)
                .collect { _sendPokusVerificationCode.value = it }
        }
    }

    fun savePokusUser() {
        viewModelScope.launch {
            repository.savePokusUser()
                .collect { _savePokusUser.value = it }
        }
    }

    fun sendPromotionCode(id: String) {
        viewModelScope.launch {
            repository.sendPromotionCode(id)
                .collect { _sendPromotionCode.value = it }
        }
    }

    /**
     * The entered code is forwarded unchanged, and the outcome is published on
     * verifyVerificationCode.
     */
    fun verifyVerificationCode(verificationCode: String) {
        viewModelScope.launch {
            repository.verifyVerificationCode(verificationCode)
                .collect { _verifyVerificationCode.value = it }
        }
    }

}
