/*
 * Static client calls for user-related server endpoints. Each method builds RequestParams and
 * sends them through APIManager: frontEndApi takes a relative path, connect takes a full velmevex
 * URL, and KYSApi is used once. Many methods pass the caller's listener straight through. Others
 * parse the body into a model, check isValid(), and report onGetData or onFail with noItemFound,
 * parseError or a server or HTTP code. Some successful results are also written to shared state:
 * the AppDelegate session, AppPrefManager preferences, or CacheManager entries. A few calls chain
 * others: updateAvatarID sends a profile-picture statement, updateUserStep reloads user info, and
 * updateUserInfo sends two requests in sequence.
 */
package com.velmevex.sebit.Network.Apis;

import android.util.Log;

import com.google.gson.JsonArray;
import com.velmevex.sebit.Model.Course.MSectionCourse;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Favourite.MAssignedFavouriteListResult;
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult;
import com.velmevex.sebit.Model.Login.MAuthInfoResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCurrentTermResult;
import com.velmevex.sebit.Model.MUserGraduationInfoResult;
import com.velmevex.sebit.Model.MUserTargetStageResult;
import com.velmevex.sebit.Model.MUserTargetStateResult;
import com.velmevex.sebit.Model.Teacher.MPointTypeListResult;
import com.velmevex.sebit.Model.Teacher.MSchoolListResult;
import com.velmevex.sebit.Model.Teacher.MStudyTimeListResult;
import com.velmevex.sebit.Model.User.MUser;
import com.velmevex.sebit.Model.User.MUserBundles;
import com.velmevex.sebit.Model.User.MUserInfoResult;
import com.velmevex.sebit.Model.User.MUserLastTrialExamResult;
import com.velmevex.sebit.Model.User.MUserStep;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnPointTypeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSchoolListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudyTimeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnAssignedFavouriteListSetListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnGraduationInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserBundlesResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserLastTrailExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStageResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnUserTargetStateResultListener;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GlobalVariables;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

/**
 * Has no fields; every method is static and void, so callers learn the outcome only through the
 * listener they pass, and the session, preferences and cache are updated as side effects.
 */
public class UserAPI {

