/*
 * Wraps the app's course, study-plan, strategy, review, content, progress and live-study HTTP
 * calls as static methods. Each method builds a RequestParams bundle, picks a backend through
 * APIManager (frontEndApi, contentAPI or vCloudApi) and hands over a response callback. Read calls
 * parse the response into a model, check it and report to a typed listener; write calls pass the
 * caller's OnGetMBaseResultListener straight through. A few methods also touch shared state: they
 * put or remove CacheManager entries, or set LessonFragmentV1.reloadData.
 */
package com.velmevex.sebit.Network.Apis;

import com.google.gson.JsonObject;
import com.velmevex.sebit.Controller.Student.Lesson.LessonFragmentV1;
import com.velmevex.sebit.Model.Course.MSectionCourseResult;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.Model.Favourite.MFavouriteListResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MCourseByReviewListResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MCourseResult;
import com.velmevex.sebit.Model.MCourseStrategiesResult;
import com.velmevex.sebit.Model.MCurrReviewCountMapListResult;
import com.velmevex.sebit.Model.MCurrReviewListResult;
import com.velmevex.sebit.Model.MDashboardStatResult;
import com.velmevex.sebit.Model.MMeetingDetailResult;
import com.velmevex.sebit.Model.MPageSectionResult;
import com.velmevex.sebit.Model.MPassPastSubjectsInfoResult;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Model.MStudentTimeTableListItem;
import com.velmevex.sebit.Model.MStudentTimeTableListResult;
import com.velmevex.sebit.Model.MStudyPlanCourseResult;
import com.velmevex.sebit.Model.MSuggestStrategyResult;
import com.velmevex.sebit.Model.Teacher.MLiveLessonListResult;
import com.velmevex.sebit.Model.Teacher.MLiveLessonListResultKt;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseByReviewListResult;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoContentResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseStrategiesResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseSuggestionStrategyPlanResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCurrReviewCountMapListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCurrReviewListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnDashboardStatResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnFavouriteListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnMeetingDetailResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnSectionCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnStudentTimeTableListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnStudyPlanCourseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnGetPassPastSubjectsInfoResult;
import com.velmevex.sebit.Network.Apis.Listeners.OnPageSectionResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnStudentDashboardListener;
import com.velmevex.sebit.Network.Apis.Listeners.Teacher.OnLiveLessonsListResultListener;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GsonManager;

import java.util.ArrayList;

/**
 * Most read methods here share one response shape. If sender.success is false, the listener gets
 * onFail with sender.operationCode. If parse returns null, it gets onFail with
 * HTTPStatusCode.parseError. If the model's isValid() is false, it gets onFail with
 * HTTPStatusCode.noItemFound. Otherwise it gets onGetData. So for each response the listener gets
 * exactly one of onGetData or onFail, and nothing reaches it before the response arrives.
 */
