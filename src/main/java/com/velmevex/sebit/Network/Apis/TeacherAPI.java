/*
 * Wraps the teacher-facing HTTP endpoints in static methods. Each method packs its arguments into
 * RequestParams, picks one of APIManager's helpers (frontEndApi, examAPI, reportAPI or vCloudApi)
 * with a verb and a path, and supplies a callback. Read calls parse the body with a model's parse
 * method and give the caller's listener at most one outcome. That outcome is onGetData with the
 * model, parseError when parsing yields null, noItemFound when the model is empty or not valid, or
 * a failure status taken from the error code or the base result's operation code. Many successful
 * reads also store their result in the shared CacheManager, and the two shared-group reads
 * overwrite the teacher's default classroom in AppPrefManager. Write calls hand the caller's
 * OnGetMBaseResultListener straight to APIManager, and the class keeps no state of its own, so
 * calls do not depend on each other's order.
 */
package com.velmevex.sebit.Network.Apis;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.velmevex.sebit.Model.Course.MSectionCourseResult;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Exam.MExamGroupPerformanceResult;
import com.velmevex.sebit.Model.Favourite.MAssignedFavouriteListResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MFinishExamResult;
import com.velmevex.sebit.Model.MGetMeetingStudentsResult;
import com.velmevex.sebit.Model.MGetPastMeetingsResultKt;
import com.velmevex.sebit.Model.MPastMeetingsReportResult;
import com.velmevex.sebit.Model.Teacher.Exam.MExamTrailExamReportUserListResult;
import com.velmevex.sebit.Model.Teacher.Exam.MSeenExamListResult;
import com.velmevex.sebit.Model.Teacher.Exam.MUserTrialExamResult;
import com.velmevex.sebit.Model.Teacher.MGroupStudentSelection;
import com.velmevex.sebit.Model.Teacher.MGroupsOfTeacherSpecific;
import com.velmevex.sebit.Model.Teacher.MLiveLessonListResult;
import com.velmevex.sebit.Model.Teacher.MLiveLessonListResultKt;
import com.velmevex.sebit.Model.Teacher.MNewFavouriteContent;
import com.velmevex.sebit.Model.Teacher.MPointTypeListResult;
import com.velmevex.sebit.Model.Teacher.MSharedGroup;
import com.velmevex.sebit.Model.Teacher.MStudent;
import com.velmevex.sebit.Model.Teacher.MStudentProfileResult;
import com.velmevex.sebit.Model.Teacher.MStudyTimeListResult;
import com.velmevex.sebit.Model.Teacher.MTeacher;
import com.velmevex.sebit.Model.Teacher.MTeacherClassResult;
import com.velmevex.sebit.Model.Teacher.MTeacherExamStatsResult;
import com.velmevex.sebit.Model.Teacher.MUserReportModelListResult;
import com.velmevex.sebit.Model.Teacher.MUserStudyTimeList;
import com.velmevex.sebit.Model.Teacher.MUserStudyTimeListResult;
import com.velmevex.sebit.Model.Teacher.Report.MGroupCompetencyReportByPointTypeResult;
import com.velmevex.sebit.Model.Teacher.Report.MGroupReportPointType;
import com.velmevex.sebit.Model.Teacher.Report.MSingleGroupCompetencyReportResult;
import com.velmevex.sebit.Model.Teacher.Report.MTeacherNodeListResponse;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoContentResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnSectionCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamGroupPerformanceResult;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnFinishExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnGetMeetingStudentsResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnGetPastMeetingsResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnExamTrailExamReportUserListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnGroupCompetencyReportByPointTypeResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnLiveLessonsListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnPointTypeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSeenExamListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnSingleGroupCompetencyReportResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudentProfileResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudentTrialExamDetailListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnStudyTimeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTeacherExamStatsResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTeacherListListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTeacherNodeListResponseListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnTrialExamLessonBasedReportResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnUserReportModelListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnUserStudyTimeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnUsersOfSharedGroupResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.User.OnAssignedFavouriteListSetListener;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;

import java.util.ArrayList;

/**
 * Declares no fields and only static methods, so callers never create an instance and no call
 * relies on an earlier one.
 */
public class TeacherAPI {

