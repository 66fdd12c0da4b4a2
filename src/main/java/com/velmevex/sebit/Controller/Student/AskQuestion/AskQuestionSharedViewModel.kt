/*
 * Turns repository calls for courses, a student's questions, one question's detail, deletion,
 * rating and similar-question image search into observable state. Each public method launches a
 * coroutine in viewModelScope that collects the matching repository flow and writes every emitted
 * Outcome into a private MutableStateFlow, which the UI reads through the public property paired
 * with it. Only the image search builds its request body here; the other calls pass their
 * arguments through unchanged.
 */
package com.velmevex.sebit.Controller.Student.AskQuestion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Utils.UtilsKotlin
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class AskQuestionSharedViewModel @Inject constructor(private val repository: AskQuestionRepository) : ViewModel() {

    /**
     * Each flow starts at Outcome.EMPTY, so a collector gets a value before its call has ever run.
     */
    private val _getCourse = MutableStateFlow<Outcome<MCourseForAppSimilarity>>(Outcome.EMPTY)
    /**
     * This is the same object as the private flow but typed as mutable, so observers can also
     * assign to it.
     */
    val getCourse: MutableStateFlow<Outcome<MCourseForAppSimilarity>> = _getCourse
    private val _getStudentQuestions = MutableStateFlow<Outcome<MStudentQuestion>>(Outcome.EMPTY)
    val getStudentQuestions: MutableStateFlow<Outcome<MStudentQuestion>> = _getStudentQuestions
    private val _getStudentQuestionsDetail = MutableStateFlow<Outcome<MStudentQuestionDetailResult>>(Outcome.EMPTY)
    val getStudentQuestionsDetail: MutableStateFlow<Outcome<MStudentQuestionDetailResult>> = _getStudentQuestionsDetail
    private val _deleteQuestion = MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val deleteQuestion: MutableStateFlow<Outcome<MBaseResult>> = _deleteQuestion
    private val _setScale = MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val setScale: MutableStateFlow<Outcome<MBaseResult>> = _setScale
    private val _findSimilarQuestion = MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val findSimilarQuestion: MutableStateFlow<Outcome<MBaseResult>> = _findSimilarQuestion

    fun getCourse(){
        // A new call does not cancel an earlier one, so two calls run two collectors that both
        // write this flow; all of them are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repository.getCourse().collect { _getCourse.value = it }
        }
    }

    fun getStudentQuestions(){
        viewModelScope.launch {
            repository.getStudentQuestions().collect { _getStudentQuestions.value = it }
        }
    }

    fun getStudentQuestionsDetail(questionId : String){
        viewModelScope.launch {
            repository.getStudentQuestionsDetail(questionId).collect { _getStudentQuestionsDetail.value = it }
        }
    }

    fun deleteQuestion(questionId : String){
        viewModelScope.launch {
            repository.deleteQuestion(questionId).collect { _deleteQuestion.value = it }
        }
    }

    /**
     * No range check is done on scale here; it goes to the repository as given.
     */
    fun setScale(sendQuestionId : String, velmevexQuestionId : String, scale: Int){
        viewModelScope.launch {
            repository.setScale(sendQuestionId, velmevexQuestionId ,scale).collect { _setScale.value = it }
        }
    }

    fun findSimilarQuestion(courseId : String, uniteId : String, path: String){
        viewModelScope.launch {
            // Whether the file exists is not checked at this point.
            val file = File(path)
            with(file) {
                // toMediaTypeOrNull yields null for a type it cannot parse, and the image part is
                // then built with a null media type.
                val mediaType = UtilsKotlin.getMimeType(file.path).toMediaTypeOrNull()
                // run only puts the ViewModel in front as receiver; name and asRequestBody still
                // resolve to the file from the with block.
                val body = this@AskQuestionSharedViewModel.run {
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("course_id", courseId)
                        .addFormDataPart("unit_id", uniteId)
                        .addFormDataPart(
                            "image",
                            name,
                            asRequestBody(mediaType)
                        )

                        .build()
                }
                // asRequestBody reads the file when the request is written, so the file must still
                // be readable while this flow runs.
                repository.findSimilarQuestion(body).collect {
                    _findSimilarQuestion.value = it
                }

            }
        }
    }
}
