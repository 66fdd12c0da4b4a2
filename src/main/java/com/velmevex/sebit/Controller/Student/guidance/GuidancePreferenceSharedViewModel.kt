/*
 * Holds the shared state of a guidance preference wizard: one MGuidanceFilter that the selection
 * screens edit, plus one StateFlow per repository call for screens to observe. Each request method
 * launches a coroutine in viewModelScope, collects the repository flow and writes every emitted
 * Outcome into its matching flow, so observers see each state the repository emits. The
 * get...AdapterItems methods build list rows marked as selected when the filter already holds that
 * choice, and the setSelected... methods write the user's picks back into the filter. Because
 * filter is lateinit, it must be assigned (for example by getOnePageGuidanceList with a filter, or
 * by setPointRange) before any method that reads it.
 */
package com.velmevex.sebit.Controller.Student.guidance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmevex.sebit.Controller.Student.guidance.utils.WizardClassType
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.educationstyle.screen.PreferenceEducationRecyclerViewAdapter
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.pointtype.screen.PreferencePointTypeRecyclerViewAdapter
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.program.screen.PreferenceProgramRecyclerViewAdapter
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.province.screen.PreferenceProvinceRecyclerViewAdapter
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.scholarship.screen.PreferenceScholarshipRecyclerViewAdapter
import com.velmevex.sebit.Controller.Student.guidance.wizard.preference.university.screen.PreferenceUniversityRecyclerViewAdapter
import com.velmevex.sebit.Model.Enums.Outcome
import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.Model.Guidance.MListWizardChoiceResult
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Model.MGuidanceFilter
import com.velmevex.sebit.Model.MListGuidanceParametersResult
import com.velmevex.sebit.Model.MListGuidanceResult
import com.velmevex.sebit.Model.MUserTargetStageResult
import com.velmevex.sebit.Model.User.MUserInfoResult
import com.velmevex.sebit.Model.User.MUserStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class GuidancePreferenceSharedViewModel @Inject constructor(val repository: GuidancePreferenceListRepository) : ViewModel() {
    /**
     * The single filter that every wizard screen reads and edits; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var filter: MGuidanceFilter
    /**
     * Set from totalRecord on each successful page load, falling back to 0 when data or
     * totalRecord is null.
     */
    var totalProgramCount = 0
    /**
     * resetFilterWithoutPointType copies this value into totalProgramCount; this class only reads
     * it.
     */
    var veryFirstTotalProgramCount = 0

    private val _guidanceListSinglePageResult = MutableStateFlow<Outcome<MListGuidanceResult>>(Outcome.EMPTY)
    val guidanceListSinglePageResult: MutableStateFlow<Outcome<MListGuidanceResult>> = _guidanceListSinglePageResult

    /**
     * Only these five wizard types have a flow; getChoicesWithType with any other type still
     * collects, but the safe call on the missing key drops every result.
     */
    private val _choiceListResult = mutableMapOf<WizardClassType, MutableStateFlow<Outcome<MListWizardChoiceResult>>>(
        Pair(WizardClassType.FRAGMENT_PROGRAM, MutableStateFlow(Outcome.EMPTY)),
        Pair(WizardClassType.FRAGMENT_PROVINCE, MutableStateFlow(Outcome.EMPTY)),
        Pair(WizardClassType.FRAGMENT_SCHOLARSHIP, MutableStateFlow(Outcome.EMPTY)),
        Pair(WizardClassType.FRAGMENT_EDUCATION_STYLE, MutableStateFlow(Outcome.EMPTY)),
        Pair(WizardClassType.FRAGMENT_UNIVERSITY, MutableStateFlow(Outcome.EMPTY))
    )
    val choiceListResult: Map<WizardClassType, MutableStateFlow<Outcome<MListWizardChoiceResult>>> = _choiceListResult

    private val _userGuidanceResult = MutableStateFlow<Outcome<MUserWithGuidanceListResult>>(Outcome.EMPTY)
    val userGuidanceResult: MutableStateFlow<Outcome<MUserWithGuidanceListResult>> = _userGuidanceResult
    private val _userSuggestionGuidanceListResult = MutableStateFlow<Outcome<MUserWithGuidanceListResult>>(Outcome.EMPTY)
    val userSuggestionGuidanceListResult: MutableStateFlow<Outcome<MUserWithGuidanceListResult>> = _userSuggestionGuidanceListResult

    private val _guidanceParameterResult = MutableStateFlow<Outcome<MListGuidanceParametersResult>>(Outcome.EMPTY)
    val guidanceParameterResult: MutableStateFlow<Outcome<MListGuidanceParametersResult>> = _guidanceParameterResult

    private val _saveNewGuidanceListResult = MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val saveNewGuidanceListResult: MutableStateFlow<Outcome<MBaseResult>> = _saveNewGuidanceListResult

    var selectedSharedPointTypes: ArrayList<MListGuidanceParametersResult.MPointType> = ArrayList()

    private val _saveUserTargetStageResult = MutableStateFlow<Outcome<MUserTargetStageResult>>(Outcome.EMPTY)
    val saveUserTargetStageResult: MutableStateFlow<Outcome<MUserTargetStageResult>> = _saveUserTargetStageResult

    private val _targetNetCalculationResult = MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val targetNetCalculationResult: MutableStateFlow<Outcome<MBaseResult>> = _targetNetCalculationResult

    private val _userCaseResult = MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val userCaseResult: MutableStateFlow<Outcome<MBaseResult>> = _userCaseResult

    private val _userStepResult = MutableStateFlow<Outcome<MBaseResult>>(Outcome.EMPTY)
    val userStepResult: MutableStateFlow<Outcome<MBaseResult>> = _userStepResult

    private val _userInfo = MutableStateFlow<Outcome<MUserInfoResult>>(Outcome.EMPTY)
    val userInfo: MutableStateFlow<Outcome<MUserInfoResult>> = _userInfo


    /**
     * A non-null guidanceFilter replaces the stored filter and a non-null page overwrites its
     * page; with no arguments, the call fetches the filter's next page. Example: page = 1 requests
     * page 1, and a SUCCESS sets filter.page to 2, so the next call without arguments fetches page
     * 2.
     */
    fun getOnePageGuidanceList(guidanceFilter: MGuidanceFilter? = null, page: Int? = null) {
        guidanceFilter?.run {
            this@GuidancePreferenceSharedViewModel.filter = this
        }
        page?.run {
            // Throws if no filter was ever assigned and guidanceFilter was null.
            this@GuidancePreferenceSharedViewModel.filter.page = this
        }
        viewModelScope.launch {
            repository.getGuidanceList(filter).collect {
                if (it is Outcome.SUCCESS) {
                    // The page advances only on SUCCESS, so a failed or loading emission leaves
                    // the same page to be retried.
                    filter.page++
                    totalProgramCount = it.data?.totalRecord
                        ?: 0
                }
                // Published after the counters change, so an observer reacting to SUCCESS reads
                // the updated totalProgramCount and page.
                _guidanceListSinglePageResult.value = it
            }
        }
    }

    fun getChoicesWithType(wizardClassType: WizardClassType) {
        viewModelScope.launch {
            // Sends the type's code together with the current filter.
            repository.choiceWizard(wizardClassType.type, filter).collect {
                _choiceListResult[wizardClassType]?.value = it
            }
        }
    }

    fun getUserGuidance(studentId: String?) {
        viewModelScope.launch {
            repository.getUserGuidanceList(studentId).collect {
                _userGuidanceResult.value = it
            }
        }
    }
    fun getUserSuggestionGuidanceList() {
        viewModelScope.launch {
            repository.getUserSuggestionGuidanceList().collect {
                _userSuggestionGuidanceListResult.value = it
            }
        }
    }

    fun getGuidanceParameters() {
        viewModelScope.launch {
            repository.getGuidanceParameters().collect {
                _guidanceParameterResult.value = it
            }
        }
    }

    /**
     * After a successful save, patches the cached user guidance result in place instead of
     * fetching it again.
     */
    fun callSaveNewListApi(newGuidanceList: List<MGuidance>) {
        viewModelScope.launch {
            repository.saveNewList(newGuidanceList).collect {
                _saveNewGuidanceListResult.value = it
                /** update previous result to get up-to-date guidance list */
                if (it is Outcome.SUCCESS) {
                    // Replaces the guidanceList of the first user list with a copy of
                    // newGuidanceList; when the current value is not SUCCESS or its data is null,
                    // the safe calls leave it unchanged.
                    _userGuidanceResult.apply {
                        value = value.apply {
                            (this as? Outcome.SUCCESS)?.data?.userWithGuidanceLists?.get(0)?.guidanceList =
                                ArrayList(newGuidanceList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts from a fresh MGuidanceFilter, so page, point range and every other selection return
     * to that class's defaults; only the point-type IDs carry over.
     */
    fun resetFilterWithoutPointType() {
        // Read before the filter is replaced, since the new instance would not hold it.
        val previousPointTypeFilterIDs = filter.selectedPointTypeIDs

        filter = MGuidanceFilter()

        /** set previous point type filters as new filter's */
        filter.setSelectedPointTypeIDs(previousPointTypeFilterIDs)

        totalProgramCount = veryFirstTotalProgramCount
    }

    /** Programs */
    fun getProgramAdapterItems(programs: ArrayList<MListWizardChoiceResult.MChoice>): List<PreferenceProgramRecyclerViewAdapter.MProgramAdapterItem> {
        // Program rows are matched by name, not id, because setSelectedPrograms stores names as
        // the program-type IDs.
        return programs.filterNotNull().map {
            PreferenceProgramRecyclerViewAdapter.MProgramAdapterItem(
                it,
                filter.selectedProgramTypeIDs.contains(it.name)
            )
        }
    }

    fun setSelectedPrograms(programs: ArrayList<MListWizardChoiceResult.MChoice>) {
        // Replaces the whole selection with the given programs rather than merging it with the
        // previous one.
        filter.setSelectedProgramTypeIDs(ArrayList(programs.map { it.name }))
    }

    /** Provinces */
    fun getProvinceAdapterItems(provinces: ArrayList<MListWizardChoiceResult.MChoice>): List<PreferenceProvinceRecyclerViewAdapter.MCityAdapterItem> {
        // City IDs are stored as Int, so each choice id goes through the same toInt conversion
        // that setSelectedProvinces uses, which keeps the contains check consistent.
        return provinces.filterNotNull().map {
            PreferenceProvinceRecyclerViewAdapter.MCityAdapterItem(
                it,
                filter.selectedCityIDs.contains(it.id?.toInt())
            )
        }
    }

    fun setSelectedProvinces(cities: ArrayList<MListWizardChoiceResult.MChoice>) {
        // A choice with a null id adds a null entry to the list.
        filter.setSelectedCityIDs(ArrayList(cities.map { it.id?.toInt() }))
    }

    /** Universities */
    fun getUniversityAdapterItems(universities: ArrayList<MListWizardChoiceResult.MChoice>): List<PreferenceUniversityRecyclerViewAdapter.MUniversityAdapterItem> {
        // University, scholarship and education-style rows compare the raw choice id with the
        // stored IDs.
        return universities.filterNotNull().map {
            PreferenceUniversityRecyclerViewAdapter.MUniversityAdapterItem(
                it,
                filter.selectedUniversityIDs.contains(it.id)
            )
        }
    }

    fun setSelectedUniversities(universities: ArrayList<MListWizardChoiceResult.MChoice>) {
        filter.setSelectedUniversityIDs(ArrayList(universities.map { it.id }))
    }

    /** Scholarships */
    fun getScholarshipAdapterItems(scholarships: ArrayList<MListWizardChoiceResult.MChoice>): List<PreferenceScholarshipRecyclerViewAdapter.MScholarshipAdapterItem> {
        // Scholarship rows also carry the choice name as their own field.
        return scholarships.filterNotNull().map {
            PreferenceScholarshipRecyclerViewAdapter.MScholarshipAdapterItem(
                it,
                filter.selectedScholarshipIDs.contains(it.id),
                it.name
            )
        }
    }

    fun setSelectedScholarships(scholarships: ArrayList<MListWizardChoiceResult.MChoice>) {
        filter.setSelectedScholarshipIDs(ArrayList(scholarships.map { it.id }))
    }

    /** Education Styles */
    fun getEducationStyleAdapterItems(educationStyles: ArrayList<MListWizardChoiceResult.MChoice>): List<PreferenceEducationRecyclerViewAdapter.MEducationStyleAdapterItem> {
        return educationStyles.filterNotNull().map {
            PreferenceEducationRecyclerViewAdapter.MEducationStyleAdapterItem(
                it,
                filter.selectedEducationStyleIDs.contains(it.id)
            )
        }
    }

    fun setSelectedEducationStyles(educationStyles: ArrayList<MListWizardChoiceResult.MChoice>) {
        filter.setSelectedEducationStyleIDs(ArrayList(educationStyles.map { it.id }))
    }

    /** Point Types */
    fun getPointTypeAdapterItems(pointTypes: ArrayList<MListGuidanceParametersResult.MPointType>): List<PreferencePointTypeRecyclerViewAdapter.MPointTypeAdapterItem> {
        // Point-type rows also carry a display label built by getPointTypeFullName.
        return pointTypes.map {
            PreferencePointTypeRecyclerViewAdapter.MPointTypeAdapterItem(
                it,
                filter.selectedPointTypeIDs.contains(it.id),
                getPointTypeFullName(it.name)
            )
        }
    }

    /**
     * Maps a fixed set of short point-type codes to longer display labels; any other name is
     * returned unchanged.
     */
    private fun getPointTypeFullName(name: String): String {
        return when (name) {
            "D\u0130L" -> "Yabanc\u0131 Dil (Y-D\u0130L)"
            "Y-EA" -> "E\u015fit A\u011f\u0131rl\u0131k (Y-EA)"
            "Y-SAY" -> "Say\u0131sal (Y-SAY)"
            "Y-TYT" -> "TYT (Y-TYT)"
            "Y-S\u00D6Z" -> "S\u00f6zel (Y-S\u00D6Z)"
            else ->  name
        }
    }

    /**
     * Keeps the given list itself in selectedSharedPointTypes, so later changes to it by the
     * caller show up here, and stores only the IDs in the filter, where
     * resetFilterWithoutPointType preserves them.
     */
    fun setSelectedPointTypes(pointTypes: ArrayList<MListGuidanceParametersResult.MPointType>) {
        selectedSharedPointTypes = pointTypes
        filter.setSelectedPointTypeIDs(ArrayList(pointTypes.map { it.id }))
    }

    /**
     * The request takes no arguments here; the result is published on saveUserTargetStageResult.
     */
    fun saveUserTargetStage() {
        viewModelScope.launch {
            repository.saveUserTargetStage().collect {
                _saveUserTargetStageResult.value = it
            }
        }
    }

    /**
     * Result is published on targetNetCalculationResult.
     */
    fun setTargetNetCalculation() {
        viewModelScope.launch {
            repository.setTargetNetCalculation().collect {
                _targetNetCalculationResult.value = it
            }
        }
    }

    /**
     * Passes the userCase string through unchanged and publishes the outcome on userCaseResult.
     */
    fun setUserCase(userCase: String) {
        viewModelScope.launch {
            repository.setUserCase(userCase).collect {
                _userCaseResult.value = it
            }
        }
    }

    /**
     * Publishes the outcome of saving the step on userStepResult.
     */
    fun setUserStep(userStep: MUserStep) {
        viewModelScope.launch {
            repository.setUserStep(userStep).collect {
                _userStepResult.value = it
            }
        }
    }

    /**
     * The only method that creates the filter when it is missing, so it can run before any list
     * has been loaded.
     */
    fun setPointRange(startPointForFilter: Double?, endPointForFilter: Double?) {
        if (!this::filter.isInitialized)
            filter = MGuidanceFilter()

        // A null bound keeps the previous value. Both bounds are narrowed from Double to Float;
        // for example, setPointRange(350.5, null) sets lowestPoint to 350.5f and leaves
        // highestPoint unchanged.
        startPointForFilter?.let {
            filter.lowestPoint = it.toFloat()
        }
        endPointForFilter?.let {
            filter.highestPoint = it.toFloat()
        }
    }

    /**
     * Publishes every emission of the user info request on userInfo.
     */
    fun getUserInfo_2() {
        viewModelScope.launch {
            repository.getUserInfo().collect {
                _userInfo.value = it
            }
        }
    }
}
