/*
 * Calls the exam-report and feedback endpoints through APIManager.velmevexKapiServiceApi, turning
 * each response into a parsed model for a typed listener or passing the raw MBaseResult straight
 * to the caller. Report requests use GET and, when the app user is a parent or teacher, add the
 * default student's id as userid. Read calls report a null parse as parseError and, where the
 * model offers a validity check, an invalid result as noItemFound; failed calls pass on the
 * server's operation code. The static synchronized methods share the class lock, so they never run
 * at the same time.
 */
package com.velmevex.sebit.Network.Apis;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonObject;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceLocationType;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Exam.MCumilativeReport;
import com.velmevex.sebit.Model.Exam.MGetSolvedCommonExamResult;
import com.velmevex.sebit.Model.Feedback.MFeedbackCategoryResult;
import com.velmevex.sebit.Model.Feedback.MLastFeedbackResult;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCumilativeReportListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnSolvedCommonExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Feedback.OnFeedbackCategoryListener;
import com.velmevex.sebit.Network.Apis.Listeners.Feedback.OnLastFeedbackResultListener;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Utils;

public class KapiAPI {

    /**
     * Holds the class lock during the call; type, course, examIds and nodeId are all sent as
     * given, with no checks here.
     */
    public synchronized static void getTTCommonExamReports(int type, String course, String examIDs, String nodeId, final OnCumilativeReportListener listener) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("type", type);
        requestParams.put("course", course);
        requestParams.put("examIds", examIDs);
        requestParams.put("nodeId", nodeId);

