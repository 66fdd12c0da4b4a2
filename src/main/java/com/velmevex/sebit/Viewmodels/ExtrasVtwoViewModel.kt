/*
 * Loads adaptteen info into a state flow that starts as Outcome.EMPTY. Calling getAdaptteenInfo
 * collects the repository flow in viewModelScope, and each emitted Outcome overwrites the state
 * flow's current value.
 */
package com.velmevex.sebit.Viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MAdaptteenInfoResult
import com.velmevex.sebit.Repository.ExtrasVtwoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ExtrasVtwoViewModel @Inject constructor(private val repository: ExtrasVtwoRepository) : ViewModel() {

    private val _adaptteenInfo : MutableStateFlow<Outcome<MAdaptteenInfoResult>> = MutableStateFlow(Outcome.EMPTY)
    val adaptteenInfo: MutableStateFlow<Outcome<MAdaptteenInfoResult>> = _adaptteenInfo

    // JVM name differs from the adaptteenInfo property getter to avoid a signature clash
    @JvmName("getAdaptteenInfo_2")
    fun getAdaptteenInfo(){

        // Each call starts another collector that lasts until the ViewModel is cleared, so
        // repeated calls write into the same state concurrently.
        viewModelScope.launch {
            repository.getAdaptteenInfo().collect {
                // Only the latest emission is kept.
                _adaptteenInfo.value = it
            }
        }
    }
}
