/*
 * Wraps the backend calls behind the student guidance screens: listing and filtering guidance
 * entries, running the choice wizard, and saving the user's list, target stage, case and step.
 * Each method hands its request to BaseRepository's result builder and returns that Flow of
 * Outcome, so the call runs inside that builder when callers collect it. Some methods first turn a
 * guidance filter or model into request values. getGuidanceParameters also stores the user's
 * default point type in AppPrefManager.
 */
package com.velmevex.sebit.Controller.Student.guidance

import com.google.gson.JsonArray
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
import com.velmevex.sebit.Network.Retrofit.FrontendApi
import com.velmevex.sebit.Repository.BaseRepository
import com.velmevex.sebit.Utils.AppDelegate
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.GsonManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GuidancePreferenceListRepository @Inject constructor(val frontendApi: FrontendApi)
    : BaseRepository(){

    //get guidance list
    suspend fun getGuidanceList(filter: MGuidanceFilter): Flow<Outcome<MListGuidanceResult>> =
        result {

            // A negative lowestPoint or highestPoint means no bound and is sent as an empty
            // string. Other values go as Float text, so -1f gives "" and 250.5f gives "250.5".
            frontendApi.getGuidanceList(
                pointTypes = filter.pointTypes, cities = filter.cities, universities = filter.universities,
                programs = filter.programs, universityTypes = filter.universityTypes, scholarships = filter.scholarships,
                studyPeriods = filter.studyPeriods, educationStyles = filter.educationStyles, programGroupName = filter.programGroupName,
                isParentPointType = filter.isParentPointType, page = filter.page,
                lowerPoint = if (filter.lowestPoint < 0f) "" else filter.lowestPoint.toString(),
                highestPoint = if (filter.highestPoint < 0f) "" else filter.highestPoint.toString()
            )
        }


    suspend fun choiceWizard(wizardClassType : String , filter: MGuidanceFilter): Flow<Outcome<MListWizardChoiceResult>> =
        result {


            // Negative bounds fall back to a 1 to 560 range, so -1f and -1f become 1f and 560f.
            // The !! on each filter list throws NullPointerException inside the result block if
            // that list is null.
            frontendApi.choiceWizard(
                type = wizardClassType,
                cityIds = filter.cities!!, universityIds = filter.universities!!,
                programGroupNames = filter.programGroupName!!,
                lowerPoint = if (filter.lowestPoint < 0f) 1f else filter.lowestPoint,
                highestPoint = if (filter.highestPoint < 0f) 560f else filter.highestPoint,
                scholarships = filter.scholarships!!,educationTypes = filter.educationStyles!!,pointTypes = filter.pointTypes!!
            )
        }

    suspend fun getUserGuidanceList(studentID: String?): Flow<Outcome<MUserWithGuidanceListResult>> =
        result {
            // A null studentID is sent as an empty userIds value, not skipped.
            frontendApi.getUserGuidanceList(userIds = studentID.orEmpty())
        }

    suspend fun getUserSuggestionGuidanceList(): Flow<Outcome<MUserWithGuidanceListResult>> =
        result {
            frontendApi.getSuggestionGuidanceList()
        }
    //get guidance parameters

    suspend fun getGuidanceParameters(): Flow<Outcome<MListGuidanceParametersResult>> =
        result {
            // The raw response is kept so it can be returned unchanged after the point types are
            // read.
            val result = frontendApi.getListGuidanceParameters()

            val user = AppDelegate.getSession().user
            // With no session user or no pointTypeID, no default point type is written.
            if (user != null && user.pointTypeID != null) {
                result.body()?.pointTypes?.let {
                    it.forEach {
                        // Every point type whose parentID equals the user's pointTypeID writes its
                        // id and name. When several match, the last one in the list is what stays
                        // in preferences.
                        if (it.parentID.equals(user.pointTypeID)) {
                            AppPrefManager.setUserDefaultPointTypeID(it.id)
                            AppPrefManager.setUserDefaultPointTypeName(it.name)
                        }
                    }
                }
            }

            result
        }


    //save new list
    suspend fun saveNewList(newGuidanceList: List<MGuidance>) : Flow<Outcome<MBaseResult>> =
        result {
            // Each guidance's jsonData is added in list order, and the whole array is sent as one
            // string. An empty list sends "[]".
            val array: JsonArray = JsonArray()

            newGuidanceList.forEach {
                array.add(it.jsonData)
            }

            val saveGuidanceListJson = array.toString()

            frontendApi.saveUserGuidanceList(
                jsondata = saveGuidanceListJson
            )
        }

    fun saveUserTargetStage(): Flow<Outcome<MUserTargetStageResult>> =
        result {
            // The user id comes from stored preferences, not from a parameter.
            frontendApi.saveUserTargetStage(
                userid = AppPrefManager.getUserId()
            )
        }

    fun setTargetNetCalculation(): Flow<Outcome<MBaseResult>> =
        result {
            frontendApi.setTargetNetCalculation()
        }

    fun setUserCase(userCase: String): Flow<Outcome<MBaseResult>> =
        result {
            frontendApi.setUserCase(
                usercase = userCase
            )
        }


    fun setUserStep(userStep: MUserStep): Flow<Outcome<MBaseResult>> =
        result {
            // The step is serialized with the shared Gson instance and sent as a JSON string.
            val json = GsonManager.manager().toJson(userStep)
            frontendApi.setUserStep(
                jsondata = json
            )
        }


    fun getUserInfo(): Flow<Outcome<MUserInfoResult>> =
        result {
            frontendApi.getUserInfo()
        }

}
