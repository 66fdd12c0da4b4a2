/*
 * Wraps the onboarding and personalization calls of a remote backend, each public method running a
 * single API call inside BaseRepository's result builder. Guidance, study plan, course strategy,
 * target net and graduation data are turned into JSON strings or plain strings before they are
 * sent. Some methods read the user id or classroom from AppPrefManager when they run, rather than
 * taking them as arguments. No state is kept between calls, so they can be made in any order.
 */
package com.velmevex.sebit.Repository

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velmevex.sebit.Model.Course.MSectionCourse
import com.velmevex.sebit.Model.Guidance.MGuidance
import com.velmevex.sebit.Model.MCourseResult
import com.velmevex.sebit.Model.MGuidanceFilter
import com.velmevex.sebit.Model.MStudentTimeTableListItem
import com.velmevex.sebit.Model.User.MUserStep
import com.velmevex.sebit.Network.Retrofit.ExamApi
import com.velmevex.sebit.Network.Retrofit.FrontendApi
import com.velmevex.sebit.Network.Retrofit.UserApi
import com.velmevex.sebit.Utils.AppPrefManager
import com.velmevex.sebit.Utils.GsonManager
import javax.inject.Inject

/**
 * The APIs are injected. Every method except getCommonExams goes through frontendApi.
 */
