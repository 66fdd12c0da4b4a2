/*
 * Holds the state of a multi-screen onboarding sequence: an ordered list of fragments, the
 * fragment currently shown, cached section-course lists and one result flow per repository call.
 * Screens call a fetch or save method. That method launches a coroutine in viewModelScope,
 * collects the repository's Outcome flow and copies each state into the matching MutableStateFlow
 * that the screens collect. Navigation needs setFragmentList to have been called first;
 * nextFragment then moves activeFragment one place forward in that list. The two point
 * calculations cancel any run still in progress before starting, while every other call may
 * overlap with an earlier one writing into the same flow.
 */
package com.velmevex.sebit.Viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velmevex.sebit.Controller.Student.Personalization.PersonalizationOnBoardFragment
import com.velmevex.sebit.Model.Course.MCommonExamNetResult
import com.velmevex.sebit.Model.Course.MSectionCourse
import com.velmevex.sebit.Model.Course.MSectionCourseResult
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Model.MCommonExamResult
import com.velmevex.sebit.Model.MCourseResult
import com.velmevex.sebit.Model.MCourseStrategiesResult
import com.velmevex.sebit.Model.MGuidanceFilter
import com.velmevex.sebit.Model.MListGuidanceResult
import com.velmevex.sebit.Model.MPointCalculateResult
import com.velmevex.sebit.Model.MPointCalculateSdsResult
import com.velmevex.sebit.Model.MStudentTimeTableListItem
import com.velmevex.sebit.Model.MUniversityListResult
import com.velmevex.sebit.Model.MUserGraduationInfoResult
import com.velmevex.sebit.Model.MUserTargetStageResult
import com.velmevex.sebit.Model.User.MUserInfoResult
import com.velmevex.sebit.Model.User.MUserStep
import com.velmevex.sebit.Repository.PersonalizationOnBoardRepository
import com.velmevex.sebit.Utils.AppPrefManager

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * All data comes through the injected repository; the view model keeps none of it apart from what
 * lands in its flows and the lists set from outside. Each public result property is the very same
 * MutableStateFlow as its underscore twin, not a read-only view. A value written through either
 * name therefore reaches every collector.
 */