        // Parents and teachers get the default student's id as userid; for any other user no
        // userid is sent.
        if (AppPrefManager.isUserParent() || AppPrefManager.isUserTeacher()) {
            requestParams.put("userid", AppPrefManager.getDefaultStudentID());
        }
        APIManager.velmevexKapiServiceApi(APIManager.GET, "commonexamreports/rauntreport/cumulativereport", requestParams,
                new OnGetMBaseResultListener() {
                    @Override
                    public void onGetResponse(MBaseResult result) {
                        if (result.success) {
                            MCumilativeReport mCumilativeReport = MCumilativeReport.parse(result.response);
                            if (mCumilativeReport == null) {
                                listener.onFail(HTTPStatusCode.parseError);
                            } else {
                                // A parsed report that fails the static MCumilativeReport.isValid
                                // check is reported as noItemFound, so onGetData only sees reports
                                // that pass it.
                                if (MCumilativeReport.isValid(mCumilativeReport)) {
                                    listener.onGetData(mCumilativeReport);
                                } else {
                                    listener.onFail(HTTPStatusCode.noItemFound);
                                }
                            }
                        } else {
                            listener.onFail(result.operationCode);
                        }
                    }
                });
    }


    /**
     * Sends no parameters beyond the optional userid, so the request varies only with the app
     * user's role and default student.
     */
    public synchronized static void getSolvedCommonExam(final OnSolvedCommonExamResultListener listener) {

        RequestParams requestParams = new RequestParams();

        if (AppPrefManager.isUserParent() || AppPrefManager.isUserTeacher()) {
            requestParams.put("userid", AppPrefManager.getDefaultStudentID());
        }
        APIManager.velmevexKapiServiceApi(APIManager.GET, "commonexamreports/rauntreport/getSolvedCommonExam", requestParams,
                new OnGetMBaseResultListener() {
                    @Override
                    public void onGetResponse(MBaseResult result) {
                        if (result.success) {
                            MGetSolvedCommonExamResult solvedCommonExamResult = MGetSolvedCommonExamResult.parse(result.response);
                            if (solvedCommonExamResult == null) {
                                listener.onFail(HTTPStatusCode.parseError);
                            } else {
                                // As with the cumulative report, a parsed result failing the
                                // static isValid check becomes noItemFound instead of reaching
                                // onGetData.
                                if (MGetSolvedCommonExamResult.isValid(solvedCommonExamResult)) {
                                    listener.onGetData(solvedCommonExamResult);
                                } else {
                                    listener.onFail(HTTPStatusCode.noItemFound);
                                }
                            }
                        } else {
                            listener.onFail(result.operationCode);
                        }
                    }
                });
    }

    /**
     * feedbackType is the only parameter; a parsed category result failing isValid is reported as
     * noItemFound.
     */
    public static void getFeedbackCategory(String feedbackType, final OnFeedbackCategoryListener listener) {
        RequestParams feedbackCategoryParams = new RequestParams();
        feedbackCategoryParams.put("type", feedbackType);
        APIManager.velmevexKapiServiceApi(APIManager.POST, "sebitmia/category/getbytype", feedbackCategoryParams,
                new OnGetMBaseResultListener() {
                    @Override
                    public void onGetResponse(MBaseResult result) {
                        if (result.success) {
                            MFeedbackCategoryResult categoryResult = MFeedbackCategoryResult.parse(result.response);
                            if (categoryResult == null) {
                                listener.onFail(HTTPStatusCode.parseError);
                            } else {
                                if (categoryResult.isValid()) {
                                    listener.onGetData(categoryResult);
                                } else {
                                    listener.onFail(HTTPStatusCode.noItemFound);
                                }
                            }
                        } else {
                            listener.onFail(result.operationCode);
                        }
                    }
                });
    }

    public synchronized static void saveUserFeedback(Context context, String resourceID, String resourceLocationID,
                                                     String resourceLocationCode, FeedbackResourceLocationType resourceLocationType, String feedback,
                                                     int categoryID, FeedbackResourceType resourceType, OnGetMBaseResultListener listener) {
        // browserInfo is built as "Android-<SDK level>-<manufacturer>-<model>-<version
        // name>(<version code>)", while the osInfo property itself is always the literal
        // "Android".
        String osInfo = "Android" + "-" + Build.VERSION.SDK_INT + "-" + Build.MANUFACTURER + "-" + Build.MODEL + "-" + Utils.getVersionName() + "(" + Utils.getAppVersionCode() + ")";
        String resolutionInfo = Utils.getDiplayMetrics(context);

        RequestParams feedbackParams = new RequestParams();
        JsonObject jObject = new JsonObject();
        jObject.addProperty("osInfo", "Android");
        jObject.addProperty("browserInfo", osInfo);
        jObject.addProperty("categoryId", categoryID);
        // platform is always sent as 1, and both enum arguments are sent as their getValue
        // results; a null enum argument throws before any request is made.
        jObject.addProperty("platform", 1);
        jObject.addProperty("resolutionInfo", resolutionInfo);
        jObject.addProperty("resourceId", resourceID);
        jObject.addProperty("resourceLocationCode", resourceLocationCode);
        jObject.addProperty("resourceLocationType", resourceLocationType.getValue());
        jObject.addProperty("resourceLocationId", resourceLocationID);
        jObject.addProperty("resourceType", resourceType.getValue());
        jObject.addProperty("feedback", feedback);

        // The whole object is serialized to one JSON string under the single "feedback" parameter,
        // so the server receives it as text rather than as separate fields.
        feedbackParams.put("feedback", String.valueOf(jObject));

        // The caller's listener receives the raw MBaseResult; no parsing happens here.
        APIManager.velmevexKapiServiceApi(APIManager.POST, "sebitmia/feedback/add", feedbackParams, listener);
    }

    /**
     * Unlike the report calls, userid is always sent, taken from the argument rather than from
     * AppPrefManager.
     */
    public synchronized static void getUserLastFeedback(String userId, String resourceLocationId, String resourceId,
                                                        final OnLastFeedbackResultListener listener) {
        RequestParams userLastFeedbackParams = new RequestParams();
        userLastFeedbackParams.put("userid", userId);
        userLastFeedbackParams.put("resourcelocationid", resourceLocationId);
        userLastFeedbackParams.put("resourceid", resourceId);

        APIManager.velmevexKapiServiceApi(APIManager.POST, "sebitmia/feedback-by-resource/getuserlastfeedback", userLastFeedbackParams,
                new OnGetMBaseResultListener() {
                    @Override
                    public void onGetResponse(MBaseResult result) {
                        if (result.success) {
                            MLastFeedbackResult lastFeedbackResult = MLastFeedbackResult.parse(result.response);
                            if (lastFeedbackResult == null) {
                                listener.onFail(HTTPStatusCode.parseError);
                            } else {
                                listener.onGetData(lastFeedbackResult);
                            }
                        } else {
                            listener.onFail(result.operationCode);
                        }
                    }
                });
    }
}