    /**
     * Loads the shared groups for the current teacher. A null parse becomes parseError, an empty
     * list becomes noItemFound, and only a non-empty list is cached, sets the default classroom
     * and reaches onGetData. The listener is called without a null check, so it must be non-null.
     */
    public static void getSharedGroups(final OnSharedGroupResultListener listener) {
        // No RequestParams are built for this call; null is passed in their place.
        APIManager.frontEndApi(APIManager.POST, "home/school/getsharedgroups", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    ArrayList<MSharedGroup> sharedGroups = MSharedGroup.parseArray(response);
                    // parseArray returns null when the body could not be turned into a list. That
                    // case is kept apart from an empty list, so callers can tell a bad body from a
                    // school with no groups.
                    if (sharedGroups == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    // The size check also guards sharedGroups.get(0) below. With an empty list
                    // that call would throw IndexOutOfBoundsException, so the cache write and the
                    // preference update must stay inside this branch.
                    if (sharedGroups.size() > 0) {
                        // The cache write and the default-classroom update both run before
                        // onGetData, so code run from the listener already sees them. The first
                        // group decides the default: with groups [A, B] the classroom of A is
                        // stored, so the server's ordering chooses it.
                        CacheManager.getManager().putData(MSharedGroup.class, sharedGroups);
                        AppPrefManager.setTeacherDefaultClassroom(sharedGroups.get(0).classroom);
                        listener.onGetData(sharedGroups);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    // getByValue turns the raw integer error code from APIManager into the
                    // HTTPStatusCode that every listener in this class receives.
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Fetches the teacher's classes. Unlike getSharedGroups, it parses a wrapper result and checks
     * isValid instead of a list size. Every listener call is guarded, so the request may be made
     * with a null listener and the list is still cached.
     */
    public static void getTeacherClass(final OnSharedGroupResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "home/group/getteacherclass", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MTeacherClassResult result = MTeacherClassResult.parse(response);
                    if (result == null) {
                        // Each listener call in this method checks for null separately, so the
                        // parse, cache and error paths all run without throwing when no listener
                        // was given.
                        if (listener != null) listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    // isValid is the model's own rule for a usable result. When it fails, the body
                    // did parse, but the answer is reported like an empty one with noItemFound.
                    if (result.isValid()) {
                        // The list is cached under a plain string key rather than a class object.
                        // This entry is therefore separate from getStudyLocations, which stores
                        // its sharedGroups list under MTeacherClassResult.class with the key
                        // Locations. Readers must use the same string to find it.
                        CacheManager.getManager().putData("MTeacherClassResult", result.sharedGroups);
                        if (listener != null) listener.onGetData(result.sharedGroups);
                    } else {
                        if (listener != null) listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    if (listener != null) listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Follows the same flow as getTeacherClass for the teacher's own groups. The listener may be
     * null, isValid chooses between onGetData and noItemFound, and groupList is cached under a
     * string key before delivery.
     */
    public static void getGroupsOfTeacherSpecific(final OnSharedGroupResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "home/group/getgroupsofteacherspecific", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MGroupsOfTeacherSpecific result = MGroupsOfTeacherSpecific.parse(response);
                    if (result == null) {
                        if (listener != null) listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        CacheManager.getManager().putData("MGroupsOfTeacherSpecific", result.groupList);
                        if (listener != null) listener.onGetData(result.groupList);
                    } else {
                        if (listener != null) listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    if (listener != null) listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Loads the students of one group. sharedGroup must be non-null because its id is read while
     * the request is built, before anything is sent. schoolGroup chooses the endpoint: true calls
     * getusersofsharedgroup and false calls getusersofgroup. Both receive the same groupid
     * parameter, and their bodies go through the same MStudent parser.
     */
    public static void getUsersOfSharedGroup(final MSharedGroup sharedGroup, final OnUsersOfSharedGroupResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("groupid", sharedGroup.id);
        APIManager.frontEndApi(APIManager.GET, sharedGroup.schoolGroup ? "home/school/getusersofsharedgroup" : "home/school/getusersofgroup", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    ArrayList<MStudent> students = MStudent.parse(response);
                    if (students == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    // An empty student list returns early with noItemFound. The cache therefore
                    // never receives an empty list from this method, and onGetData always gets at
                    // least one student.
                    if (students.size() == 0) {
                        listener.onFail(HTTPStatusCode.noItemFound);
                        return;
                    }

                    // The group id is passed as the cache key, so each group's students are stored
                    // as a separate entry under MStudent.class.
                    CacheManager.getManager().putData(MStudent.class, sharedGroup.id, students);
                    listener.onGetData(students);
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Creates a teacher group from a name and a list of user ids. The ids are joined with commas,
     * so [u1, u2, u3] is sent as u1,u2,u3 and an empty list as an empty string. description is
     * sent empty and isgenerated false on every call. The caller's listener receives the base
     * result without any parsing here.
     */
    public static void addTeacherGroup(String name, ArrayList<String> users, final OnGetMBaseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("description", "");
        params.put("isgenerated", false);
        params.put("userids", TextUtils.join(",", users));
        APIManager.frontEndApi(APIManager.GET, "home/group/addteachergroup", params, listener);
    }

    /**
     * Deletes a teacher group by id with a GET. The outcome goes straight to the caller's
     * listener, and this method touches no cache.
     */
    public static void deleteTeacherGroup(String sharedGroupId, final OnGetMBaseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("groupid", sharedGroupId);
        APIManager.frontEndApi(APIManager.GET, "home/group/deleteteachergroup", params, listener);
    }

    /**
     * Uses APIManager's examAPI helper rather than frontEndApi. The exam id is sent under the
     * plain name id, and the result reaches the listener unchanged.
     */
    public static void deleteTeacherExam(String examId, final OnGetMBaseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("id", examId);
        APIManager.examAPI(APIManager.GET, "home/exam/deleteexambyid", params, listener);
    }


    /**
     * Loads one student's profile. The callback is an OnGetMBaseResultListener, so success flag,
     * body and failure code arrive bundled in an MBaseResult. On failure its operationCode is
     * passed on as is rather than mapped through getByValue. All listener calls are guarded, so a
     * null listener just discards the result.
     */
    public static void getStudentProfile(String userId, final OnStudentProfileResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        APIManager.frontEndApi(APIManager.POST, "profile/student", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                if (baseResult.success) {
                    MStudentProfileResult result = MStudentProfileResult.parse(baseResult.response);
                    if (result == null) {
                        if (listener != null) listener.onFail(HTTPStatusCode.parseError);
                    } else if (result.isValid()) {
                        if (listener != null) listener.onGetData(result);
                    } else {
                        if (listener != null) listener.onFail(HTTPStatusCode.noItemFound);
                    }
                } else {
                    if (listener != null) listener.onFail(baseResult.operationCode);
                }
            }
        });
    }


    /**
     * Lists favourite-list assignments with a fixed sort on createdate in descending order, newest
     * first. Nothing is cached: a null parse gives parseError and an invalid result gives
     * noItemFound.
     */
    public static void getAssignedFavouriteListSet(final OnAssignedFavouriteListSetListener listener) {
        RequestParams params = new RequestParams();
        params.put("sortField", "createdate");
        params.put("sortType", "desc");
        APIManager.frontEndApi(APIManager.POST, "home/teachertools/getAssignedFavouriteListSet", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MAssignedFavouriteListResult result = MAssignedFavouriteListResult.parse(response);
                    if (result == null) {
                        if (listener != null) listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        if (listener != null) listener.onGetData(result);
                    } else {
                        if (listener != null) listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    if (listener != null) listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Same request and handling as getAssignedFavouriteListSet, narrowed to one teacher through
     * ownerid. Both methods share the result model, the listener type and the createdate
     * descending sort.
     */
    public static void getFavouriteListAssignmentSetOfTeacher(String teacherId, final OnAssignedFavouriteListSetListener listener) {
        RequestParams params = new RequestParams();
        params.put("sortField", "createdate");
        params.put("sortType", "desc");
        params.put("ownerid", teacherId);
        APIManager.frontEndApi(APIManager.POST, "home/teachertools/getfavouritelistassignmentsetofteacher", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MAssignedFavouriteListResult result = MAssignedFavouriteListResult.parse(response);
                    if (result == null) {
                        if (listener != null) listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        if (listener != null) listener.onGetData(result);
                    } else {
                        if (listener != null) listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    if (listener != null) listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Moves an assignment's start and end. The long values are put into RequestParams directly as
     * longs. assignModulePageByContents and saveNewStudyTime convert their dates to strings with
     * String.valueOf first.
     */
    public static void updateDatesOfAssignedFavouriteList(String assignmentId, long startDate, long endDate, final OnGetMBaseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("assignmentId", assignmentId);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        APIManager.frontEndApi(APIManager.POST, "home/teachertools/updateDatesOfAssignedFavouriteList", params, listener);
    }

    /**
     * Cancels an assignment by id with a GET. The base result goes to the caller's listener
     * unchanged.
     */
    public static void cancelAssignedFavouriteList(String assignmentId, final OnGetMBaseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("assignmentId", assignmentId);
        APIManager.frontEndApi(APIManager.GET, "home/teachertools/cancelAssignedFavouriteList", params, listener);
    }


    /**
     * Fetches each student's homework report for one group. examId is sent as homeworkid and
     * userId as ownerid. Only page 0 is asked for, with a page size of 1000 and sorted by name
     * ascending, and no further pages are requested. The listener is called without a null check,
     * so it is required.
     */
    public static void getHomeworkReportOfTheStudents(String userId, String groupId, String examId,
                                                      final OnUserReportModelListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("groupid", groupId);
        params.put("homeworkid", examId);
        params.put("ownerid", userId);
        params.put("pageNumber", 0);
        params.put("pageSize", 1000);
        params.put("sortField", "name");
        params.put("sortType", "asc");
        APIManager.reportAPI(APIManager.POST, "home/school/gethomeworreportofthestudents", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MUserReportModelListResult result = MUserReportModelListResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Lists upcoming live lessons through vCloudApi, sending types 2 and a page size of 300 in one
     * request. The model comes from the Kotlin top-level parse function. Emptiness is judged by
     * the size of getEntities rather than an isValid method.
     */
    public static void getUpcomingLiveLessons(final OnLiveLessonsListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("types", 2);
        params.put("pagesize", 300);
        APIManager.vCloudApi(APIManager.GET, "LiveLessonViewService/upcoming", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MLiveLessonListResult result = MLiveLessonListResultKt.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    // Only the entity count decides the outcome. A body that parses into zero
                    // entities is still reported as noItemFound.
                    if (result.getEntities().size() > 0) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });

    }

    /**
     * Identical to getUpcomingLiveLessons except for the past path. The two share their
     * parameters, their model and their rule that zero entities means noItemFound.
     */
    public static void getPastLiveLessons(final OnLiveLessonsListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("types", 2);
        params.put("pagesize", 300);
        APIManager.vCloudApi(APIManager.GET, "LiveLessonViewService/past", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MLiveLessonListResult result = MLiveLessonListResultKt.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.getEntities().size() > 0) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });

    }


    /**
     * Lists past meetings for reporting, sending a page size of 300. The meeting list is checked
     * for null before its size is read, so a missing list and an empty one both end in
     * noItemFound. Only a non-empty list reaches onGetData.
     */
    public static void getPastMeetingReport(final OnGetPastMeetingsResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("pagesize", 300);
        APIManager.vCloudApi(APIManager.GET, "LiveLessonWeb/report/getpastmeetings", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MPastMeetingsReportResult result = MGetPastMeetingsResultKt.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.getMeetingLessonList() != null && result.getMeetingLessonList().size() > 0) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Loads the per-student status list for one meeting. The same null-then-size check as in
     * getPastMeetingReport applies to the student status list, and the result is not cached.
     */
    public static void getMeetingStudentsReport(String meetingId, final OnGetMeetingStudentsResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("meetingid", meetingId);
        params.put("pagesize", 300);
        APIManager.vCloudApi(APIManager.GET, "LiveLessonWeb/report/getmeetingstudents", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MGetMeetingStudentsResult result = MGetMeetingStudentsResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.getStudentMeetingStatusInfoList() != null && result.getStudentMeetingStatusInfoList().size() > 0) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Loads the teacher's study times split by the flag. isPassed true sends status 1 and false
     * sends status 0, each as a string. The request is a GET, while getStudyTimesInSchool sends
     * the same status parameter by POST and parses into the same model.
     */
    public static void getTeacherStudyTime(boolean isPassed, final OnStudyTimeListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("status", isPassed ? "1" : "0");
        APIManager.frontEndApi(APIManager.GET, "studytime/getteacherstudytime", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MStudyTimeListResult result = MStudyTimeListResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * School-wide counterpart of getTeacherStudyTime, with the same status mapping and the same
     * result rules. Neither method caches its result.
     */
    public static void getStudyTimesInSchool(boolean isPassed, final OnStudyTimeListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("status", isPassed ? "1" : "0");
        APIManager.frontEndApi(APIManager.POST, "studytime/getstudytimesinschool", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MStudyTimeListResult result = MStudyTimeListResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Loads the attendees of one study time by id. A null parse gives parseError, an invalid
     * result gives noItemFound, and nothing is cached.
     */
    public static void getStudyTimeAttendees(String studyTimeId, final OnUserStudyTimeListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("studytimeid", studyTimeId);
        APIManager.frontEndApi(APIManager.POST, "studytime/getstudytimeattendees", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MUserStudyTimeListResult result = MUserStudyTimeListResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Sends attendance for many entries in one request. Each entry contributes the JSON from its
     * getJsonForAttendance, in list order, and the whole array is serialized into the single
     * jsondata string. An empty list sends [], and a null list throws in the loop before any
     * request is made.
     */
    public static void saveAttendance(ArrayList<MUserStudyTimeList> studyTimeLists, final OnGetMBaseResultListener listener) {
        JsonArray jsonArray = new JsonArray();
        for (MUserStudyTimeList studyTimeList : studyTimeLists) {
            jsonArray.add(studyTimeList.getJsonForAttendance());
        }

        RequestParams params = new RequestParams();
        params.put("jsondata", jsonArray.toString());
        APIManager.frontEndApi(APIManager.POST, "studytime/setattendance", params, listener);
    }

    /**
     * Loads the school's teachers. A non-empty list is cached under MTeacher.class before
     * onGetData. An empty list yields noItemFound, and this method then writes nothing to the
     * cache.
     */
    public static void getTeachers(final OnTeacherListListener listener) {
        APIManager.frontEndApi(APIManager.POST, "home/school/getteachers", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    ArrayList<MTeacher> teachers = MTeacher.parse(response);
                    if (teachers == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (teachers.size() > 0) {
                        CacheManager.getManager().putData(MTeacher.class, teachers);
                        listener.onGetData(teachers);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Loads the child nodes of a course node through examAPI. The result is cached under
     * MCourseInfoResult.class with parentId as the key. getTeacherCourseInfo stores the same class
     * under a concatenated key.
     */
    public static void getCourseNodeByParent(final String parentId, final OnCourseInfoResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("parentid", parentId);
        APIManager.examAPI(APIManager.POST, "home/node/getbyparent", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MCourseInfoResult result = MCourseInfoResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        CacheManager.getManager().putData(MCourseInfoResult.class, parentId, result);
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Loads a course's contents. Both originId and courseId are sent, as originid and subjectid,
     * but only courseId becomes the cache key. Two calls that differ only in originId therefore
     * write under the same cache key.
     */
    public static void getCourseContents(String originId, String courseId, final OnCourseInfoContentResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("originid", originId);
        params.put("subjectid", courseId);
        APIManager.frontEndApi(APIManager.POST, "teacher/getcontents", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MCourseInfoContentResult result = MCourseInfoContentResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        CacheManager.getManager().putData(MCourseInfoContentResult.class, courseId, result);
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Assigns content pages to selected students as homework in a single POST. content supplies
     * the course name, the generateExam flag, its content JSON, the sub-subject id and the
     * sub-subject id list. groupStudentSelection supplies the student ids. The result is passed to
     * the caller's listener without parsing.
     */
    public static void assignModulePageByContents(MNewFavouriteContent content, MGroupStudentSelection groupStudentSelection,
                                                  String assignName, long startDate, long endDate, String assignmentNote, String fileRootId,
                                                  boolean canComplete, final OnGetMBaseResultListener listener) {

        RequestParams params = new RequestParams();
        // Dates are converted to decimal strings, so a value of 42 is sent as the text 42.
        // updateDatesOfAssignedFavouriteList puts its longs in without this step.
        params.put("startdate", String.valueOf(startDate));
        params.put("enddate", String.valueOf(endDate));
        params.put("homeworkname", assignName);
        params.put("assignmentnote", assignmentNote);
        // The group name is the assignment name followed by a fixed suffix. It changes whenever
        // assignName does, and callers cannot set it separately.
        params.put("groupname", assignName + " \u00f6dev grup");
        params.put("coursename", content.coursename);
        params.put("generateexam", content.generateExam);
        // The content JSON and the sub-subject id list come from the content object's own helpers,
        // so their format is set there rather than in this method.
        params.put("contents", content.getContentJson());
        params.put("subjectid", content.courseSubSubjectID);
        params.put("subsubjectidlist", content.getSubSubjectIdList());
        params.put("sendingpageid", fileRootId);
        params.put("studentidlist", groupStudentSelection.getStudentIdList());
        // groupids is always sent empty. From this method, only studentidlist carries the chosen
        // recipients.
        params.put("groupids", "");
        params.put("isCanCompleteLate", canComplete);
        APIManager.frontEndApi(APIManager.POST, "home/teachertools/assignmodulepagebycontents", params, listener);
    }

    /**
     * Deletes one study time by id. The base result goes to the caller's listener unchanged.
     */
    public static void deleteStudyTime(String studyTimeId, final OnGetMBaseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("studytimeid", studyTimeId);
        APIManager.frontEndApi(APIManager.POST, "studytime/deletestudytime", params, listener);
    }

    /**
     * Creates or updates a study time with one shared parameter set. studyTimeId decides both the
     * studytimeid value and the endpoint: null sends an empty string and posts to savenew, while
     * any other value is sent as is and posts to update. content and groupStudentSelection must be
     * non-null, because both are read while the request is built.
     */
    public static void saveNewStudyTime(String studyTimeId,
                                        MNewFavouriteContent content, MGroupStudentSelection groupStudentSelection,
                                        String studyTimeName, String description,
                                        String locationName, String locationId,
                                        long startDate, long endDate,
                                        String fileRootId,
                                        boolean saveGroup,
                                        String groupName,
                                        String teacherId,
                                        String studyTimeType,
                                        final OnGetMBaseResultListener listener) {

        RequestParams params = new RequestParams();
        params.put("startdate", String.valueOf(startDate));
        params.put("enddate", String.valueOf(endDate));
        params.put("title", studyTimeName);
        params.put("description", description);
        params.put("location", locationName);
        params.put("locationid", locationId);
        params.put("sendingpageid", fileRootId);
        if (studyTimeId != null) {
            params.put("studytimeid", studyTimeId);
        } else {
            params.put("studytimeid", "");
        }
        params.put("currnodeid", content.courseSubSubjectID);
        params.put("userids", groupStudentSelection.getStudentIdList());
        // The student id list and the shared group id list are both taken from the same selection
        // object, so they describe one choice of recipients.
        params.put("sharedgroupidlist", groupStudentSelection.sharedGroupIdList());
        params.put("teacherid", teacherId);
        params.put("type", studyTimeType);
        // The competency list is the same fixed comma-separated string on every call; no argument
        // changes it.
        params.put("competencylist", "0,1,2,3,4");
        // groupName is sent whether saveGroup is true or false; only the flag tells the two cases
        // apart.
        params.put("savegroup", saveGroup);
        params.put("groupname", groupName);

        // An existing study time is updated, otherwise a new one is created
        if (studyTimeId != null) {
            APIManager.frontEndApi(APIManager.POST, "studytime/update", params, listener);
        } else {
            APIManager.frontEndApi(APIManager.POST, "studytime/savenew", params, listener);
        }

    }

    /**
     * Loads study locations by parsing the body with MTeacherClassResult and delivering its
     * sharedGroups list. A null listener is allowed, since every listener call is guarded.
     */
    public static void getStudyLocations(final OnSharedGroupResultListener listener) {
        APIManager.frontEndApi(APIManager.POST, "studytime/getlocations", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MTeacherClassResult result = MTeacherClassResult.parse(response);
                    if (result == null) {
                        if (listener != null) listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        // The cache entry uses the MTeacherClassResult class plus the key
                        // Locations. It does not collide with getTeacherClass, which stores its
                        // list under a plain string key.
                        CacheManager.getManager().putData(MTeacherClassResult.class, "Locations", result.sharedGroups);
                        if (listener != null) listener.onGetData(result.sharedGroups);
                    } else {
                        if (listener != null) listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    if (listener != null) listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Loads how every group performed on one exam through reportAPI. examid is the only parameter,
     * nothing is cached, and the listener is called without a null check.
     */
    public static void getExamGroupPerformanceReport(String examId, final OnExamGroupPerformanceResult listener) {
        RequestParams params = new RequestParams();
        params.put("examid", examId);
        APIManager.reportAPI(APIManager.POST, "teacher/report/examallgroupperformancereport", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MExamGroupPerformanceResult result = MExamGroupPerformanceResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Loads per-student performance on one exam within one group. The body is parsed into the same
     * list model as getHomeworkReportOfTheStudents.
     */
    public static void getExamPerformanceReport(String examId, String groupId,
                                                final OnUserReportModelListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examid", examId);
        params.put("groupid", groupId);
        APIManager.reportAPI(APIManager.POST, "teacher/report/examperformancereport", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MUserReportModelListResult result = MUserReportModelListResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Loads one student's results for an exam application through examAPI, parsed as an
     * MFinishExamResult. The callback uses MBaseResult, so a failed request reports its
     * operationCode directly. A successful one still passes through the null and isValid checks.
     */
    public static void getStudentPerformance(String applicationId, String userId, String examId,
                                             final OnFinishExamResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examid", examId);
        params.put("applicationid", applicationId);
        params.put("studentid", userId);

        APIManager.examAPI(APIManager.POST, "home/exam/performance/getstudentperformance", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                if (baseResult.success) {
                    MFinishExamResult result = MFinishExamResult.parse(baseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(baseResult.operationCode);
                }
            }
        });
    }


    /**
     * Loads trial exam details for one student, sent as studentid. The result is not cached.
     */
    public static void getStudentTrialExamDetail(String userId, final OnStudentTrialExamDetailListener listener) {
        RequestParams params = new RequestParams();
        params.put("studentid", userId);

        APIManager.reportAPI(APIManager.POST, "teacher/report/getstudenttrialexamdetail", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MUserTrialExamResult result = MUserTrialExamResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Builds a competency report across all groups for one node and one point type. currId is sent
     * as nodeid here, while getSingleGroupsCompetencyReport sends its currId under currid.
     */
    public static void getAllGroupsCompetencyReport(String currId, String pointTypeId, final OnGroupCompetencyReportByPointTypeResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("nodeid", currId);
        params.put("pointtypeid", pointTypeId);
        APIManager.reportAPI(APIManager.POST, "teacher/report/getallgroupscompetencyreport", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MGroupCompetencyReportByPointTypeResult result = MGroupCompetencyReportByPointTypeResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Uses the same report model and listener as getAllGroupsCompetencyReport, but sends only the
     * node and no point type.
     */
    public static void getGroupsCompetencyReportByPointType(String currId, final OnGroupCompetencyReportByPointTypeResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("nodeid", currId);
        APIManager.reportAPI(APIManager.POST, "teacher/report/getgroupscompetencyreportbypointype", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MGroupCompetencyReportByPointTypeResult result = MGroupCompetencyReportByPointTypeResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Builds a competency report for one node and one group. The group id is sent as
     * sharedgroupid, and the body is parsed into a single-group model of its own.
     */
    public static void getSingleGroupsCompetencyReport(String currId, String activeSharedGroupId,
                                                       final OnSingleGroupCompetencyReportResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("currid", currId);
        params.put("sharedgroupid", activeSharedGroupId);
        APIManager.reportAPI(APIManager.POST, "teacher/report/getsinglegroupscompetencyreport", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MSingleGroupCompetencyReportResult result = MSingleGroupCompetencyReportResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }

    /**
     * Lists trial exams already seen, through examAPI as a GET. An empty RequestParams object is
     * passed rather than null. A valid result is cached under MSeenExamListResult.class alone,
     * with no extra key.
     */
    public static void getSeenTrialExams(final OnSeenExamListResultListener listener) {
        RequestParams params = new RequestParams();
        APIManager.examAPI(APIManager.GET, "home/exam/search/getseentrialexams", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MSeenExamListResult result = MSeenExamListResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        CacheManager.getManager().putData(MSeenExamListResult.class, result);
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Loads point types for an exam type. The cache key joins examType and examTypeId with no
     * separator, so type A with id 12 gives A12. getPointTypeByCourse stores the same class under
     * a course-name key.
     */
    public static void getPointTypeByPointName(final String examType, final String examTypeId, final OnPointTypeListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examtype", examType);
        params.put("examtypeid", examTypeId);
        APIManager.frontEndApi(APIManager.POST, "pointcalculation/pointtypebypointname", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MPointTypeListResult result = MPointTypeListResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        CacheManager.getManager().putData(MPointTypeListResult.class, examType + examTypeId, result);
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Builds a point-based trial exam report for one group. Argument names and wire names differ:
     * competencyType goes out as pointtypeid and competencyTypeId as examid, while examTypeId and
     * examType keep their own names. achievementpoint is always true, xapicategory is always
     * report, and nothing is cached.
     */
    public static void getPointBasedTrialExamReport(String competencyType, String competencyTypeId,
                                                    String examTypeId, String examType,
                                                    String sharedGroupId,
                                                    final OnExamTrailExamReportUserListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("pointtypeid", competencyType);
        params.put("examid", competencyTypeId);
        params.put("examtypeid", examTypeId);
        params.put("sharedgroupid", sharedGroupId);
        params.put("achievementpoint", true);
        params.put("examtype", examType);
        params.put("xapicategory", "report");
        APIManager.reportAPI(APIManager.POST, "teacher/report/getpointbasedtrialexamreport", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, final int errorCode) {
                if (success) {
                    MExamTrailExamReportUserListResult result = MExamTrailExamReportUserListResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    public static void getExamPackage(final String examType, final String sectionCourseId, final OnSectionCourseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examtype", examType);
        params.put("examtypeid", sectionCourseId);
        // The first argument to frontEndApi is the literal 1, where the sibling calls pass
        // APIManager.GET or APIManager.POST. The callback is an MBaseResult listener, so failures
        // report operationCode rather than a mapped error code.
        APIManager.frontEndApi(1, "course/getexampackage", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult baseResult) {
                if (baseResult.success) {
                    MSectionCourseResult result = MSectionCourseResult.parse(baseResult.response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        // The cache key is examType followed by sectionCourseId, so B and 7 give
                        // B7. getExamCourse stores the same class keyed by the section course id
                        // alone, which keeps the two entries apart as long as examType is not
                        // empty.
                        CacheManager.getManager().putData(MSectionCourseResult.class, examType + sectionCourseId, result);
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(baseResult.operationCode);
                }
            }
        });
    }


    /**
     * Loads a section course, parsed as an MSectionCourseResult and cached under that class with
     * sectionCourseId as the only key.
     */
    public static void getExamCourse(final String sectionCourseId, final OnSectionCourseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("sectioncourseid", sectionCourseId);
        APIManager.frontEndApi(APIManager.POST, "course/getexamcourse", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MSectionCourseResult result = MSectionCourseResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        CacheManager.getManager().putData(MSectionCourseResult.class, sectionCourseId, result);
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Builds a lesson-based trial exam report for a section course. packageId is sent as examid
     * and packageType as examtype. The body is parsed as MGroupReportPointType and not cached.
     */
    public static void getLessonBasedTrialExamReport(String sectionCourseId, String packageType, String packageId,
                                                     final OnTrialExamLessonBasedReportResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("sectioncourseid", sectionCourseId);
        params.put("examid", packageId);
        params.put("examtype", packageType);
        APIManager.reportAPI(APIManager.POST, "teacher/report/getlessonbasedtrialexamreport", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MGroupReportPointType result = MGroupReportPointType.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Loads the point types available for a course. A valid result is cached under
     * MPointTypeListResult.class, keyed by the course name.
     */
    public static void getPointTypeByCourse(final String courseName, final OnPointTypeListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("coursename", courseName);
        APIManager.frontEndApi(APIManager.POST, "course/getpointtypebycourse", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MPointTypeListResult result = MPointTypeListResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        CacheManager.getManager().putData(MPointTypeListResult.class, courseName, result);
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Loads shared groups for a point type by GET. Handling mirrors getSharedGroups: an empty list
     * gives noItemFound, and otherwise the list is cached, here keyed by pointTypeId. The default
     * classroom preference is then set to the first group's classroom before onGetData, so either
     * method can change it.
     */
    public static void getSharedGroupByPointType(final String pointTypeId, final OnSharedGroupResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("pointtypeid", pointTypeId);
        APIManager.frontEndApi(APIManager.GET, "course/getsharedgroupbypointtype", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    ArrayList<MSharedGroup> sharedGroups = MSharedGroup.parseArray(response);
                    if (sharedGroups == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (sharedGroups.size() > 0) {
                        CacheManager.getManager().putData(MSharedGroup.class, pointTypeId, sharedGroups);
                        AppPrefManager.setTeacherDefaultClassroom(sharedGroups.get(0).classroom);
                        listener.onGetData(sharedGroups);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Loads teacher node lists. isRoot goes out as mainpage, competencyTypeId as pointtypeid and
     * activeNodeId as currid, with classroom sent as an int. The result is delivered but not
     * cached. getNodeListWithPerformance parses the same model and does cache it.
     */
    public static void getNodeListTeacher(boolean isRoot, String competencyTypeId,
                                          String sharedGroupId, String activeNodeId,
                                          int classroom,
                                          final OnTeacherNodeListResponseListener listener) {
        RequestParams params = new RequestParams();
        params.put("mainpage", isRoot);
        params.put("pointtypeid", competencyTypeId);
        params.put("sharedgroupid", sharedGroupId);
        params.put("currid", activeNodeId);
        params.put("classroom", classroom);
        APIManager.frontEndApi(APIManager.POST, "course/getnodelistteacher", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MTeacherNodeListResponse result = MTeacherNodeListResponse.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Loads nodes with performance data through examAPI. teacherId is sent as course and
     * activeSharedGroupCode as classroom. The cache key joins all four arguments as text, so
     * userId u1, teacherId t2, code 9 and true give u1t29true. Changing any one argument reads and
     * writes a different entry.
     */
    public static void getNodeListWithPerformance(final String userId, final String teacherId,
                                                  final int activeSharedGroupCode, final boolean isBooksOrExamMainPage,
                                                  final OnTeacherNodeListResponseListener listener) {
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("course", teacherId);
        params.put("classroom", activeSharedGroupCode);
        params.put("withcountrypercentage", isBooksOrExamMainPage);
        APIManager.examAPI(APIManager.POST, "home/exam/search/getnodelistwithperformance", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MTeacherNodeListResponse result = MTeacherNodeListResponse.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        CacheManager.getManager().putData(MTeacherNodeListResponse.class,
                                userId + teacherId + activeSharedGroupCode + isBooksOrExamMainPage, result);
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Loads course info for a class and point type, with courseName sent as classid. The cache key
     * joins courseName, competencyTypeId and the long code, so math, 3 and 12 give math312.
     * getCourseNodeByParent uses the same cache class with parentId as its key.
     */
    public static void getTeacherCourseInfo(final String courseName, final String competencyTypeId,
                                            final long activeSharedGroupCode,
                                            final OnCourseInfoResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("classid", courseName);
        params.put("pointtypeid", competencyTypeId);
        params.put("classroom", activeSharedGroupCode);
        APIManager.frontEndApi(APIManager.POST, "teacher/courseinfo", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MCourseInfoResult result = MCourseInfoResult.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        CacheManager.getManager().putData(MCourseInfoResult.class, courseName + competencyTypeId + activeSharedGroupCode, result);
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


    /**
     * Loads exam statistics for one student and node by GET, using the underscore parameter names
     * user_id and node_id. Parsing goes through the Kotlin companion object. A valid result is
     * cached under userId joined with nodeId, so u1 and n5 give u1n5.
     */
    public static void getExamStatInfo(final String userId, final String nodeId, final OnTeacherExamStatsResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("node_id", nodeId);
        APIManager.frontEndApi(APIManager.GET, "statistics/student/examstats", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean success, String response, int errorCode) {
                if (success) {
                    MTeacherExamStatsResult result = MTeacherExamStatsResult.Companion.parse(response);
                    if (result == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                        return;
                    }

                    if (result.isValid()) {
                        CacheManager.getManager().putData(MTeacherExamStatsResult.class, userId + nodeId, result);
                        listener.onGetData(result);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(errorCode));
                }
            }
        });
    }


}