class PersonalizationOnBoardSharedViewModel @Inject constructor(
    val repository: PersonalizationOnBoardRepository
) : ViewModel() {

    /**
     * Begins with a new onboarding fragment created when the view model is built. Fragment
     * equality is identity, so unless setFragmentList is given a list containing this exact
     * instance, nextFragment finds it at index -1 and moves to the list's first entry.
     */
    private val _activeFragment = MutableStateFlow<Fragment>(PersonalizationOnBoardFragment.newInstance())
    val activeFragment = _activeFragment

    /**
     * The order of this list is the order nextFragment walks through. It starts empty, and with an
     * empty list nextFragment does nothing.
     */
    private val _fragmentList = MutableStateFlow<ArrayList<Fragment>>(arrayListOf())
    val fragmentList = _fragmentList

    /**
     * Plain fields rather than flows, so setting them notifies no collector and a screen must read
     * them when it needs them. Both start false and this class never writes them, so their value
     * is whatever the screens holding this view model last set.
     */
    var personalizationOnBoard44FragmentSuccessed: Boolean = false
    var personalizationOnBoard55FragmentSuccessed: Boolean = false

    /**
     * The previous list is emptied in place before the new one is stored, so any screen still
     * holding that old reference finds it empty. Collectors then receive the new list unless it
     * equals the emptied one. StateFlow compares with equals, so passing an empty list emits
     * nothing, because [] equals the cleared [].
     */
    fun setFragmentList(list: ArrayList<Fragment>) {
        _fragmentList.value.clear()
        _fragmentList.value = list
    }

    /**
     * Filled only by its setter. Nothing in this class copies the results of getSectionCourse into
     * these cached lists, so a screen must do that itself after a Success.
     */
    private val _sectionCoursesAll = MutableStateFlow<ArrayList<MSectionCourse>>(arrayListOf())
    val sectionCoursesAll = _sectionCoursesAll

    /**
     * Stores the caller's list by reference, so later changes to that list show up for readers
     * without a new emission. Assigning a list whose contents equal the current one emits nothing,
     * since StateFlow drops equal values. The SDSNew, TYT and AYT setters below behave the same
     * way.
     */
    fun setSectionCoursesAll(mSectionCourses: ArrayList<MSectionCourse>) {
        _sectionCoursesAll.value = mSectionCourses
    }

    /**
     * Kept apart from sectionCoursesAll; writing one of the four cached lists leaves the other
     * three untouched.
     */
    private val _sectionCoursesSDSNew = MutableStateFlow<ArrayList<MSectionCourse>>(arrayListOf())
    val sectionCoursesSDSNew = _sectionCoursesSDSNew

    fun setSectionCoursesSDSNew(mSectionCourses: ArrayList<MSectionCourse>) {
        _sectionCoursesSDSNew.value = mSectionCourses
    }

    private val _sectionCoursesTYT = MutableStateFlow<ArrayList<MSectionCourse>>(arrayListOf())
    val sectionCoursesTYT = _sectionCoursesTYT

    fun setSectionCoursesTYT(mSectionCourses: ArrayList<MSectionCourse>) {
        _sectionCoursesTYT.value = mSectionCourses
    }

    private val _sectionCoursesAYT = MutableStateFlow<ArrayList<MSectionCourse>>(arrayListOf())
    val sectionCoursesAYT = _sectionCoursesAYT

    fun setSectionCoursesAYT(mSectionCourses: ArrayList<MSectionCourse>) {
        _sectionCoursesAYT.value = mSectionCourses
    }

    /**
     * Starts at Outcome.EMPTY, which is also what screens see again if the repository ever emits
     * EMPTY.
     */
    val _userInfo =
        MutableStateFlow<Outcome<MUserInfoResult>>(Outcome.EMPTY)
    val userInfo = _userInfo

    /**
     * Forwards the repository's states one by one: each Outcome is rebuilt with the same factory
     * and stored. The flow thus always holds the most recent state, and a screen that starts
     * collecting late still receives it. Because a StateFlow keeps only its latest value, a
     * Progress followed quickly by a Success may reach a slow collector as the Success alone.
     * Every result method below this one follows the same pattern with its own flow.
     */
    fun fetchUserInfo() {
        viewModelScope.launch {
            // Collection lasts until the repository flow completes or viewModelScope is cancelled
            // when the view model is cleared. Calling this method again starts a second collection
            // alongside the first.
            repository.getUserInfo().collect {
                when (it) {
                    is Outcome.Progress -> {
                        // The loading flag is copied unchanged, so a screen must check its value,
                        // not merely that the state is Progress.
                        _userInfo.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _userInfo.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        // The failure's exception is stored as a value, not thrown, so a screen
                        // sees it only by collecting this flow. Collection then continues with
                        // whatever the repository emits next.
                        _userInfo.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        // Next carries an intermediate object, which is passed on as it is.
                        _userInfo.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _userInfo.value = Outcome.complete()
                    }

                    // EMPTY is matched by equality, not by type, and resets the flow to its
                    // initial state. Any Outcome kind not listed falls to the empty else branch
                    // and leaves the last stored value in place.
                    Outcome.EMPTY -> {
                        _userInfo.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _listGuidanceResult =
        MutableStateFlow<Outcome<MListGuidanceResult>>(Outcome.EMPTY)
    val listGuidanceResult = _listGuidanceResult

    /**
     * The filter is passed to the repository unchanged. No earlier call is cancelled, so two
     * overlapping requests with different filters write into the same flow in arrival order, and
     * whichever emits last decides what the flow holds.
     */
    fun getListGuidance(filter: MGuidanceFilter) {
        viewModelScope.launch {
            repository.getListGuidance(filter).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _listGuidanceResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _listGuidanceResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _listGuidanceResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _listGuidanceResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _listGuidanceResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _listGuidanceResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _universityListResult =
        MutableStateFlow<Outcome<MUniversityListResult>>(Outcome.EMPTY)
    val universityListResult = _universityListResult

    /**
     * Takes no arguments and keeps no cache: each call asks the repository again, even when a
     * Success is already held in universityListResult.
     */
    fun getListUniversities() {
        viewModelScope.launch {
            repository.getListUniversities().collect {
                when (it) {
                    is Outcome.Progress -> {
                        _universityListResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _universityListResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _universityListResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _universityListResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _universityListResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _universityListResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _userGuidanceListResult =
        MutableStateFlow<Outcome<MUserWithGuidanceListResult>>(Outcome.EMPTY)
    val userGuidanceListResult = _userGuidanceListResult

    /**
     * Reads the user's guidance list. saveUserGuidanceList reports into a different flow, so this
     * one changes only when this method runs again.
     */
    fun getUserGuidanceList() {
        viewModelScope.launch {
            repository.getUserGuidanceList().collect {
                when (it) {
                    is Outcome.Progress -> {
                        _userGuidanceListResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _userGuidanceListResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _userGuidanceListResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _userGuidanceListResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _userGuidanceListResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _userGuidanceListResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _saveUserGuidanceListResult =
        MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val saveUserGuidanceListResult = _saveUserGuidanceListResult

    /**
     * The list is handed to the repository as the same reference. The outcome lands in
     * saveUserGuidanceListResult, which holds an MBaseResult rather than the saved list.
     */
    fun saveUserGuidanceList(arrayList: ArrayList<MGuidance>) {
        viewModelScope.launch {
            repository.saveUserGuidanceList(arrayList).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _saveUserGuidanceListResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _saveUserGuidanceListResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _saveUserGuidanceListResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _saveUserGuidanceListResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _saveUserGuidanceListResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _saveUserGuidanceListResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _getUserTargetStageResult =
        MutableStateFlow<Outcome<MUserTargetStageResult>>(Outcome.EMPTY)
    val getUserTargetStageResult = _getUserTargetStageResult

    /**
     * Stores the target stage in getUserTargetStageResult for any screen collecting it.
     */
    fun getUserTargetStage() {
        viewModelScope.launch {
            repository.getUserTargetStage().collect {
                when (it) {
                    is Outcome.Progress -> {
                        _getUserTargetStageResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _getUserTargetStageResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _getUserTargetStageResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _getUserTargetStageResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _getUserTargetStageResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _getUserTargetStageResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Calls the same repository method as getUserTargetStage but neither collects nor stores
     * anything. The caller collects the returned flow in its own scope, and
     * getUserTargetStageResult is not updated.
     */
    fun getUserTargetStages(): Flow<Outcome<MUserTargetStageResult>> {
        return repository.getUserTargetStage()
    }

    /**
     * Holds MUserTargetStageResult like the get flow, yet the two are separate: a save does not
     * change getUserTargetStageResult.
     */
    val _saveUserTargetStageResult =
        MutableStateFlow<Outcome<MUserTargetStageResult>>(Outcome.EMPTY)
    val saveUserTargetStageResult = _saveUserTargetStageResult

    /**
     * Passes no arguments, so whatever is saved comes from the repository's own sources rather
     * than from this view model's state.
     */
    fun saveUserTargetStage() {
        viewModelScope.launch {
            repository.saveUserTargetStage().collect {
                when (it) {
                    is Outcome.Progress -> {
                        _saveUserTargetStageResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _saveUserTargetStageResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _saveUserTargetStageResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _saveUserTargetStageResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _saveUserTargetStageResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _saveUserTargetStageResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _targetNetCalculationResult =
        MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val targetNetCalculationResult = _targetNetCalculationResult

    /**
     * Takes no arguments. The result is only a base result, so screens learn here whether the call
     * succeeded or failed, not the calculated values.
     */
    fun setTargetNetCalculation() {
        viewModelScope.launch {
            repository.setTargetNetCalculation().collect {
                when (it) {
                    is Outcome.Progress -> {
                        _targetNetCalculationResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _targetNetCalculationResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _targetNetCalculationResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _targetNetCalculationResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _targetNetCalculationResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _targetNetCalculationResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _userCaseResult =
        MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val userCaseResult = _userCaseResult

    /**
     * The string is passed to the repository unchanged; no check on its content is made here.
     */
    fun setUserCase(userCase: String) {
        viewModelScope.launch {
            repository.setUserCase(userCase).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _userCaseResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _userCaseResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _userCaseResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _userCaseResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _userCaseResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _userCaseResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _userStepResult =
        MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val userStepResult = _userStepResult

    /**
     * The step object is forwarded the same way as above. Repeated calls are not cancelled, so
     * their results share userStepResult.
     */
    fun setUserStep(userStep: MUserStep) {
        viewModelScope.launch {
            repository.setUserStep(userStep).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _userStepResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _userStepResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _userStepResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _userStepResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _userStepResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _userStepResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Filled only by getUserGraduationInfo; setUserGraduationInfo reports into its own flow and
     * does not refresh this one.
     */
    val _getUserGraduationInfoResult =
        MutableStateFlow<Outcome<MUserGraduationInfoResult>>(Outcome.EMPTY)
    val getUserGraduationInfoResult = _getUserGraduationInfoResult

    fun getUserGraduationInfo() {
        viewModelScope.launch {
            repository.getUserGraduationInfo().collect {
                when (it) {
                    is Outcome.Progress -> {
                        _getUserGraduationInfoResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _getUserGraduationInfoResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _getUserGraduationInfoResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _getUserGraduationInfoResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _getUserGraduationInfoResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _getUserGraduationInfoResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _setUserGraduationInfoResult =
        MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val setUserGraduationInfoResult = _setUserGraduationInfoResult

    /**
     * All four values are Strings passed on by position in the order received, so swapping two
     * arguments still compiles and sends them to the wrong parameters.
     */
    fun setUserGraduationInfo(
        achievementpoint: String,
        isplaced: String,
        isinfo: String,
        dkab: String
    ) {
        viewModelScope.launch {
            repository.setUserGraduationInfo(achievementpoint, isplaced, isinfo, dkab).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _setUserGraduationInfoResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _setUserGraduationInfoResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _setUserGraduationInfoResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _setUserGraduationInfoResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _setUserGraduationInfoResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _setUserGraduationInfoResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * One of three flows fed by the same repository call. Keeping them apart lets the three
     * results load at the same time without overwriting each other.
     */
    val _getIdentifyUserPointSDSResult =
        MutableStateFlow<Outcome<MCommonExamNetResult>>(Outcome.EMPTY)
    val getIdentifyUserPointSDSResult = _getIdentifyUserPointSDSResult

    /**
     * Uses the caller's type string as it is; the method name picks only the target flow. For
     * example, getIdentifyUserPointSDS("TYT") stores the answer for "TYT" in
     * getIdentifyUserPointSDSResult.
     */
    fun getIdentifyUserPointSDS(type: String) {
        viewModelScope.launch {
            repository.getIdentifyUserPoint(type).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _getIdentifyUserPointSDSResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _getIdentifyUserPointSDSResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _getIdentifyUserPointSDSResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _getIdentifyUserPointSDSResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _getIdentifyUserPointSDSResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _getIdentifyUserPointSDSResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _getIdentifyUserPointTYTResult =
        MutableStateFlow<Outcome<MCommonExamNetResult>>(Outcome.EMPTY)
    val getIdentifyUserPointTYTResult = _getIdentifyUserPointTYTResult

    /**
     * Same repository call as the SDS variant; only the flow it writes to differs.
     */
    fun getIdentifyUserPointTYT(type: String) {
        viewModelScope.launch {
            repository.getIdentifyUserPoint(type).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _getIdentifyUserPointTYTResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _getIdentifyUserPointTYTResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _getIdentifyUserPointTYTResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _getIdentifyUserPointTYTResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _getIdentifyUserPointTYTResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _getIdentifyUserPointTYTResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _getIdentifyUserPointAYTResult =
        MutableStateFlow<Outcome<MCommonExamNetResult>>(Outcome.EMPTY)
    val getIdentifyUserPointAYTResult = _getIdentifyUserPointAYTResult

    /**
     * Has no default type, unlike getSectionCourseAYT, so the caller must pass the type string.
     */
    fun getIdentifyUserPointAYT(type: String) {
        viewModelScope.launch {
            repository.getIdentifyUserPoint(type).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _getIdentifyUserPointAYTResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _getIdentifyUserPointAYTResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _getIdentifyUserPointAYTResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _getIdentifyUserPointAYTResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _getIdentifyUserPointAYTResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _getIdentifyUserPointAYTResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Section courses for the SDS case. The cached sectionCoursesSDSNew list is not filled from
     * here.
     */
    val _getSectionCourseSDSResult =
        MutableStateFlow<Outcome<MSectionCourseResult>>(Outcome.EMPTY)
    val getSectionCourseSDSResult = _getSectionCourseSDSResult

    /**
     * No default for type, unlike the TYT and AYT variants. isparent defaults to false and is
     * passed on unchanged.
     */
    fun getSectionCourseSDS(type: String, isparent: Boolean = false) {
        viewModelScope.launch {
            repository.getSectionCourse(type, isparent).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _getSectionCourseSDSResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _getSectionCourseSDSResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _getSectionCourseSDSResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _getSectionCourseSDSResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _getSectionCourseSDSResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _getSectionCourseSDSResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _getSectionCourseTYTResult =
        MutableStateFlow<Outcome<MSectionCourseResult>>(Outcome.EMPTY)
    val getSectionCourseTYTResult = _getSectionCourseTYTResult

    /**
     * Defaults to "TYT", but any type given overrides it, and the result still goes to
     * getSectionCourseTYTResult.
     */
    fun getSectionCourseTYT(type: String = "TYT", isparent: Boolean = false) {
        viewModelScope.launch {
            repository.getSectionCourse(type, isparent).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _getSectionCourseTYTResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _getSectionCourseTYTResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _getSectionCourseTYTResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _getSectionCourseTYTResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _getSectionCourseTYTResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _getSectionCourseTYTResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _getSectionCourseAYTResult =
        MutableStateFlow<Outcome<MSectionCourseResult>>(Outcome.EMPTY)
    val getSectionCourseAYTResult = _getSectionCourseAYTResult

    /**
     * Works like getSectionCourseTYT with "AYT" as the default: a call with no arguments requests
     * type "AYT" with isparent false.
     */
    fun getSectionCourseAYT(type: String = "AYT", isparent: Boolean = false) {
        viewModelScope.launch {
            repository.getSectionCourse(type, isparent).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _getSectionCourseAYTResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _getSectionCourseAYTResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _getSectionCourseAYTResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _getSectionCourseAYTResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _getSectionCourseAYTResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _getSectionCourseAYTResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _saveUserTargetNetResult =
        MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val saveUserTargetNetResult = _saveUserTargetNetResult

    /**
     * The course list and the Int type are passed on unchanged. The outcome is a base result, so
     * the saved nets are not echoed back here.
     */
    fun saveUserTargetNet(arrayList: ArrayList<MSectionCourse>, targetNetType: Int) {
        viewModelScope.launch {
            repository.saveUserTargetNet(arrayList, targetNetType).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _saveUserTargetNetResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _saveUserTargetNetResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _saveUserTargetNetResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _saveUserTargetNetResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _saveUserTargetNetResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _saveUserTargetNetResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Holds a list of MPointCalculateResult entries as the repository returns them, not a single
     * value.
     */
    val _calculateTytYksResult =
        MutableStateFlow<Outcome<ArrayList<MPointCalculateResult>>>(Outcome.EMPTY)
    val calculateTytYksResult = _calculateTytYksResult

    /**
     * Keeps the last launched calculation so the next call can cancel it. It is null until the
     * first call, in which case the cancel is skipped.
     */
    private var calculateTytYksJob: Job? = null

    fun calculateTytYks(arrayList: ArrayList<MSectionCourse>) {
        // a calculation still running is of an older list: its answer would overwrite the newer list's total
        calculateTytYksJob?.cancel()
        // The new job replaces the stored reference as soon as it is launched. For example, calls
        // with list A and then list B cancel A's collection at its next suspension point. A state
        // A already stored stays visible until B's first emission replaces it.
        calculateTytYksJob = viewModelScope.launch {
            // The AppPrefManager values are read inside the coroutine on each call, so a
            // preference changed after one call is used by the next. The third argument is always
            // false here.
            repository.calculateTytYks(
                arrayList,
                AppPrefManager.getOBP(),
                false,
                AppPrefManager.getLastYearPlaced()
            ).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _calculateTytYksResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _calculateTytYksResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _calculateTytYksResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _calculateTytYksResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _calculateTytYksResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _calculateTytYksResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Holds a single MPointCalculateSdsResult, unlike the list held by calculateTytYksResult.
     */
    val _calculateSdsResult =
        MutableStateFlow<Outcome<MPointCalculateSdsResult>>(Outcome.EMPTY)
    val calculateSdsResult = _calculateSdsResult

    /**
     * Independent of calculateTytYksJob: starting an SDS calculation does not cancel a TYT-YKS
     * one, and the reverse also holds.
     */
    private var calculateSdsJob: Job? = null

    fun calculateSds(arrayList: ArrayList<MSectionCourse>) {
        // a calculation still running is of an older list: its answer would overwrite the newer list's total
        calculateSdsJob?.cancel()
        calculateSdsJob = viewModelScope.launch {
            // Unlike calculateTytYks, no preference values are read; only the list goes to the
            // repository.
            repository.calculateSds(arrayList).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _calculateSdsResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _calculateSdsResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _calculateSdsResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _calculateSdsResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _calculateSdsResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _calculateSdsResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _getCommonExamsResult =
        MutableStateFlow<Outcome<MCommonExamResult>>(Outcome.EMPTY)
    val getCommonExamsResult = _getCommonExamsResult

    /**
     * The exam type string is chosen before the coroutine starts, from AppPrefManager.isUserSDS()
     * at the moment of the call.
     */
    fun getCommonExams() {
        var examTypes = ""
        if (AppPrefManager.isUserSDS()) {
            // A fixed comma-separated list sent only when isUserSDS() is true; otherwise examTypes
            // keeps its initial value.
            examTypes = "30,37,45,48,49,50"
        }

        viewModelScope.launch {
            repository.getCommonExams(examTypes).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _getCommonExamsResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _getCommonExamsResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _getCommonExamsResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _getCommonExamsResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _getCommonExamsResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _getCommonExamsResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _updateStudyPlanResult =
        MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val updateStudyPlanResult = _updateStudyPlanResult

    /**
     * The timetable items are handed over as one list. The flow reports only whether the update
     * succeeded, not the stored plan.
     */
    fun updateStudyPlan(items: ArrayList<MStudentTimeTableListItem>) {
        viewModelScope.launch {
            repository.updateStudyPlan(items).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _updateStudyPlanResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _updateStudyPlanResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _updateStudyPlanResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _updateStudyPlanResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _updateStudyPlanResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _updateStudyPlanResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _courseStrategiesResult =
        MutableStateFlow<Outcome<MCourseStrategiesResult>>(Outcome.EMPTY)
    val courseStrategiesResult = _courseStrategiesResult

    /**
     * Loads strategies into courseStrategiesResult; saveCourseStrategies reports separately and
     * does not refresh it.
     */
    fun getCourseStrategies() {
        viewModelScope.launch {
            repository.getCourseStrategies().collect {
                when (it) {
                    is Outcome.Progress -> {
                        _courseStrategiesResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _courseStrategiesResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _courseStrategiesResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _courseStrategiesResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _courseStrategiesResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _courseStrategiesResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }

    val _saveCourseStrategiesResult =
        MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val saveCourseStrategiesResult = _saveCourseStrategiesResult

    /**
     * The MCourse items are passed on unchanged, and the outcome is a base result.
     */
    fun saveCourseStrategies(courses: ArrayList<MCourseResult.MCourse>) {
        viewModelScope.launch {
            repository.saveCourseStrategies(courses).collect {
                when (it) {
                    is Outcome.Progress -> {
                        _saveCourseStrategiesResult.value = Outcome.progress(it.loading)
                    }

                    is Outcome.Success -> {
                        _saveCourseStrategiesResult.value = Outcome.success(it.data)
                    }

                    is Outcome.Failure -> {
                        _saveCourseStrategiesResult.value = Outcome.failure(it.e)
                    }

                    is Outcome.Next -> {
                        _saveCourseStrategiesResult.value = Outcome.next(it.obj)
                    }

                    is Outcome.Complete -> {
                        _saveCourseStrategiesResult.value = Outcome.complete()
                    }

                    Outcome.EMPTY -> {
                        _saveCourseStrategiesResult.value = Outcome.EMPTY
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Does not check that the fragment is in fragmentList; one that is not makes the next
     * nextFragment call jump to index 0. Setting the instance that is already active emits
     * nothing.
     */
    fun setActiveFragment(fragment: Fragment) {
        _activeFragment.value = fragment
    }

    /**
     * Moves one step forward and never wraps. With three fragments: active at index 0 goes to 1,
     * while active at index 2 stays, since 3 > 3 fails. An active fragment not in the list gives
     * index -1 and moves to index 0. An empty list leaves everything unchanged.
     */
    fun nextFragment() {
        // indexOf compares by Fragment identity and returns the first match, or -1 when the active
        // fragment is not in the list.
        val activeIndex = fragmentList.value.indexOf(activeFragment.value)
        if (fragmentList.value.size > 0 && fragmentList.value.size > activeIndex + 1) {
            // Goes through setActiveFragment, so collectors of activeFragment are notified of the
            // new screen.
            setActiveFragment(fragmentList.value[activeIndex + 1])
        }
    }

}
