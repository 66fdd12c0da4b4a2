/*
 * Holds the filter inputs and request results for a webinar listing, detail, registration,
 * question upload and document download flow, all backed by DersLabRepository. The UI writes
 * search text, dates, a checkbox and a spinner type into state flows, and loadAllWebinars reads
 * their current values into query parameters. Each request method launches a coroutine in
 * viewModelScope and copies every emission of a repository flow into its own Outcome state flow.
 * Each of those flows starts at Outcome.EMPTY.
 */
package com.velmevex.sebit.Viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmevex.sebit.Model.DersLab.MGetAllWebinarsResult
import com.velmevex.sebit.Model.DersLab.MWebinar
import com.velmevex.sebit.Model.Enums.DersLabStateType
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Repository.DersLabRepository
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

class DersLabSharedViewModel @Inject constructor(
    private val repository: DersLabRepository
) : ViewModel() {

    private val _search = MutableStateFlow("")
    /**
     * Each public val exposes the mutable flow itself, so observers can both read and write it;
     * loadAllWebinars reads these values only when it is called.
     */
    val search = _search

    /**
     * Both dates default to the moment the view model is created and are sent only while
     * checkboxState is true.
     */
    private val _startDate = MutableStateFlow(Calendar.getInstance())
    val startDate = _startDate

    private val _endDate = MutableStateFlow(Calendar.getInstance())
    val endDate = _endDate

    private val _checkboxState = MutableStateFlow(false)
    val checkboxState = _checkboxState

    private val _spinnerOne = MutableStateFlow(DersLabStateType.AllDersLabs)
    val spinnerOne = _spinnerOne

    /**
     * Built once from the spinner's initial type name; nothing shown here recomputes it when
     * spinnerOne changes.
     */
    private val _filterText = MutableStateFlow("Tüm Dersler için ${_spinnerOne.value.typeName} listeleniyor")
    val filterText = _filterText

    /**
     * Each Outcome flow is overwritten by every emission from its repository flow, so it always
     * holds the latest emitted state.
     */
    private val _allWebinars = MutableStateFlow<Outcome<MGetAllWebinarsResult>>(Outcome.EMPTY)
    val allWebinars = _allWebinars

    private val _uploadQuestion = MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val uploadQuestion = _uploadQuestion

    private val _downloadDocument = MutableStateFlow<Outcome<ResponseBody>>(Outcome.EMPTY)
    val downloadDocument = _downloadDocument

    private val _webinar = MutableStateFlow<Outcome<MWebinar>>(Outcome.EMPTY)
    val webinar = _webinar

    private val _register = MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val register = _register

    fun loadAllWebinars() {
        var startDate: String? = null
        var endDate: String? = null
        var search: String? = null
        // The selected type is always sent as text, unlike the date and search parameters, which
        // may stay null.
        val state = _spinnerOne.value.type.toString()

        // Date range is only sent when the filter checkbox is set, formatted as year-month-day
        if (_checkboxState.value) {
            // Calendar.MONTH is zero-based, hence plus(1), and no zero padding is added, so month
            // index 2 and day 5 give year-3-5.
            startDate =
                "${this@DersLabSharedViewModel._startDate.value.get(Calendar.YEAR)}-${this@DersLabSharedViewModel._startDate.value.get(
                    Calendar.MONTH
                ).plus(1)}-${
                    this@DersLabSharedViewModel._startDate.value.get(
                        Calendar.DAY_OF_MONTH
                    )
                }"
            endDate =
                "${this@DersLabSharedViewModel._endDate.value.get(Calendar.YEAR)}-${this@DersLabSharedViewModel._endDate.value.get(
                    Calendar.MONTH
                ).plus(1)}-${
                    this@DersLabSharedViewModel._endDate.value.get(
                        Calendar.DAY_OF_MONTH
                    )
                }"
        }

        // An empty search string stays null, so blank text is passed as null rather than as an
        // empty filter.
        if (_search.value.isNotEmpty()) {
            search = this@DersLabSharedViewModel._search.value
        }

        // Every call starts a new collector without cancelling earlier ones, so overlapping loads
        // can all write _allWebinars.
        viewModelScope.launch {
            repository.getAllWebinars(state, startDate, endDate, search).collect {
                _allWebinars.value = it
            }
        }
    }

    fun getWebinar(webinarId: String) {
        viewModelScope.launch {
            repository.getWebinar(webinarId).collect {
                _webinar.value = it
            }
        }
    }

    fun register(webinarId: String) {
        viewModelScope.launch {
            repository.register(webinarId).collect {
                _register.value = it
            }
        }
    }

    /**
     * Bypasses the stored filter flows and passes the caller's raw values to the same repository
     * call, writing to the same _allWebinars as loadAllWebinars.
     */
    fun search(state: String?, startDate: String?, endDate: String?, search: String?) {
        viewModelScope.launch {
            repository.getAllWebinars(state, startDate, endDate, search).collect {
                _allWebinars.value = it
            }
        }
    }

    fun uploadQuestion(webinarId: String, typeId: Int, path: String) {
        viewModelScope.launch {
            val file = File(path)
            // The form sends the webinar id, the type id as text, and the file under its own file
            // name; OkHttp reads the file's contents only when the body is written.
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("webinarid", webinarId)
                .addFormDataPart("typeid", typeId.toString())
                .addFormDataPart(
                    "file", file.name,
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
                .build()

            repository.uploadQuestion(requestBody).collect {
                _uploadQuestion.value = it
            }
        }
    }

    fun downloadDocument(resourceId: String) {
        viewModelScope.launch {
            repository.getDocument(resourceId).collect {
                // The raw ResponseBody is stored as emitted, so the collector of downloadDocument
                // is left to read its stream.
                _downloadDocument.value = it
            }
        }
    }
}
