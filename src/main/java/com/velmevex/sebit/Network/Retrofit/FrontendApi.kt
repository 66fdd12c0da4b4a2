/*
 * Declares the Retrofit service for the frontend server. Each suspend method maps to one endpoint
 * path added to the base URL from AppPrefManager, and returns a Retrofit Response that wraps a
 * model parsed from the body. The URL is a @Url argument with a default, so callers usually pass
 * only query or form values, while setReadDate needs a full URL from the caller. Filters and flags
 * travel as query parameters, and JSON payloads travel as form fields on the @FormUrlEncoded
 * calls. The interface holds no state, and each call that uses a default reads the base URL anew.
 */
package com.velmevex.sebit.Network.Retrofit

import com.velmevex.sebit.Model.Course.MCommonExamNetResult
import com.velmevex.sebit.Model.Course.MSectionCourseResult
import com.velmevex.sebit.Model.Guidance.MListWizardChoiceResult
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult
import com.velmevex.sebit.Model.MAdaptteenInfoResult
import com.velmevex.sebit.Model.MBaseResult
import com.velmevex.sebit.Model.MCourseStrategiesResult
import com.velmevex.sebit.Model.MListGuidanceParametersResult
import com.velmevex.sebit.Model.MListGuidanceResult
import com.velmevex.sebit.Model.MPointCalculateResult
import com.velmevex.sebit.Model.MPointCalculateSdsResult
import com.velmevex.sebit.Model.MReadDataResult
import com.velmevex.sebit.Model.MUniversityListResult
import com.velmevex.sebit.Model.MUserGraduationInfoResult
import com.velmevex.sebit.Model.MUserTargetStageResult
import com.velmevex.sebit.Model.Teacher.MGetChildsResult
import com.velmevex.sebit.Model.Teacher.MGetCourseResult
import com.velmevex.sebit.Model.User.MUserInfoResult
import com.velmevex.sebit.Utils.AppPrefManager

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Every method is suspend and returns Response, so a non-2xx status does not throw and callers
 * must check isSuccessful and the body, while network failures surface as exceptions at the call
 * site.
 */
interface FrontendApi {

    @GET
    suspend fun getAdaptteenInfo(@Url url: String = AppPrefManager.getFrontendUrl() + "adaptteen/getinfo"): Response<MAdaptteenInfoResult>

    @POST
    suspend fun getUserInfo(@Url url: String = AppPrefManager.getFrontendUrl() + "home/user/getuserinfo"): Response<MUserInfoResult>

    /**
     * parentId is sent as the parentid query value even though the method is POST, so the request
     * carries no body.
     */
    @POST
    suspend fun getChilds(@Url url: String = AppPrefManager.getFrontendUrl() + "home/node/getchilds",
                          @Query("parentid") parentId: String): Response<MGetChildsResult>

    /**
     * Every filter is a String query parameter, so callers must turn lists into strings
     * themselves; the lowestPoint argument goes out under the key lowerPoint, and getGuidanceList
     * hits the same path but puts most filters in a form body.
     */
    @POST
    suspend fun getListGuidance(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/listguidence",
                                @Query("pointTypes") pointTypes: String,
                                @Query("cities") cities: String,
                                @Query("universities") universities: String,
                                @Query("programs") programs: String,
                                @Query("universityTypes") universityTypes: String,
                                @Query("scholarships") scholarships: String,
                                @Query("lowerPoint") lowestPoint: String,
                                @Query("highestPoint") highestPoint: String,
                                @Query("studyPeriods") studyPeriods: String,
                                @Query("educationStyles") educationStyles: String,
                                @Query("isParentPointType") isParentPointType: String,
                                @Query("page") page: String,
                                @Query("programgroupname") programGroupName: String): Response<MListGuidanceResult>

    /*Teacher*/
    @POST
    suspend fun getCourse(@Url url: String = AppPrefManager.getFrontendUrl() + "course/getcourse", @Query("isteacher") isTeacher: Boolean): Response<MGetCourseResult>

    /**
     * Uses the same parentid contract and MGetChildsResult model as getChilds, on the subsubject
     * path.
     */
    @POST
    suspend fun getSubSubjectChilds(@Url url: String = AppPrefManager.getFrontendUrl() + "home/node/subsubject/getchilds",
                                  @Query("parentid") parentId: String): Response<MGetChildsResult>