    /**
     * Fetches the auth info and, when it parses, makes it current in both the session and saved
     * preferences before reporting true. A failed request and an unparseable body both report
     * false, and a null listener is accepted in every branch.
     */
    public static void getAuthInfo( OnRequestStatusListener listener){
        OnGetResponseListener o_listener = new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String jsonResponse, int statusCode) {
                // Only the success flag decides whether the body is parsed; the status code is not
                // consulted.
                if(success){
                    MAuthInfoResult.MAuthInfo authInfo = MAuthInfoResult.parse(jsonResponse);
                    if (authInfo != null) {
                        // The session gets the object before the default player path is filled in
                        // below, but it is the same object, so the session also sees the default.
                        AppDelegate.getSession().authInfo = authInfo;

                        // Default player path when the server sends none
                        if(authInfo.vcloudEcosystemPlayerUrl == null) authInfo.vcloudEcosystemPlayerUrl = "VCollabEcosystemPlayer_v0.0.905/";

                        // Saved only after the default is applied, so auth data stored on this
                        // path always carries a player path.
                        AppPrefManager.saveAuthData(authInfo);
                        if (listener != null) listener.onGetResponse(true);
                    }else {
                        // A null parse reports false without touching the session or preferences,
                        // so whatever auth data was there before stays in place.
                        if (listener != null) listener.onGetResponse(false);
                    }
                }else {
                    if (listener != null) listener.onGetResponse(false);
                }
            }
        };

        // The endpoint depends on AppConfig.isVelmevex(). One branch appends "getauthinfo" to the
        // velmevex base URL. The other uses the auth login URL exactly as returned, with no suffix.
        if(com.velmevex.sebit.Utils.AppConfig.isVelmevex())
            APIManager.connect(APIManager.POST, GlobalVariables.getVelmevexUrl() + "getauthinfo", null, o_listener, null);
        else
            APIManager.connect(APIManager.GET, GlobalVariables.getEbaAuthLoginUrl(), null, o_listener, null);
    }

    /**
     * The listener is told only whether the request succeeded; the response body is not read.
     * "from" is always "velmevex".
     */
    public static void changeUserRole(int roleId, OnRequestStatusListener listener) {
        RequestParams p = new RequestParams();
        p.put("roleId", roleId);
        p.put("from", "velmevex");
        // Posts to the velmevex base URL rather than the front-end API that most methods here use.
        APIManager.connect(APIManager.POST, GlobalVariables.getVelmevexUrl() + "user/changeuserrole", p, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String jsonResponse, int httpStatusCode) {
                if (success) {
                    if (listener != null) listener.onGetResponse(true);
                } else {
                    if (listener != null) listener.onGetResponse(false);
                }
            }
        }, null);
    }

    /**
     * Hands the caller's raw listener through unparsed, so the caller gets success, body and HTTP
     * status directly; the base URL comes from the site URL saved in preferences, not from
     * GlobalVariables.
     */
    public static void getLiveExamInfo( OnGetResponseListener l){
        APIManager.connect(APIManager.GET, AppPrefManager.getVelmevexSiteUrl() + "getliveexaminfo", null, l, null);
    }

    /**
     * Loads the current user. On success the parsed user is prepared, stored in the session and
     * saved to preferences, in that order, and only then is the listener told true. A null
     * listener is accepted, which updateUserStep relies on when it refreshes the user.
     */
    public static void getUserInfo( OnRequestStatusListener listener){
        APIManager.frontEndApi(APIManager.POST, "home/user/getuserinfo", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String jsonResponse, int statusCode) {
                if(success){
                    MUser user = MUserInfoResult.parse(jsonResponse);
                    if (user != null) {
                        // Logs the raw configuration JSON on each successful load, before
                        // prepare() runs.
                        Log.i("tag_dev", "user conf == " + user.configurationJson);
                        // prepare() runs before storing, so the session and the saved copy both
                        // hold the prepared user.
                        user.prepare();
                        AppDelegate.getSession().user = user;
                        AppPrefManager.saveUserData(user);
                        if (listener != null) listener.onGetResponse(true);
                    }else {
                        if (listener != null) listener.onGetResponse(false);
                    }
                }else {
                    if (listener != null) listener.onGetResponse(false);
                }
            }
        });
    }

    /**
     * Unlike getUserInfo, the listener is called without a null check, so it must not be null. The
     * synchronized modifier holds the class lock only while this method body runs, that is, while
     * the request is set up and handed to APIManager.
     */
    public synchronized static void getCurrentTerm( OnGetMBaseResultListener listener){
        APIManager.frontEndApi(APIManager.POST, "calendar/getcurrentterm", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                if(baseResult.success){
                    MCurrentTermResult termResult = MCurrentTermResult.parse(baseResult.response);
                    // A null parse and a failed isValid() are both turned into a failure: success
                    // is set to false on the same result object, which is then passed on.
                    if(termResult != null && termResult.isValid()){
                        AppDelegate.getSession().currentTerm = termResult;
                        // Only the first term's startDate is saved, cast to long; any later terms
                        // in the list are not stored in preferences.
                        AppPrefManager.saveTermStartDate((long) termResult.terms.get(0).startDate);
                        // The listener receives the original baseResult with success still true;
                        // the parsed term is reachable through the session, not through the
                        // listener.
                        listener.onGetResponse(baseResult);
                    }else {
                        baseResult.success = false;
                        listener.onGetResponse(baseResult);
                    }
                }else {
                    // A failed request is forwarded unchanged, keeping its own success flag and
                    // operation code.
                    listener.onGetResponse(baseResult);
                }
            }
        });
    }

    /**
     * Saves the chosen avatar through the flex.jsp operation endpoint, with all four values sent
     * in one POST. The listener gets a new MBaseResult that carries only the success flag, so its
     * response and operation code keep MBaseResult's defaults.
     */
    public static void updateAvatarID( String avatarID, OnGetMBaseResultListener listener){
        RequestParams p = new RequestParams();
        p.put("isowner", true);
        p.put("isdefault", true);
        p.put("operation", "saveavatarinfo");
        p.put("avatarid", avatarID);
        APIManager.frontEndApi(APIManager.POST, "flex.jsp", p, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String jsonResponse, int httpStatusCode) {
                MBaseResult r = new MBaseResult();
                r.success = success;
                listener.onGetResponse(r);
                // The profile-picture statement is sent only after success, and only after the
                // listener has already been told.
                if(success) sendUploadProfilePicStatement();
            }
        });
    }

    /**
     * Fires the statement request and ignores its outcome; the empty callback means neither a
     * failure nor a response reaches anyone.
     */
    public static void sendUploadProfilePicStatement(){
        APIManager.frontEndApi(APIManager.POST, "home/user/senduploadprofilepicstatement", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String jsonResponse, int httpStatusCode) {

            }
        });
    }

    /**
     * Sends the old and new passwords as given and hands the unparsed result straight to the
     * listener.
     */
    public synchronized static void updatePassword( String operation, String oldPassword, String newPassword, OnGetMBaseResultListener listener){
        RequestParams p = new RequestParams();
        p.put("oldpassword", oldPassword);
        p.put("newpassword", newPassword);
        APIManager.frontEndApi(APIManager.POST, "home/user/changepassword", p, listener);
    }

    /**
     * Turns each course into JSON with sectionCourseOnboardToJson(2), joins them into one array
     * string, and posts it with type 2 and calculatepoint true; the raw result goes to the
     * listener.
     */
    public synchronized static void saveUserTargetNet( ArrayList<MSectionCourse> sectionCourseList, OnGetMBaseResultListener listener){
        String sectionCourseListJsonString;
        try {
            JsonArray jsonArray = new JsonArray();
            for(MSectionCourse sectionCourse : sectionCourseList){
                // Null entries are skipped, so a list of [a, null, b] yields a two-element array;
                // an empty list yields "[]".
                if(sectionCourse != null) jsonArray.add(sectionCourse.sectionCourseOnboardToJson(2));
            }
            sectionCourseListJsonString = jsonArray.toString();
        } catch (Exception e) {
            return;
        }

        RequestParams p = new RequestParams();
        p.put("type", 2);
        p.put("calculatepoint", true);
        p.put("jsondata", sectionCourseListJsonString);
        APIManager.frontEndApi(APIManager.POST, "pointcalculation/saveusertargetnet", p, listener);
    }

    /**
     * Reports one of four outcomes: onGetData for a valid result, noItemFound when the body parses
     * but isValid() is false, parseError when parsing returns null, and the server's operationCode
     * when the request fails.
     */
    public static void getUserGraduationInfo( OnGraduationInfoResultListener listener){
        APIManager.frontEndApi(APIManager.POST, "guidence/getusergraduationinfo", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                if(baseResult.success){
                    MUserGraduationInfoResult gi = MUserGraduationInfoResult.parse(baseResult.response);
                    if(gi != null){
                        if(gi.isValid()) listener.onGetData(gi);
                        else listener.onFail(HTTPStatusCode.noItemFound);
                    }else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                }else {
                    listener.onFail(baseResult.operationCode);
                }
            }
        });
    }

    public synchronized static void setUserGraduationInfo( String achievementPoint, String isPlaced, String isInfo, String dkab, OnGetMBaseResultListener listener){
        // The course-report cache is cleared before the request is sent, so it is emptied even if
        // the update later fails.
        CacheManager.getManager().clearCacheForCourseReports();
        RequestParams p = new RequestParams();
        p.put("achievementpoint", achievementPoint);
        p.put("isplaced", isPlaced);
        p.put("isinfo", isInfo);
        // All four values are posted as strings exactly as the caller passed them.
        p.put("dkab", dkab);

        APIManager.frontEndApi(APIManager.POST, "guidence/setusergraduationinfo", p, listener);
    }

    /**
     * Posts with no parameters and hands the raw MBaseResult to the listener; nothing is parsed or
     * cached here.
     */
    public static void setTargetNetCalculation( OnGetMBaseResultListener listener){
        APIManager.frontEndApi(APIManager.POST, "pointcalculation/targetnetcalculation", null, listener);
    }

    /**
     * Same shape as setTargetNetCalculation, sent to the estimated-net endpoint.
     */
    public static void setEstimatedNetCalculation( OnGetMBaseResultListener listener){
        APIManager.frontEndApi(APIManager.POST, "pointcalculation/estimatednetcalculation", null, listener);
    }

    public synchronized static void updateUserStep( MUserStep userStep, OnGetMBaseResultListener listener){
        RequestParams p = new RequestParams();
        // The whole step object is sent as one Gson JSON string under the userstep key.
        p.put("userstep", GsonManager.manager().toJson(userStep));
        APIManager.frontEndApi(APIManager.POST, "guidence/setuserstep", p, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                // The caller is told first. Then user info is reloaded with a null listener
                // whether or not the step was saved, so the session and saved user pick up the
                // server's copy without anyone waiting on it.
                listener.onGetResponse(baseResult);
                getUserInfo(null);
            }
        });
    }

    public synchronized static void setUserCase( String userCase, OnGetMBaseResultListener listener){
        RequestParams p = new RequestParams();
        p.put("usercase", userCase);
        // Posts the case string and passes the raw result through.
        APIManager.frontEndApi(APIManager.POST, "guidence/setusercase", p, listener);
    }

    /**
     * Lists favourite sets for a student. userid is added only when it is non-null; otherwise the
     * request carries only course and the sort fields. Results follow the same four outcomes as
     * getUserGraduationInfo.
     */
    public synchronized static void getAssignedFavouriteListSetForStudent( String userId, String course, String sortField, String sortType, OnAssignedFavouriteListSetListener listener){
        RequestParams p = new RequestParams();
        p.put("course", course);
        p.put("sortField", sortField);
        p.put("sortType", sortType);
        if(userId != null) p.put("userid", userId);
        APIManager.frontEndApi(APIManager.POST, "home/studenttools/getAssignedFavouriteListSetForStudent", p, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                if(baseResult.success){
                    MAssignedFavouriteListResult favouriteList = MAssignedFavouriteListResult.parse(baseResult.response);
                    if(favouriteList != null){
                        if(favouriteList.isValid()) listener.onGetData(favouriteList);
                        else listener.onFail(HTTPStatusCode.noItemFound);
                    }else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                }else {
                    listener.onFail(baseResult.operationCode);
                }
            }
        });
    }

    /**
     * Teacher variant: there is no course or userid parameter and the endpoint differs, but
     * parsing, the validity check and the failure codes match the student version.
     */
    public synchronized static void getAssignedFavouriteListSetForTeacher( String sortField, String sortType, OnAssignedFavouriteListSetListener listener){
        RequestParams p = new RequestParams();
        p.put("sortField", sortField);
        p.put("sortType", sortType);
        APIManager.frontEndApi(APIManager.POST, "home/teachertools/getAssignedFavouriteListSet", p, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                if(baseResult.success){
                    MAssignedFavouriteListResult favouriteList = MAssignedFavouriteListResult.parse(baseResult.response);
                    if(favouriteList != null){
                        if(favouriteList.isValid()) listener.onGetData(favouriteList);
                        else listener.onFail(HTTPStatusCode.noItemFound);
                    }else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                }else {
                    listener.onFail(baseResult.operationCode);
                }
            }
        });
    }

    /**
     * Fetches a user's target stage, putting userid without a null check. Only a valid result is
     * cached under MUserTargetStageResult.class, and the cache is written before the listener
     * receives the same object.
     */
    public synchronized static void getUserTargetStage(String userId, OnUserTargetStageResultListener listener){
        RequestParams p = new RequestParams();
        p.put("userid", userId);
        APIManager.frontEndApi(APIManager.POST, "guidencetarget/getusertargetstage", p, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                if(baseResult.success){
                    MUserTargetStageResult userTargetStageResult = MUserTargetStageResult.parse(baseResult.response);
                    if(userTargetStageResult != null){
                        if(userTargetStageResult.isValid()) {
                            CacheManager.getManager().putData(MUserTargetStageResult.class, userTargetStageResult);
                            listener.onGetData(userTargetStageResult);
                        }
                        else listener.onFail(HTTPStatusCode.noItemFound);
                    }else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                }else {
                    listener.onFail(baseResult.operationCode);
                }
            }
        });
    }

    /**
     * Saves the stage for the user id read from preferences rather than one passed in by the
     * caller.
     */
    public static void saveUserTargetStage(OnUserTargetStageResultListener listener){
        RequestParams p = new RequestParams();
        p.put("userid", AppPrefManager.getUserId());
        APIManager.frontEndApi(APIManager.POST, "guidencetarget/saveusertargetstage", p, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                if(baseResult.success){
                    // On any successful request the cached guidance user list is dropped first,
                    // even if the body then fails to parse.
                    CacheManager.getManager().removeData(MUserWithGuidanceListResult.class);
                    // Unlike getUserTargetStage, the parsed result is not checked with isValid()
                    // and is not cached.
                    MUserTargetStageResult userTargetStageResult = MUserTargetStageResult.parse(baseResult.response);
                    if (userTargetStageResult != null) {
                        listener.onGetData(userTargetStageResult);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                }else {
                    listener.onFail(baseResult.operationCode);
                }
            }
        });
    }

    /**
     * Posts the updateuseradvinfo operation with all five flags true; updateUserAdvInfoWithoutCC
     * differs only in sending cc as false.
     */
    public static void updateUsrAdvInfo(OnGetMBaseResultListener listener) {
        RequestParams p = new RequestParams();
        p.put("op", "updateuseradvinfo");
        p.put("gsm", true);
        p.put("sms", true);
        p.put("email", true);
        p.put("cc", true);
        p.put("aa", true);
        APIManager.frontEndApi(APIManager.POST, "home/user/updateusradvinfo", p, listener);
    }

    public static void updateUserAdvInfoWithoutCC( OnGetMBaseResultListener listener) {
        RequestParams p = new RequestParams();
        p.put("op", "updateuseradvinfo");
        p.put("gsm", true);
        p.put("sms", true);
        p.put("email", true);
        p.put("cc", false);
        p.put("aa", true);
        APIManager.frontEndApi(APIManager.POST, "home/user/updateusradvinfo", p, listener);
    }

    /**
     * Two requests run in sequence. The first is the settings update with cc false. Once its reply
     * arrives, whatever it says, the second request sends email, gsm and an empty address. The
     * listener sees only the second reply, so a failure of the first is not reported.
     */
    public static void updateUserInfo( final String email, final String gsm, final OnGetMBaseResultListener listener) {

        updateUserAdvInfoWithoutCC(new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                RequestParams p = new RequestParams();
                p.put("email", email);
                p.put("gsm", gsm);
                p.put("address", "");
                APIManager.frontEndApi(APIManager.POST, "home/user/updateuserinfo", p, listener);
            }
        });
    }

    /**
     * Records the agreement with every argument posted as given, agreementFrom under the key from,
     * and passes the result straight to the listener.
     */
    public synchronized static void insertAgreement(int agreementId, int version, int agreementFrom,
                                                   boolean isVerified, boolean isAdult, String parentFullName, String parentGSM, OnGetMBaseResultListener listener) {
        RequestParams p = new RequestParams();
        p.put("agreementid", agreementId);
        p.put("version", version);
        p.put("from", agreementFrom);
        p.put("isverified", isVerified);
        p.put("isadult", isAdult);
        p.put("parentfullname", parentFullName);
        p.put("parentgsm", parentGSM);
        APIManager.frontEndApi(APIManager.POST, "home/user/insertagreement", p, listener);
    }

    /**
     * Uses the same outcome handling as getUserGraduationInfo: valid to onGetData, invalid to
     * noItemFound, null parse to parseError, and a failed request to the server's operationCode.
     */
    public static void getUserLastTrailExam(OnUserLastTrailExamResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "pointcalculation/getuserlasttrialexam", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                if (baseResult.success) {
                    MUserLastTrialExamResult userLastTrialExamResult = MUserLastTrialExamResult.parse(baseResult.response);
                    if (userLastTrialExamResult != null) {
                        if (userLastTrialExamResult.isValid()) listener.onGetData(userLastTrialExamResult);
                        else listener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(baseResult.operationCode);
                }
            }
        });
    }

    /**
     * Passes the raw result through; parsing the popup content is left to the caller.
     */
    public static void getUserTargetChangePopup(String examId, String reportType, OnGetMBaseResultListener listener) {
        RequestParams p = new RequestParams();
        p.put("examId", examId);
        p.put("reportType", reportType);
        APIManager.frontEndApi(APIManager.POST, "pointcalculation/getusertargetchangepopup", p, listener);
    }

    public static void changeUserTargetStage(String pointTypeId, String examId, int newTargetStateType, String guidanceChoiceId, OnGetMBaseResultListener listener) {
        // A null choice id becomes an empty string, so the guidencechoiseid key is always present;
        // the other three values are posted as given.
        if (guidanceChoiceId == null) guidanceChoiceId = "";
        RequestParams p = new RequestParams();
        p.put("pointtypeid", pointTypeId);
        p.put("examId", examId);
        p.put("state", newTargetStateType);
        p.put("guidencechoiseid", guidanceChoiceId);
        APIManager.frontEndApi(APIManager.POST, "guidencetarget/changeusertargetstage", p, listener);
    }

    /**
     * Uses the raw response listener, so a failed request is reported as HTTPStatusCode.getByValue
     * of the HTTP status instead of an operation code. Any non-null parse goes to onGetData; there
     * is no isValid() check and no noItemFound case.
     */
    public static void getUserTargetState(OnUserTargetStateResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "pointcalculation/getusertargetstate", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String jsonResponse, int httpStatusCode) {
                if (success) {
                    MUserTargetStateResult userTargetStateResult = MUserTargetStateResult.parse(jsonResponse);
                    if (userTargetStateResult != null) {
                        listener.onGetData(userTargetStateResult);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(httpStatusCode));
                }
            }
        });
    }

    /**
     * Marks the last trial exam popup as seen for the given exam id and passes the result through.
     */
    public static void setUserLastTrailExamPopupIsSeen(String examId, OnGetMBaseResultListener listener) {
        RequestParams p = new RequestParams();
        p.put("examid", examId);
        APIManager.frontEndApi(APIManager.POST, "pointcalculation/setuserlasttrialexampopupisseen", p, listener);
    }

    /**
     * Caches the whole valid result under MSchoolListResult.class but gives the listener only its
     * schoolList field. The invalid, unparseable and failed cases report noItemFound, parseError
     * and operationCode and leave the cache untouched.
     */
    public static void getUserSchoolList( OnSchoolListResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "home/user/getuserschoollist", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                if (baseResult.success) {
                    MSchoolListResult schoolListResult = MSchoolListResult.parse(baseResult.response);
                    if (schoolListResult != null) {
                        if (schoolListResult.isValid()) {
                            CacheManager.getManager().putData(MSchoolListResult.class, schoolListResult);
                            listener.onGetData(schoolListResult.schoolList);
                        } else listener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(baseResult.operationCode);
                }
            }
        });
    }

    /**
     * The school id goes under schoolId with the isdefault flag, and the result is passed through.
     */
    public static void updateUserSchool(String schoolFK, boolean isDefault, OnGetMBaseResultListener listener) {
        RequestParams p = new RequestParams();
        p.put("schoolId", schoolFK);
        p.put("isdefault", isDefault);
        APIManager.frontEndApi(APIManager.POST, "home/user/updateuserschool", p, listener);
    }

    /**
     * Sent as a GET with the classroom number as a parameter, while most calls here POST.
     */
    public static void changeClassroom( int classRoom, OnGetMBaseResultListener listener) {
        RequestParams p = new RequestParams();
        p.put("classroom", classRoom);
        APIManager.frontEndApi(APIManager.GET, "home/user/changeclassroom", p, listener);
    }

    /**
     * Convenience overload that delegates with a null student id, so no userid parameter is sent.
     */
    public static void getExtraStudy( int eventType, OnStudyTimeListResultListener listener) {
        getExtraStudy(null, eventType, listener);
    }

    /**
     * eventType is sent under the key status, and userid only when a student id is given. The raw
     * JSON body is parsed directly, and failures are mapped from the HTTP status through
     * getByValue rather than from an MBaseResult.
     */
    public static void getExtraStudy(String studentId, int eventType, OnStudyTimeListResultListener listener) {
        RequestParams p = new RequestParams();
        p.put("status", eventType);
        if (studentId != null) p.put("userid", studentId);
        APIManager.frontEndApi(APIManager.POST, "studytime/getstudentstudytime", p, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String jsonResponse, int httpStatusCode) {
                if (success) {
                    MStudyTimeListResult studyTimeListResult = MStudyTimeListResult.parse(jsonResponse);
                    if (studyTimeListResult != null) {
                        if (studyTimeListResult.isValid()) listener.onGetData(studyTimeListResult);
                        else listener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(httpStatusCode));
                }
            }
        });
    }

    /**
     * Teacher counterpart of getExtraStudy: the status parameter and result handling are the same,
     * the endpoint differs, and there is no userid option.
     */
    public static void getTeacherStudy( int eventType, OnStudyTimeListResultListener listener) {
        RequestParams p = new RequestParams();
        p.put("status", eventType);
        APIManager.frontEndApi(APIManager.POST, "studytime/getteacherstudytime", p, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String jsonResponse, int httpStatusCode) {
                if (success) {
                    MStudyTimeListResult studyTimeListResult = MStudyTimeListResult.parse(jsonResponse);
                    if (studyTimeListResult != null) {
                        if (studyTimeListResult.isValid()) listener.onGetData(studyTimeListResult);
                        else listener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(httpStatusCode));
                }
            }
        });
    }

    /**
     * Goes through APIManager.KYSApi rather than frontEndApi. Results are handled as in
     * getTeacherStudy, with failure codes taken from the HTTP status.
     */
    public static void getPointTypes( OnPointTypeListResultListener listener) {
        APIManager.KYSApi(APIManager.POST, "student/getpointtypes", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String jsonResponse, int httpStatusCode) {
                if (success) {
                    MPointTypeListResult pointTypeListResult = MPointTypeListResult.parse(jsonResponse);
                    if (pointTypeListResult != null) {
                        if (pointTypeListResult.isValid()) listener.onGetData(pointTypeListResult);
                        else listener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(httpStatusCode));
                }
            }
        });
    }

    /**
     * Passes the full velmevex URL to connect, with the raw listener and a null last argument.
     */
    public static void getUserBundles( OnUserBundlesResultListener listener) {
        APIManager.connect(2, GlobalVariables.getVelmevexUrl() + "user/getuserbundles", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String jsonResponse, int httpStatusCode) {
                // Valid bundles go to onGetData; otherwise the listener gets noItemFound,
                // parseError, or the HTTP status mapped through getByValue.
                if (success) {
                    MUserBundles userBundles = MUserBundles.parse(jsonResponse);
                    if (userBundles != null) {
                        if (userBundles.isValid()) listener.onGetData(userBundles);
                        else listener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(httpStatusCode));
                }
            }
        }, null);
    }

    /**
     * Unlike getUserBundles, the raw-listener argument is null and the caller's MBaseResult
     * listener goes in the last argument, so the caller receives an MBaseResult rather than the
     * raw body.
     */
    public static void changeUserBundle( String bundleId, OnGetMBaseResultListener listener) {
        RequestParams p = new RequestParams();
        p.put("bundleid", bundleId);
        APIManager.connect(1, GlobalVariables.getVelmevexUrl() + "user/changeuserbundle", p, null, listener);
    }

    /**
     * Posts the new point type id under pointtypefk and gives the caller the raw response.
     */
    public static void changePointType( String pointTypeId, OnGetResponseListener l) {
        RequestParams p = new RequestParams();
        p.put("pointtypefk", pointTypeId);
        APIManager.frontEndApi(APIManager.POST, "home/user/updatestudentpointtype", p, l);
    }

    /**
     * Plain GET with no parameters; the caller's raw listener gets the body and status unparsed.
     */
    public static void storeRating( OnGetResponseListener l) {
        APIManager.frontEndApi(APIManager.GET, "student/storerating", null, l);
    }

    public static void saveStoreRating( boolean isLike, boolean isRating) {
        RequestParams p = new RequestParams();
        p.put("isLike", isLike ? "true" : "false");
        p.put("isRating", isRating ? "true" : "false");
        // Both flags are written into the path's query string as literal text, so isLike true and
        // isRating false give saveratingresult?isLike=true&isRating=false; the empty callback
        // drops the response.
        APIManager.frontEndApi(APIManager.POST, "student/saveratingresult?" + "isLike=" + (isLike ? "true" : "false") + "&isRating=" + (isRating ? "true" : "false"), null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String jsonResponse, int httpStatusCode) {
            }
        });
    }
}
