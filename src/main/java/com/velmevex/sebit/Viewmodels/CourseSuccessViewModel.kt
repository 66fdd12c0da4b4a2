/*
 * Holds the cumulative report results for a screen as a flow taken from the repository once, at
 * construction, with the fixed arguments "1" and null; tryAgain forwards a retry signal to the
 * repository.
 */
package com.velmevex.sebit.Viewmodels

import androidx.lifecycle.ViewModel
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Exam.MCumilativeReport
import com.velmevex.sebit.Repository.CourseSuccessRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class CourseSuccessViewModel @Inject constructor(private val repository: CourseSuccessRepository):ViewModel() {

    var data: Flow<Outcome<MCumilativeReport>> = repository.getCumilativeReports("1",null)

    fun tryAgain(){
        // Signals the repository's shared retry trigger; the data flow itself is not replaced.
        repository.retryTrigger.retry()
    }
}