    @GET
    suspend fun getReadData(@Url url: String = AppPrefManager.getFrontendUrl() + "rapidread/getreaddata") : Response<MReadDataResult>

    /**
     * No default is given, so the caller must build the complete address, with base URL and any
     * query string, because nothing is added here.
     */
    @POST
    suspend fun setReadDate(@Url url: String): Response<MBaseResult>

    /*Saving or Calculating Puan Hesaplama**/
    /*TYT YKS*/
    @FormUrlEncoded
    @POST
    suspend fun saveUserTargetNet(@Url url: String = AppPrefManager.getFrontendUrl() + "pointcalculation/saveusertargetnet",
                          @Field("jsondata") jsondata: String,
                          @Query("type") type: String,
                          @Query("calculatepoint")calculatepoint: Boolean ): Response<MBaseResult>

    /**
     * The body is parsed straight into a list of MPointCalculateResult rather than a result
     * wrapper; jsondata goes in the form body and the flags in the query, so isosym = true with
     * isplaced = false adds isosym=true&isplaced=false to the URL.
     */
    @FormUrlEncoded
    @POST
    suspend fun calculateTytYks(@Url url: String = AppPrefManager.getFrontendUrl() + "external/pointcalculation/calculatetytyks",
                            @Field("jsondata") jsondata: String,
                            @Query("oabp") oabp: String,
                            @Query("isosym") isosym: Boolean,
                            @Query("isplaced") isplaced: Boolean) : Response<ArrayList<MPointCalculateResult>>

    /*SDS*/

    @FormUrlEncoded
    @POST
    suspend fun calculateSds(@Url url: String = AppPrefManager.getFrontendUrl() + "external/pointcalculation/calculatesds",
                            @Field("jsondata") jsondata: String,
                            @Query("classroom") classroom: Int) : Response<MPointCalculateSdsResult>

    /*Sınav Perfomans Liste*/

    @POST
    suspend fun getUserOsymExamResult(@Url url: String = AppPrefManager.getFrontendUrl() + "pointcalculation/getuserosymexamresult", @Query("type") type: String): Response<MCommonExamNetResult>

    /**
     * Takes the same type query and returns the same model as getUserOsymExamResult, on the
     * getidentifyuserpoint path.
     */
    @POST
    suspend fun getIdentifyUserPoint(@Url url: String = AppPrefManager.getFrontendUrl() + "pointcalculation/getidentifyuserpoint", @Query("type") type: String): Response<MCommonExamNetResult>

    /**
     * Carries no parameters or body, only the default endpoint.
     */
    @POST
    suspend fun setTargetNetCalculation(@Url url: String = AppPrefManager.getFrontendUrl() + "pointcalculation/targetnetcalculation"): Response<MBaseResult>