class PersonalizationOnBoardRepository @Inject constructor(
    private val frontendApi: FrontendApi,
    private val examApi: ExamApi,
    private val userApi: UserApi
) : BaseRepository() {

    fun getUserInfo() = result {
        frontendApi.getUserInfo()
    }

    fun getListGuidanceParameters() = result {
        frontendApi.getListGuidanceParameters()
    }

    fun getListUniversities() = result {
        frontendApi.getListUniversities()
    }

    /**
     * List filters and programGroupName pass through unchanged, while the numbers, the boolean and
     * the page are sent as strings. For example, lowestPoint 0f becomes "", highestPoint 560f
     * becomes "", 450.5f becomes "450.5", and page 3 becomes "3".
     */
    fun getListGuidance(filter: MGuidanceFilter) = result {
        frontendApi.getListGuidance(
            pointTypes = filter.pointTypes,
            cities = filter.cities,
            universities = filter.universities,
            programs = filter.programs,
            universityTypes = filter.universityTypes,
            scholarships = filter.scholarships,

            // Point bounds that are non-positive (or at the 560 maximum) are sent empty
            lowestPoint = if (filter.lowestPoint <= 0f) "" else filter.lowestPoint.toString(),
            highestPoint = if (filter.highestPoint <= 0f || filter.highestPoint >= 560f) "" else filter.highestPoint.toString(),

            studyPeriods = filter.studyPeriods,
            educationStyles = filter.educationStyles,
            isParentPointType = filter.isParentPointType.toString(),
            page = filter.page.toString(),
            programGroupName = filter.programGroupName
        )
    }

    /**
     * Both arguments default to an empty string, and limit may also be null, so callers can leave
     * out either filter.
     */
    fun getUserGuidanceList(userids: String = "", limit: String? = "") = result {
        frontendApi.getUserGuidanceListWithLimit(userids = userids, limit = limit)
    }

    /**
     * Each guidance becomes one element through getJsonData, in list order, and the whole array
     * goes as a single string. An empty list sends "[]".
     */
    fun saveUserGuidanceList(arrayList: ArrayList<MGuidance>) = result {
        val array = JsonArray()
        for (guidance in arrayList) array.add(guidance.getJsonData())
        frontendApi.saveUserGuidanceList(jsondata = array.toString())
    }

    /**
     * The user id is read from AppPrefManager each time the request is built, so it must be stored
     * before this is called.
     */
    fun saveUserTargetStage() = result {
        frontendApi.saveUserTargetStage(userid = AppPrefManager.getUserId())
    }

    fun getUserTargetStage() = result {
        frontendApi.getUserTargetStage()
    }

    fun setUserCase(userCase: String) = result {
        frontendApi.setUserCase(usercase = userCase)
    }

    fun getSectionCourse(type: String, isparent: Boolean) = result {
        frontendApi.getSectionCourse(type = type, isparent = isparent)
    }

    /**
     * The whole list is serialized at once with the shared Gson instance, so the field names
     * follow that instance's settings.
     */
    fun updateStudyPlan(items: ArrayList<MStudentTimeTableListItem>) = result {
        val json = GsonManager.manager().toJson(items)
        frontendApi.updateStudyPlan(jsondata = json)
    }

    fun getCourseStrategies() = result {
        frontendApi.getCourseStrategies()
    }

    fun saveCourseStrategies(courses: ArrayList<MCourseResult.MCourse>) = result {
        // A course without a childID or strategy throws here, so result reports the failure
        // and nothing is sent. An empty list sends "{}". A repeated childID keeps only the last
        // strategy, because addProperty replaces the key.
        val jsonObject = JsonObject()
        // Keys are child ids and values are strategy values, which gives an object such as
        // {"12":"x"}.
        courses.forEach {
            jsonObject.addProperty(it.childID, it.strategyType.getValue())
        }
        frontendApi.saveCourseStrategies(jsondata = jsonObject.toString())
    }

    fun setUserGraduationInfo(achievementpoint: String, isplaced: String, isinfo: String, dkab:String) = result {
        frontendApi.setUserGraduationInfo(
            achievementpoint = achievementpoint,
            isplaced = isplaced, isinfo = isinfo, dkab = dkab
        )
    }

    fun getUserGraduationInfo() = result {
        frontendApi.getUserGraduationInfo()
    }

    fun getIdentifyUserPoint(type: String) = result {
        frontendApi.getIdentifyUserPoint(type = type)
    }

    fun getUserOsymExamResult(type: String) = result {
        frontendApi.getUserOsymExamResult(type = type)
    }

    fun setTargetNetCalculation() = result {
        frontendApi.setTargetNetCalculation()
    }

    fun setUserStep(userStep: MUserStep) = result {
        frontendApi.setUserStep(jsondata = GsonManager.manager().toJson(userStep))
    }

    /**
     * targetNetType is used twice: each course is serialized with it, and it is also sent as the
     * type string, for example 2 becomes "2". calculatepoint is always true here.
     */
    fun saveUserTargetNet(arrayList: ArrayList<MSectionCourse>, targetNetType:Int) =
        result {
            val nets = JsonArray()
            for (course in arrayList) {
                nets.add(course.sectionCourseOnboardToJson(targetNetType))
            }
            frontendApi.saveUserTargetNet(jsondata = nets.toString(), type = targetNetType.toString(), calculatepoint = true)
        }

    /**
     * Courses are serialized with type 0. oabp is multiplied by 5 before sending, so 80 becomes
     * "400".
     */
    fun calculateTytYks(arrayList: ArrayList<MSectionCourse>, oabp: Int, isOSYM: Boolean, isPlaced: Boolean) = result {
        val nets = JsonArray()
        for (course in arrayList) {
            nets.add(course.sectionCourseOnboardToJson(0))
        }
        frontendApi.calculateTytYks(jsondata = nets.toString(), oabp = (oabp * 5).toString(), isosym = isOSYM, isplaced = isPlaced)
    }

    /**
     * Courses are serialized with type 0, as in calculateTytYks. classroom comes from the stored
     * user classroom and is converted with toInt.
     */
    fun calculateSds(arrayList: ArrayList<MSectionCourse>) = result {
        val nets = JsonArray()
        for (course in arrayList) {
            nets.add(course.sectionCourseOnboardToJson(0))
        }
        frontendApi.calculateSds(jsondata = nets.toString(), classroom = AppPrefManager.getUserClassroom().toInt())
    }

    /**
     * examTypes is passed to examApi exactly as given.
     */
    fun getCommonExams(examTypes: String) = result {
        examApi.getCommonExams(examTypes = examTypes)
    }
}
