/*
 * Keeps the latest assistant response as a state flow of Outcome. The flow is seeded from a result
 * cached in the app delegate, so a new instance starts with the last success instead of empty.
 * Each request runs in viewModelScope, pushes every emitted outcome to the flow, and writes
 * successes back to the delegate.
 */
package com.velmevex.sebit.Controller.Student.ReportAssistant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Utils.AppDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReportAssistantViewModel @Inject constructor(
    private val repository: ReportAssistantRepository
) : ViewModel() {

    /**
     * The initial value is SUCCESS wrapping the cached result when there is one, otherwise EMPTY.
     */
    private val _getVelmevexAssistant = MutableStateFlow<Outcome<MVelmevexAssistantResult>>(
        AppDelegate.getAppDelegate().mVelmevexAssistantResult?.let {
            Outcome.SUCCESS(
                data = it
            )
        } ?: Outcome.EMPTY)
    val getVelmevexAssistant:MutableStateFlow<Outcome<MVelmevexAssistantResult>> = _getVelmevexAssistant

    fun getVelmevexAssistant(
        location: String?,
        originId: String? = null,
        parentId: String? = null,
        process: String? = null,
        status: String?,
        step: String? = null,
        actionid: String? = null,
        actionname: String? = null
    ) {
        viewModelScope.launch {
            repository.getVelmevexAssistant(
                location,
                originId,
                parentId,
                process,
                status,
                step,
                actionid,
                actionname,
            ).collect {outcome ->
                _getVelmevexAssistant.value = outcome
                // Only successes are cached, so a later non-success outcome still leaves the
                // previous success for the next instance.
                if (outcome is Outcome.SUCCESS){
                    AppDelegate.getAppDelegate().mVelmevexAssistantResult = outcome.data
                }
            }
        }
    }
}