    /*GUIDANCE*/
    @POST
    suspend fun getUserGuidanceList(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/getuserguidencelist", @Query("userids") userIds: String): Response<MUserWithGuidanceListResult>

    @POST
    suspend fun getSuggestionGuidanceList(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/getsuggestionguidencelist"): Response<MUserWithGuidanceListResult>

    @POST
    suspend fun getUserGuidanceListWithLimit(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/getuserguidencelist",
                                             @Query("userids") userids: String,
                                             @Query("limit") limit: String?): Response<MUserWithGuidanceListResult>

    @POST
    suspend fun getListUniversities(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/listuniversities"): Response<MUniversityListResult>

    @FormUrlEncoded
    @POST
    suspend fun saveUserGuidanceList(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/saveuserguidencelist",
                                             @Field("jsondata") jsondata: String): Response<MBaseResult>

    /**
     * The argument named jsondata is sent under the form key coursestrategymap, which is the name
     * the server receives.
     */
    @FormUrlEncoded
    @POST
    suspend fun saveCourseStrategies(@Url url: String = AppPrefManager.getFrontendUrl() + "study/strategy/student/savecoursestrategy",
                                     @Field("coursestrategymap") jsondata: String): Response<MBaseResult>

    /**
     * Read side of saveCourseStrategies, under the same study/strategy/student prefix, with no
     * arguments.
     */
    @POST
    suspend fun getCourseStrategies(@Url url: String = AppPrefManager.getFrontendUrl() + "study/strategy/student/getcoursestrategies"): Response<MCourseStrategiesResult>

    @POST
    suspend fun getSectionCourse(@Url url: String = AppPrefManager.getFrontendUrl() + "external/course/getsectioncourse",
                                 @Query("type")type: String,
                                 @Query("isparent")isparent: Boolean): Response<MSectionCourseResult>

    /*Wizard*/
    @FormUrlEncoded
    @POST
    suspend fun updateStudyPlan(@Url url: String = AppPrefManager.getFrontendUrl() + "studyplan/updatestudyplan",
                             @Field("jsondata") jsondata: String): Response<MBaseResult>

    /**
     * As with saveCourseStrategies, the argument named jsondata travels under a different form
     * key, here userstep.
     */
    @FormUrlEncoded
    @POST
    suspend fun setUserStep(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/setuserstep",
                             @Field("userstep") jsondata: String): Response<MBaseResult>
    /**
     * All filters go in the form body, and Retrofit turns the Float point bounds into strings; the
     * reply is parsed as wizard choices, not as a guidance page.
     */
    @FormUrlEncoded
    @POST
    suspend fun choiceWizard(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/choicewizard",
                             @Field("type") type: String,
                             @Field("cityIds") cityIds: String,
                             @Field("universityIds") universityIds: String,
                             @Field("programgroupnames") programGroupNames: String,
                             @Field("lowerPoint") lowerPoint: Float,
                             @Field("highestPoint") highestPoint: Float,
                             @Field("scholarships") scholarships: String,
                             @Field("educationTypes") educationTypes: String,
                             @Field("pointTypes") pointTypes: String): Response<MListWizardChoiceResult>

    @POST
    suspend fun getUserGraduationInfo(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/getusergraduationinfo"): Response<MUserGraduationInfoResult>

    /**
     * All four values are Strings sent as query parameters, so callers must format any flags or
     * numbers before the call.
     */
    @POST
    suspend fun setUserGraduationInfo(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/setusergraduationinfo",
                                      @Query("achievementpoint") achievementpoint: String,
                                      @Query("isplaced") isplaced: String,
                                      @Query("isinfo") isinfo: String,
                                      @Query("dkab") dkab: String): Response<MBaseResult>

    /**
     * Takes only the URL; the trailing comma after it is legal Kotlin and adds no parameter.
     */
    @POST
    suspend fun getListGuidanceParameters(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/listguidenceparameters",
                                      ): Response<MListGuidanceParametersResult>

    /**
     * Mixes encodings: the filter strings go as form fields, while isParentPointType, page and the
     * point bounds go in the query, so page = 2 appends page=2 to the URL while the filters stay
     * in the body.
     */
    @FormUrlEncoded
    @POST
    suspend fun getGuidanceList(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/listguidence",
                              @Field("pointTypes") pointTypes: String,
                              @Field("cities") cities: String,
                              @Field("universities") universities: String,
                              @Field("programs") programs: String,
                              @Field("universityTypes") universityTypes: String,
                              @Field("scholarships") scholarships: String,
                              @Field("studyPeriods") studyPeriods: String,
                              @Field("educationStyles") educationStyles: String,
                              @Field("programgroupname") programGroupName: String,
                              @Query("isParentPointType") isParentPointType: Boolean,
                              @Query("page") page: Int,
                              @Query("lowerPoint") lowerPoint: String,
                              @Query("highestPoint") highestPoint: String): Response<MListGuidanceResult>

    /**
     * The case is sent as the single usercase query value, and only a base result comes back.
     */
    @POST
    suspend fun setUserCase(@Url url: String = AppPrefManager.getFrontendUrl() + "guidence/setusercase", @Query("usercase") usercase: String): Response<MBaseResult>

    @POST
    suspend fun getUserTargetStage(@Url url: String = AppPrefManager.getFrontendUrl() + "guidencetarget/getusertargetstage"): Response<MUserTargetStageResult>

    /**
     * Saving returns the same MUserTargetStageResult model as getUserTargetStage, with the user
     * named by the userid query.
     */
    @POST
    suspend fun saveUserTargetStage(@Url url: String = AppPrefManager.getFrontendUrl() + "guidencetarget/saveusertargetstage", @Query("userid") userid: String): Response<MUserTargetStageResult>

}