public class CourseAPI {
    /**
     * Saves one strategy for one course and returns the raw MBaseResult to the caller's listener,
     * which this method never checks or parses.
     */
    public static void saveSingleCourseStrategy(StrategyType strategyType, String courseOriginID, OnGetMBaseResultListener onGetMBaseResultListener) {
        // Drops the cached MCourseInfoResult stored under this id before sending, so a later read
        // cannot show the strategy from before the change. This is the key the single-argument
        // getCourseInfo uses when it is given the same string. The drop happens even if the save
        // then fails.
        CacheManager.getManager().removeData(MCourseInfoResult.class, courseOriginID);
        RequestParams bundle = new RequestParams();
        // The strategy is sent as the decimal text of its integer value; for example, a value of 3
        // becomes "3".
        bundle.put("strategyid", String.valueOf(strategyType.getValue()));
        bundle.put("courseid", courseOriginID);
        APIManager.frontEndApi(APIManager.POST, "study/strategy/student/savesinglecoursestrategy", bundle, onGetMBaseResultListener);

    }
    /**
     * Fetches pass-past info for the given string, sent under the key classid. It differs from the
     * other readers in three ways: there is no isValid check, any non-null parse counts as data,
     * and every onFail call carries a user-facing message.
     */
    public static void getPassPastSubjectInfo(String subjectList, OnGetPassPastSubjectsInfoResult onGetPassPastSubjectsInfoResult) {
        RequestParams bundle = new RequestParams();
        bundle.put("classid", subjectList);

        APIManager.frontEndApi(APIManager.POST, "home/node/getpasspastsubjectsinfo", bundle, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                // Failure messages here are fixed strings; the code that tells the failures apart
                // comes from operationCode or parseError.
                if (sender.success) {
                    MPassPastSubjectsInfoResult result = MPassPastSubjectsInfoResult.parse(sender.response);
                    if (result != null) {
                        onGetPassPastSubjectsInfoResult.onGetData(result);
                    } else {
                        // Reached when the request succeeded but the body could not be turned into
                        // the model.
                        onGetPassPastSubjectsInfoResult.onFail("Veri işlenirken bir hata meydana geldi.", HTTPStatusCode.parseError);
                    }
                } else {
                    // The transport or server failure code is passed on unchanged, so callers can
                    // branch on it.
                    onGetPassPastSubjectsInfoResult.onFail("Bir hata meydana geldi.", sender.operationCode);
                }
            }
        });
    }

    /**
     * Marks the given nodes as passed. The list is sent as one string under nodeidlist, and the
     * listener gets the unparsed MBaseResult.
     */
    public static void passPastSubjectInfo(String subjectList, OnGetMBaseResultListener listener) {
        RequestParams bundle = new RequestParams();
        bundle.put("nodeidlist", subjectList);

        APIManager.frontEndApi(APIManager.POST, "home/node/passpastsubjects", bundle, listener);
    }

    /**
     * Fetches the course review list with no request parameters. As with the other synchronized
     * methods here, the lock on CourseAPI.class covers only this method body, meaning the building
     * and handing-off of the request, not the later response callback.
     */
    public synchronized static void getCourseReviewList(final OnCourseByReviewListResult onCourseResult) {
        // A null params argument asks APIManager to send no parameters at all.
        APIManager.frontEndApi(APIManager.POST, "home/qualification/getcoursereviewlist", null ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MCourseByReviewListResult result = MCourseByReviewListResult.parse(sender.response);
                    if (result != null) {
                        // A parsed but invalid result is reported as noItemFound, so callers can
                        // treat "no reviews" apart from a parse failure.
                        if (result.isValid())
                            onCourseResult.onGetData(result);
                        else
                            onCourseResult.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onCourseResult.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onCourseResult.onFail(sender.operationCode);
                }
            }
        });
    }
    /**
     * Loads the user's course list. Teachers add a flag that the server can use to change what it
     * returns.
     */
    public static void getCourse(final OnCourseResultListener onCourseResult) {
        RequestParams bundle = new RequestParams();
        // The isteacher key is sent only for teachers. Other users send an empty bundle rather
        // than isteacher=false.
        if (AppPrefManager.isUserTeacher()) {
            bundle.put("isteacher", "true");
        }
        APIManager.frontEndApi(APIManager.POST, "course/getcourse", bundle ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MCourseResult result = MCourseResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid())
                            onCourseResult.onGetData(result);
                        else
                            onCourseResult.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onCourseResult.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onCourseResult.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Fetches current review items. The first argument is sent under the key course and the second
     * under classroom, whatever the parameter names say.
     */
    public static void getUserCurrReviewList(String startTime, String endTime, final OnCurrReviewListResultListener listener) {
        RequestParams bundle = new RequestParams();
        bundle.put("course", startTime);
        bundle.put("classroom", endTime);

        APIManager.frontEndApi(APIManager.POST, "home/qualification/getusercurrreviewlist", bundle ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MCurrReviewListResult result = MCurrReviewListResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid())
                            listener.onGetData(result);
                        else
                            listener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * This overload takes one course-list string, sent under courses, and calls a different
     * endpoint. Its validation and listener contract match the two-argument version.
     */
    public static void getUserCurrReviewList(String courseOriginList, final OnCurrReviewListResultListener listener) {
        RequestParams bundle = new RequestParams();
        bundle.put("courses", courseOriginList);

        APIManager.frontEndApi(APIManager.POST, "home/qualification/getusercurrreviewlistcourses", bundle ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MCurrReviewListResult result = MCurrReviewListResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid())
                            listener.onGetData(result);
                        else
                            listener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(sender.operationCode);
                }
            }
        });
    }
    /**
     * Asks for per-course review counts. The course list goes under courses and the second
     * argument under classroom, and the reply is parsed as a count map.
     */
    public static void getUserReviewListCount(String courseOriginList, String startTime, final OnCurrReviewCountMapListResultListener listener) {
        RequestParams bundle = new RequestParams();
        bundle.put("courses", courseOriginList);
        bundle.put("classroom", startTime);

        APIManager.frontEndApi(APIManager.POST, "home/qualification/reviewlist/getuserreviewlistcount", bundle ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MCurrReviewCountMapListResult result = MCurrReviewCountMapListResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid())
                            listener.onGetData(result);
                        else
                            listener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(sender.operationCode);
                }
            }
        });
    }
    /**
     * Calls the same course/getcourse endpoint as getCourse, but adds a studentid and parses the
     * reply as MStudyPlanCourseResult, so the same endpoint serves both result shapes.
     */
    public static void getStudyPlanCourses(String studentID, final OnStudyPlanCourseResultListener getStudentProfileResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("studentid", studentID);

        // No isteacher flag is sent here, whoever the current user is.
        APIManager.frontEndApi(APIManager.POST, "course/getcourse", bundle ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MStudyPlanCourseResult result = MStudyPlanCourseResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid())
                            getStudentProfileResultListener.onGetData(result);
                        else
                            getStudentProfileResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        getStudentProfileResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    getStudentProfileResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Sends the whole timetable, serialized as JSON under jsondata, and returns the raw
     * MBaseResult to the listener.
     */
    public synchronized static void updateStudyPlan(ArrayList<MStudentTimeTableListItem> timeTableList, final OnGetMBaseResultListener getStudentProfileResultListener) {
        RequestParams bundle = new RequestParams();

        // Gson serializes the list in order, so an empty list is sent as the JSON text [] and
        // still reaches the server.
        bundle.put("jsondata", GsonManager.manager().toJson(timeTableList));
        // Raised before the request goes out, so the lesson screen reloads on its next check even
        // if this update later fails.
        LessonFragmentV1.reloadData = true;
        APIManager.frontEndApi(APIManager.POST, "studyplan/updatestudyplan", bundle, getStudentProfileResultListener);
    }
    /**
     * Loads the study plan with a GET and no parameters. A valid result is also stored in
     * CacheManager under its class.
     */
    public synchronized static void getStudyPlan(final OnStudentTimeTableListResultListener onStudentTimeTableListResultListener) {
        APIManager.frontEndApi(APIManager.GET, "studyplan/getstudyplan", null,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MStudentTimeTableListResult result = MStudentTimeTableListResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid()) {
                            // The listener runs before the cache write below, so code inside
                            // onGetData that reads this class from the cache would not yet find
                            // this result.
                            onStudentTimeTableListResultListener.onGetData(result);
                            CacheManager.getManager().putData(MStudentTimeTableListResult.class, result);
                        } else
                            onStudentTimeTableListResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onStudentTimeTableListResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onStudentTimeTableListResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Loads course strategies for the current user. No id is sent, so the server must decide whose
     * strategies to return.
     */
    public static void getCourseStrategies(final OnCourseStrategiesResultListener onCourseStrategiesResultListener) {
        APIManager.frontEndApi(APIManager.POST, "study/strategy/student/getcoursestrategies", null ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MCourseStrategiesResult result = MCourseStrategiesResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid())
                            onCourseStrategiesResultListener.onGetData(result);
                        else
                            onCourseStrategiesResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onCourseStrategiesResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onCourseStrategiesResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Same endpoint and handling as the no-argument overload, but the given student id is sent
     * under the key id to ask for that student's strategies.
     */
    public static void getCourseStrategies(String studentId, final OnCourseStrategiesResultListener onCourseStrategiesResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("id", studentId);

        APIManager.frontEndApi(APIManager.POST, "study/strategy/student/getcoursestrategies", bundle, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MCourseStrategiesResult result = MCourseStrategiesResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid())
                            onCourseStrategiesResultListener.onGetData(result);
                        else
                            onCourseStrategiesResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onCourseStrategiesResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onCourseStrategiesResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Sends every course's chosen strategy in one request, as a JSON object that maps each course
     * childID to its strategy value.
     */
    public static void saveCourseStrategies(ArrayList<MCourseResult.MCourse> mainCourses, OnGetMBaseResultListener onGetMBaseResultListener) {
        String coursestrategymap = null;
        try {
            JsonObject map = new JsonObject();
            for (MCourseResult.MCourse course :
                    mainCourses) {
                // Each course adds one key. For example, courses with childIDs a and b and
                // strategy values 1 and 2 give {"a":1,"b":2}. If a childID appears twice, the
                // later course's value replaces the earlier one.
                map.addProperty(course.childID, course.strategyType.getValue());
            }
            // An empty course list still produces the text {} and is sent to the server.
            coursestrategymap = map.toString();
        } catch (Exception e) {
            // A course without a childID or strategy leaves no map to send: the save fails.
            if (onGetMBaseResultListener != null)
                onGetMBaseResultListener.onGetResponse(new MBaseResult(HTTPStatusCode.parseError));
            return;
        }
        // Reached only once the whole map has been built, so a partial map is never sent.
        RequestParams bundle = new RequestParams();
        bundle.put("coursestrategymap", coursestrategymap);
        APIManager.frontEndApi(APIManager.POST, "study/strategy/student/savecoursestrategy", bundle, onGetMBaseResultListener);
    }

    /**
     * Loads dashboard statistics and caches a valid result under its class.
     */
    public synchronized static void getDashboardStats(final OnDashboardStatResultListener onDashboardStatResultListener) {
        APIManager.frontEndApi(APIManager.POST, "course/getdashboardstats", null ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MDashboardStatResult result = MDashboardStatResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid()) {
                            // Here the cache is written before the listener runs, the reverse of
                            // getStudyPlan, so code in onGetData can already read this result from
                            // the cache.
                            CacheManager.getManager().putData(MDashboardStatResult.class, result);
                            onDashboardStatResultListener.onGetData(result);
                        } else
                            onDashboardStatResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onDashboardStatResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onDashboardStatResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Loads info for one course, sent as classid. The id is captured final so the callback can use
     * it as the cache key once the response arrives.
     */
    public static void getCourseInfo(final String courseID, final OnCourseInfoResultListener onCourseInfoResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("classid", courseID);

        APIManager.frontEndApi(APIManager.POST, "student/courseinfo", bundle, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MCourseInfoResult result = MCourseInfoResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid()) {
                            // Stored under the bare course id. saveSingleCourseStrategy and
                            // getSuggestionStrategyPlan remove this same key.
                            CacheManager.getManager().putData(MCourseInfoResult.class, courseID, result);
                            onCourseInfoResultListener.onGetData(result);
                        } else
                            onCourseInfoResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onCourseInfoResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onCourseInfoResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * This overload asks for another user's view of the course by adding userid. It caches under a
     * combined key, so its entry stays apart from the single-argument one.
     */
    public static void getCourseInfo(final String courseID, String studentId, final OnCourseInfoResultListener onCourseInfoResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("classid", courseID);
        bundle.put("userid", studentId);

        APIManager.frontEndApi(APIManager.POST, "student/courseinfo", bundle, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MCourseInfoResult result = MCourseInfoResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid()) {
                            // The key is the two strings joined; for example, course "12" and
                            // student "34" give "1234". The removals in this class use only the
                            // bare course id, so they do not touch these entries.
                            CacheManager.getManager().putData(MCourseInfoResult.class, courseID + studentId, result);
                            onCourseInfoResultListener.onGetData(result);
                        } else
                            onCourseInfoResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onCourseInfoResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onCourseInfoResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Asks the server to suggest a strategy plan for a course origin id. It first clears that
     * course's cached info, as saveSingleCourseStrategy does.
     */
    public static void getSuggestionStrategyPlan(String originid, final OnCourseSuggestionStrategyPlanResultListener listener) {
        // The removal happens before the request, whatever the outcome, so the next getCourseInfo
        // with this id goes to the server.
        CacheManager.getManager().removeData(MCourseInfoResult.class, originid);
        RequestParams bundle = new RequestParams();
        bundle.put("originid", originid);

        APIManager.frontEndApi(APIManager.POST, "study/strategy/student/suggest_strategy", bundle, sender -> {
            if (sender.success) {
                MSuggestStrategyResult result = MSuggestStrategyResult.parse(sender.response);
                // No isValid check is made here, so any non-null parsed result goes to onGetData,
                // even an empty one.
                if (result != null) {
                    listener.onGetData(result);
                } else {
                    listener.onFail(HTTPStatusCode.parseError);
                }
            } else {
                listener.onFail(sender.operationCode);
            }
        });
    }

    /**
     * Fetches the content list for one subject within a course origin. Both ids are sent, and the
     * result is checked with isValid.
     */
    public static void getCourseContent(String originID, String subjectID, final OnCourseInfoContentResultListener onCourseInfoContentResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("originid", originID);
        bundle.put("subjectid", subjectID);

        APIManager.frontEndApi(APIManager.POST, "study/strategy/student/getcontents", bundle, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MCourseInfoContentResult result = MCourseInfoContentResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid()) {
                            onCourseInfoContentResultListener.onGetData(result);
                        } else
                            onCourseInfoContentResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onCourseInfoContentResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onCourseInfoContentResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Loads content as seen by a given user. The third argument is sent under the key studentid,
     * next to originid and subjectid.
     */
    public static void getLectureContent(String lectureOriginID, String subjectID, String lecturerUserId, final OnCourseInfoContentResultListener onCourseInfoContentResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("originid", lectureOriginID);
        bundle.put("subjectid", subjectID);
        bundle.put("studentid", lecturerUserId);

        // Unlike most calls in this class this one uses GET, so the parameters travel however
        // APIManager encodes GET requests.
        APIManager.frontEndApi(APIManager.GET, "studentprofile/getusercontent", bundle, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MCourseInfoContentResult result = MCourseInfoContentResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid()) {
                            onCourseInfoContentResultListener.onGetData(result);
                        } else
                            onCourseInfoContentResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onCourseInfoContentResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onCourseInfoContentResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Loads the subject of the day with no parameters and delivers it as an
     * MStudentDashboardResult.
     */
    public static void getSubjectOfDay(final OnStudentDashboardListener getStudentProfileResultListener) {
        APIManager.frontEndApi(APIManager.POST, "student/getsubjectofday", null ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MStudentDashboardResult result = MStudentDashboardResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid())
                            getStudentProfileResultListener.onGetData(result);
                        else
                            getStudentProfileResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        getStudentProfileResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    getStudentProfileResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Fetches one favourite list together with its resources, by list id. A list that parses but
     * fails isValid is reported as noItemFound.
     */
    public static void getFavouriteListWithResources(String favouriteListId, final OnFavouriteListResultListener onFavouriteListResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("favouriteListId", favouriteListId);

        APIManager.frontEndApi(APIManager.POST, "home/teachertools/getFavouriteListWithResources", bundle, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MFavouriteListResult result = MFavouriteListResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid()) {
                            onFavouriteListResultListener.onGetData(result);
                        } else
                            onFavouriteListResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onFavouriteListResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onFavouriteListResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Records that a video tag was completed, using the tag, event and page ids. The reply is
     * passed through unparsed.
     */
    public static void videoTagCompleted(String tagID, String eventID, String pageID, final OnGetMBaseResultListener getMBaseResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("tagId", tagID);
        bundle.put("eventid", eventID);
        bundle.put("pageid", pageID);

        APIManager.frontEndApi(APIManager.POST, "xapi/videotagcompleted", bundle, getMBaseResultListener);
    }

    /**
     * Updates the assignment detail of a favourite-list item. The returned MBaseResult goes
     * straight to the listener.
     */
    public static void updateFavouriteListAssignmentDetail(String favListItemId, int status, final OnGetMBaseResultListener getTeacherFavouriteListResultListener) {
        RequestParams params = new RequestParams();
        params.put("resourceid", favListItemId);
        // The int argument is sent under resourcetype, whatever the parameter is called.
        params.put("resourcetype", status);

        APIManager.frontEndApi(APIManager.POST, "home/studenttools/updatefavouritelistassignmentdetail", params, getTeacherFavouriteListResultListener);
    }

    /**
     * Reports a summary file by id to the xapi endpoint and leaves the reply to the caller's
     * listener.
     */
    public synchronized static void updateSummaryFileInfo(String fileId, final OnGetMBaseResultListener updateVideoCompletedResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("id", fileId);

        APIManager.frontEndApi(APIManager.POST, "xapi/updatesummaryfileinfo", bundle, updateVideoCompletedResultListener);
    }

    /**
     * Reports a video completion with its learning-object, question and location ids. The optional
     * score is sent as additional info.
     */
    public synchronized static void videoCompleted(String learningObjectId, String questionId, String locationID, String locationResourceID, String score, final OnGetMBaseResultListener updateVideoCompletedResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("learningobjectid", learningObjectId);
        bundle.put("questionid", questionId);
        bundle.put("locationid", locationID);
        bundle.put("locationresourceid", locationResourceID);
        // A null score leaves out the additionalInfo key entirely, rather than sending an empty
        // value.
        if (score != null) bundle.put("additionalInfo", score);

        APIManager.frontEndApi(APIManager.POST, "xapi/videocompleted", bundle, updateVideoCompletedResultListener);
    }

    /**
     * Loads one section of a page. The order number is sent under id, next to pageid.
     */
    public synchronized static void getPageSection(String orderNumber, String pageID, final OnPageSectionResultListener onPageSectionResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("pageid", pageID);
        bundle.put("id", orderNumber);
        // Goes through APIManager.contentAPI instead of frontEndApi, so the request goes to the
        // content backend that APIManager sets up there.
        APIManager.contentAPI(APIManager.POST, "page/getpagesection", bundle, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MPageSectionResult result = MPageSectionResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid())
                            onPageSectionResultListener.onGetData(result);
                        else
                            onPageSectionResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onPageSectionResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onPageSectionResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Loads section courses. The first argument is sent under the key type and the boolean under
     * isparent.
     */
    public synchronized static void getSectionCourseResult(String studentId, boolean isAll, final OnSectionCourseResultListener onSectionCourseResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("type", studentId);
        // The boolean goes into the bundle as is; how it turns into text depends on RequestParams.
        bundle.put("isparent", isAll);

        APIManager.frontEndApi(APIManager.POST, "external/course/getsectioncourse", bundle ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MSectionCourseResult result = MSectionCourseResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid())
                            onSectionCourseResultListener.onGetData(result);
                        else
                            onSectionCourseResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        onSectionCourseResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    onSectionCourseResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Marks a node as skipped and returns the raw MBaseResult to the caller.
     */
    public static void skipNode(String skipNodeID, OnGetMBaseResultListener onGetMBaseResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("nodeid", skipNodeID);
        APIManager.frontEndApi(APIManager.POST, "home/node/skip", bundle, onGetMBaseResultListener);
    }

    /**
     * Starts or opens a study-time session and delivers only its meeting detail. The second
     * argument is sent under tokentype.
     */
    public static void getLiveStudyData(String liveStudyID, String studyTimeGuestToken, OnMeetingDetailResultListener meetingDetailResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("studytimeid", liveStudyID);
        bundle.put("tokentype", studyTimeGuestToken);

        APIManager.frontEndApi(APIManager.POST, "livelesson/instudytime/start", bundle ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MMeetingDetailResult result = MMeetingDetailResult.parse(sender.response);
                    if (result != null) {
                        if (result.isValid())
                            meetingDetailResultListener.onGetData(result.meeting);
                        else
                            meetingDetailResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        meetingDetailResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    meetingDetailResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Starts a live study session through vCloudApi, with the session id in the URL path and
     * platform=android in the parameters.
     */
    public static void startLiveStudy(String liveStudyID, OnLiveLessonsListResultListener getLiveLessonsListResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("platform", "android");

        // The id is added to the path as is. An empty id leaves the path ending in start/.
        APIManager.vCloudApi(2, "LiveLessonStartService/start/"+liveStudyID, bundle ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MLiveLessonListResult result = MLiveLessonListResultKt.parse(sender.response);
                    if (result != null) {
                        // There is no isValid check here. A result counts only if getEntities() is
                        // non-null and has at least one item; null or empty lists are both
                        // reported as noItemFound.
                        if (result.getEntities() != null && result.getEntities().size() > 0)
                            getLiveLessonsListResultListener.onGetData(result);
                        else
                            getLiveLessonsListResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        getLiveLessonsListResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    getLiveLessonsListResultListener.onFail(sender.operationCode);
                }
            }
        });
    }
    /**
     * Does the same as startLiveStudy but calls the join path, so one parse-and-check flow serves
     * both starting and joining a session.
     */
    public static void joinLiveStudy(String liveStudyID, OnLiveLessonsListResultListener getLiveLessonsListResultListener) {
        RequestParams bundle = new RequestParams();
        bundle.put("platform", "android");

        APIManager.vCloudApi(2, "LiveLessonStartService/join/"+liveStudyID, bundle ,new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult sender) {
                if (sender.success) {
                    MLiveLessonListResult result = MLiveLessonListResultKt.parse(sender.response);
                    if (result != null) {
                        if (result.getEntities() != null && result.getEntities().size() > 0)
                            getLiveLessonsListResultListener.onGetData(result);
                        else
                            getLiveLessonsListResultListener.onFail(HTTPStatusCode.noItemFound);
                    } else {
                        getLiveLessonsListResultListener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    getLiveLessonsListResultListener.onFail(sender.operationCode);
                }
            }
        });
    }

    /**
     * Requests a client nonce for the given token. The token goes in the URL path, no parameters
     * are sent, and the caller's listener gets the response unchanged.
     */
    public static void getLiveMeetingPassword(String collaborationPasswordToken, OnGetResponseListener onGetResponseListener) {
        APIManager.vCloudApi(2, "LiveLessonStartService/client/nonce/"+collaborationPasswordToken, null ,onGetResponseListener);
    }
}
