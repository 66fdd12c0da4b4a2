/*
 * Keeps the latest outcome of loading and of saving read data in two state flows, both starting at
 * Outcome.EMPTY. Each public function launches a coroutine in the view model scope that copies
 * every value from the matching repository flow into its state flow.
 */
package com.velmevex.sebit.Viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Model.MReadDataResult
import com.velmevex.sebit.Repository.RapidReadRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RapidReadViewModel @Inject constructor(private val repository: RapidReadRepository) :
    ViewModel() {

    private val _rapidRead = MutableStateFlow<Outcome<MReadDataResult>>(Outcome.EMPTY)
    /**
     * A state flow keeps only the last value, so a screen that starts observing late still sees
     * the current outcome.
     */
    val rapidRead = _rapidRead

    private val _saveReadData = MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val saveReadData = _saveReadData


    /**
     * Each call starts another collection. Earlier ones keep running until their flow ends or the
     * scope is cleared, and the latest write wins.
     */
    fun getReadData(){
        viewModelScope.launch {
            repository.getReadData().collect{ data ->
                _rapidRead.value=data
            }
        }
    }

    /**
     * params is passed unchanged to setReadDate, and the collection stops when the view model is
     * cleared.
     */
    fun saveReadData(params:String){
        viewModelScope.launch {
            repository.setReadDate(params).collect{data ->
                _saveReadData.value=data
            }
        }
    }

}
