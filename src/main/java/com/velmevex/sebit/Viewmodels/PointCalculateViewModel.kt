/*
 * Builds two report streams from the repository, one for "TYT" and one for "AYT", each requested
 * with false as the second argument. It also lets the screen fire the repository's retry trigger.
 */
package com.velmevex.sebit.Viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmevex.sebit.Model.Course.MSectionCourseResult
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Repository.PointCalculateRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PointCalculateViewModel @Inject constructor(
    private val repository: PointCalculateRepository
) : ViewModel() {

    /**
     * Assigned when the object is built, so the repository call that creates this flow runs once
     * for each view model instance.
     */
    var dataTyt: Flow<Outcome<MSectionCourseResult>> = repository.getCumilativeReports("TYT",false)

    var dataAyt: Flow<Outcome<MSectionCourseResult>> = repository.getCumilativeReports("AYT", false)

    fun combineFlows() {
        viewModelScope.launch {
            // The combined flow is built but never collected.
            combine(dataTyt,dataAyt) { dataTyt,dataAyt ->
                {}
            }
        }
    }

    /**
     * Only signals the repository's retry trigger. This view model has no state of its own to
     * reset.
     */
    fun tryAgain(){
        repository.retryTrigger.retry()
    }
}
