/*
 * Wraps the app's exam HTTP endpoints in static methods. Each method puts request fields into a
 * RequestParams and hands them to APIManager, mostly through examAPI, with reportAPI and
 * frontEndApi for a few calls. The reply then becomes a typed model that reaches a caller-supplied
 * listener. Two reply styles appear: an OnGetMBaseResultListener receives a prepared MBaseResult
 * whose success flag and operationCode pick the branch, and an OnGetResponseListener receives
 * isOK, the raw body and the HTTP code. Most handlers map a null parse to parseError and an
 * invalid model to noItemFound. A few also store the valid model in CacheManager under a key built
 * from the request inputs.
 */
package com.velmevex.sebit.Network.Apis;

import android.util.Log;

import com.velmevex.sebit.Model.DMPopUpInfoResult;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Exam.MCheckOptic;
import com.velmevex.sebit.Model.Exam.MOverrideExam;
import com.velmevex.sebit.Model.Exam.MPreviousAndNextCommonExams;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Model.MBookListResponseResult;
import com.velmevex.sebit.Model.MCheckAnswerResult;
import com.velmevex.sebit.Model.MCommonExamDirectiveResult;
import com.velmevex.sebit.Model.MCommonExamForBundle;
import com.velmevex.sebit.Model.MCommonExamResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MExamAnswers;
import com.velmevex.sebit.Model.MExamProtocolResult;
import com.velmevex.sebit.Model.MExamTreeListResult;
import com.velmevex.sebit.Model.MFinishExamResult;
import com.velmevex.sebit.Model.MMyExamTreeList;
import com.velmevex.sebit.Model.MQRExamListResult;
import com.velmevex.sebit.Model.MQRResult;
import com.velmevex.sebit.Model.MQuestionBasedStatusResult;
import com.velmevex.sebit.Model.MStartExamResult;
import com.velmevex.sebit.Model.MTrailExamDetailResult;
import com.velmevex.sebit.Model.MTrailExamRankDetailResult;
import com.velmevex.sebit.Network.APIManager.APIManager;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.APIManager.OnGetResponseListener;
import com.velmevex.sebit.Network.APIManager.RequestParams;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCourseInfoContentResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnBookListResponseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCheckAnswerResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCommonExamDirectiveResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnCommonExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamAnswerResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamPopupInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamProtocolResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamTreeListResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnFinishExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnMyExamTreeListListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnNextAndPreviousExamsResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnQRExamListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnQuestionBasedStatusResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnSaveOrOverrideExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnStartExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnTrailExamDetailResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnTrailExamRankDetailResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnCheckOpticResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnCommonExamsForBundleResultListener;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and no instances; every method is static and void, so results reach callers only
 * through listener callbacks. Callers must therefore pass a non-null listener to every method that
 * takes one, because the handlers call it without checking.
 */
public class ExamAPI {
    /**
     * Chooses both the field name and the endpoint from two switches. The field is "qrcode" for a
     * text code and "examid" otherwise. When AppConfig.isAdes() is false, the request always goes
     * to getResourceByQrCode. Example: isTextCode=false with isAdes() false posts {examid:
     * codeContent} to the getresourcebyqrcode endpoint.
     */
    public static void getExamList(String codeContent, boolean isTextCode, final OnQRExamListener listener) {
        RequestParams params = new RequestParams();

        if (isTextCode) {
            params.put("qrcode", codeContent);
        } else {
            params.put("examid", codeContent);
        }

        // Under isAdes(), text codes and exam IDs go to different endpoints. Those endpoints parse
        // different reply types, MBaseResult-based versus raw body, so the two routes also differ
        // in how failures are reported.
        if (AppConfig.isAdes()) {
            if (isTextCode) {
                getExamByQrCode(params, listener);
            } else {
                getExamListByExamCode(params, listener);
            }
        } else {
            getResourceByQrCode(params, listener);
        }
    }

    /**
     * The reply can hold an exam list or a learning-object list, and both arrive through the same
     * OnQRExamListener.
     */
    public static void getResourceByQrCode(RequestParams params, final OnQRExamListener listener) {
        APIManager.examAPI(APIManager.POST, "home/exam/getresourcebyqrcode", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                // A non-success reply whose operationCode is exam1003 is still parsed as data. Any
                // other unsuccessful code goes to the failure branch.
                if (mBaseResult.success || mBaseResult.operationCode == HTTPStatusCode.exam1003) {

                    MQRResult mqrResult = MQRResult.parse(mBaseResult.response);
                    if (mqrResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // The exam list is checked first. If a reply carries both lists, only the
                        // exam list reaches the listener.
                        if (mqrResult.mqrExamListResult != null) {
                            if (mqrResult.mqrExamListResult.isValid()) {
                                listener.onGetData(mqrResult.mqrExamListResult);
                            } else {
                                listener.onFail(HTTPStatusCode.noItemFound);
                            }
                        } else if (mqrResult.mLearningObjectListResult != null) {
                            if (mqrResult.mLearningObjectListResult.isValid()) {
                                listener.onGetData(mqrResult.mLearningObjectListResult);
                            } else {
                                listener.onFail(HTTPStatusCode.noItemFound);
                            }
                        } else {
                            // When neither list is present, the server's operationMessage string
                            // is delivered through onGetData instead of a failure. The caller must
                            // therefore handle a plain message as a data result.
                            listener.onGetData(mqrResult.operationMessage);
                        }
                    }
                } else {
                    // Copies the server's message onto the operationCode object before reporting
                    // it, so the listener can read the text from the code it receives in onFail.
                    mBaseResult.operationCode.operationMessage = mBaseResult.operationMessage;
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Follows the same exam1003 gate as getResourceByQrCode but expects only an exam list. There
     * is no learning-object or plain-message branch, so a reply without a valid list ends in
     * noItemFound.
     */
    public static void getExamByQrCode(RequestParams params, final OnQRExamListener listener) {
        APIManager.examAPI(APIManager.POST, "home/exam/getexambyqrcode", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success || mBaseResult.operationCode == HTTPStatusCode.exam1003) {
                    MQRExamListResult mqrExamListResult = MQRExamListResult.parse(mBaseResult.response);
                    if (mqrExamListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mqrExamListResult.isValid()) {
                            listener.onGetData(mqrExamListResult);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }

                } else {
                    mBaseResult.operationCode.operationMessage = mBaseResult.operationMessage;
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Uses the raw-response listener, so failure codes come from the HTTP status via getByValue
     * rather than from an MBaseResult. Unlike the QR-code variants, this path does not treat
     * exam1003 specially.
     */
    public static void getExamListByExamCode(RequestParams params, final OnQRExamListener listener) {
        APIManager.examAPI(APIManager.POST, "home/exam/getexamlistbyqrcode", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOk, String response, int responseCode) {
                if (isOk) {
                    MQRExamListResult mqrExamListResult = MQRExamListResult.parse(response);
                    if (mqrExamListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mqrExamListResult.isValid()) {
                            listener.onGetData(mqrExamListResult);
                        } else {
                            // When the body parses but is not valid, the code and message embedded
                            // in the body are reported if both are non-null. With either one
                            // missing, the caller gets the generic noItemFound.
                            if (mqrExamListResult.operationCode != null && mqrExamListResult.operationMessage != null) {
                                mqrExamListResult.operationCode.operationMessage = mqrExamListResult.operationMessage;
                                listener.onFail(mqrExamListResult.operationCode);
                            } else {
                                listener.onFail(HTTPStatusCode.noItemFound);
                            }
                        }
                    }
                } else {

                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }
        });
    }

    /**
     * Sends no parameters (null) and passes the method as the literal 1 instead of an APIManager
     * constant. Result handling matches getExamListByExamCode: the body's own code and message are
     * preferred over noItemFound when the model is invalid.
     */
    public static void getCommonExamsForBundle(final OnCommonExamsForBundleResultListener listener) {
        APIManager.examAPI(1, "home/exam/search/getcommonexamsforbundle", null, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOK, String response, int responseCode) {
                if (isOK) {
                    MCommonExamForBundle examResult = MCommonExamForBundle.parse(response);
                    if (examResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (examResult.isValid()) {
                            listener.onGetData(examResult);
                        } else {
                            if (examResult.operationCode != null && examResult.operationMessage != null) {
                                examResult.operationCode.operationMessage = examResult.operationMessage;
                                listener.onFail(examResult.operationCode);
                            } else {
                                listener.onFail(HTTPStatusCode.noItemFound);
                            }
                        }
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }
        });
    }

    /**
     * Posts the comma-separated examTypes string to the mobile common-exam search and parses the
     * body into the same MCommonExamForBundle model as the bundle call.
     */
    public static void getCommonExamsV2(String examTypes, final OnCommonExamsForBundleResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examtypes", examTypes);
        // isWeb is added only when AppConfig.isAppAdes() holds, a different check from the
        // isAdes() used in getExamList. Otherwise the field is left out entirely rather than sent
        // as false.
        if (AppConfig.isAppAdes()) {
            params.put("isWeb", true);
        }
        APIManager.examAPI(APIManager.POST, "home/exam/search/mobile/getcommonexams", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOK, String response, int responseCode) {
                if (isOK) {
                    MCommonExamForBundle examResult = MCommonExamForBundle.parse(response);
                    if (examResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (examResult.isValid()) {
                            listener.onGetData(examResult);
                        } else {
                            if (examResult.operationCode != null && examResult.operationMessage != null) {
                                examResult.operationCode.operationMessage = examResult.operationMessage;
                                listener.onFail(examResult.operationCode);
                            } else {
                                listener.onFail(HTTPStatusCode.noItemFound);
                            }
                        }
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }
        });
    }

    //yukarıdaki mtoddan farklı olarak studentid de gonderiyor
    public static void getCommonExamsV2(String examTypes, String studentID, final OnCommonExamsForBundleResultListener listener) {
        // Builds the same fields as the two-argument overload and calls the same endpoint.
        RequestParams params = new RequestParams();
        params.put("examtypes", examTypes);
        params.put("studentid", studentID);
        if (AppConfig.isAppAdes()) {
            params.put("isWeb", true);
        }
        APIManager.examAPI(APIManager.POST, "home/exam/search/mobile/getcommonexams", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOK, String response, int responseCode) {
                if (isOK) {
                    MCommonExamForBundle examResult = MCommonExamForBundle.parse(response);
                    if (examResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (examResult.isValid()) {
                            listener.onGetData(examResult);
                        } else {
                            // Both operationCode and operationMessage must be present for the
                            // server's own code to be forwarded. Otherwise the listener receives
                            // noItemFound.
                            if (examResult.operationCode != null && examResult.operationMessage != null) {
                                examResult.operationCode.operationMessage = examResult.operationMessage;
                                listener.onFail(examResult.operationCode);

                            } else {
                                listener.onFail(HTTPStatusCode.noItemFound);
                            }
                        }
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }

        });
    }

    /**
     * The exam code travels under the key "id", not "examid".
     */
    public static void getExamProtocol(String examCode, String ownerID, final OnExamProtocolResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("id", examCode);
        // A null ownerID leaves the ownerid field out instead of sending it empty.
        if (ownerID != null) {
            params.put("ownerid", ownerID);

        }
        APIManager.examAPI(APIManager.POST, "home/exam/getexamprotocolbyid", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOK, String response, int responseCode) {
                if (isOK) {
                    MExamProtocolResult examListResult = MExamProtocolResult.parse(response);
                    if (examListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // An invalid protocol always yields noItemFound. Any code or message in
                        // the body is not forwarded here.
                        if (examListResult.isValid()) {
                            listener.onGetData(examListResult);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }


                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }


        });
    }

    /**
     * Fetches an exam protocol tied to a tree node. It reuses the MQRResult parsing of the QR-code
     * flow, so the listener type is OnQRExamListener.
     */
    public static void getExamProtocolForInstantExam(String nodeId, final OnQRExamListener listener) {
        RequestParams params = new RequestParams();
        params.put("nodeid", nodeId);
        // Parent and teacher accounts add the stored default student ID so the server answers for
        // that student. Other accounts send only nodeid.
        if (AppPrefManager.isUserParent() || AppPrefManager.isUserTeacher()) {
            params.put("studentid", AppPrefManager.getDefaultStudentID());
        }
        APIManager.examAPI(APIManager.POST, "home/exam/mobile/getexamprotocolforinstantexam", params, new OnGetMBaseResultListener() {

            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                // Shares the exam1003 gate with the QR-code methods.
                if (mBaseResult.success || mBaseResult.operationCode == HTTPStatusCode.exam1003) {
                    MQRResult mqrResult = MQRResult.parse(mBaseResult.response);
                    if (mqrResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // Unlike getResourceByQrCode, the learning-object list is never examined.
                        // A reply carrying only learning objects falls through to the plain
                        // operationMessage branch.
                        if (mqrResult.mqrExamListResult != null) {
                            if (mqrResult.mqrExamListResult.isValid()) {
                                listener.onGetData(mqrResult.mqrExamListResult);
                            } else {
                                listener.onFail(HTTPStatusCode.noItemFound);
                            }
                        } else {
                            listener.onGetData(mqrResult.operationMessage);
                        }
                    }
                } else {
                    mBaseResult.operationCode.operationMessage = mBaseResult.operationMessage;
                    listener.onFail(mBaseResult.operationCode);
                }
            }


        });
    }

    //hangi sorunun hangi icerikle ilgili oldugunu donderen method
    public static void getExamQuestionApproach(String examId, final OnCourseInfoContentResultListener listener) {
        // Only a true success flag is treated as data here; exam1003 is not accepted.
        RequestParams params = new RequestParams();
        params.put("examid", examId);
        APIManager.examAPI(APIManager.POST, "home/exam/examapproachtoquestion/getcontents", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MCourseInfoContentResult mBookListResult = MCourseInfoContentResult.parse(mBaseResult.response);
                    if (mBookListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mBookListResult.isValid()) {
                            listener.onGetData(mBookListResult);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    // The operationCode is forwarded without copying operationMessage onto it, so
                    // the listener gets the code but not the server's text.
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Uses a lambda over the MBaseResult listener. A null result object is reported as noItemFound
     * rather than as a parse error.
     */
    public static void getExamPopupInfo(final String examid, final int examType, final OnExamPopupInfoResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examid", examid);
        params.put("examtype", examType);
        APIManager.examAPI(APIManager.POST, "home/exam/getexampopupinfo", params, result -> {
            if (result == null) {
                listener.onFail(HTTPStatusCode.noItemFound);
            } else {
                if (result.success) {
                    // The Gson parse result goes to onGetData as it is. There is no null or
                    // isValid step in between as in most methods here, so the listener receives
                    // whatever GsonManager.parse returns.
                    listener.onGetData(GsonManager.parse(result.response, DMPopUpInfoResult.class));
                } else {
                    listener.onFail(result.operationCode);
                }

            }
        });
    }

    /**
     * Starts an exam session and returns an MStartExamResult. examApplicationMode must be
     * non-null, because value() is called on it while the fields are built.
     */
    public static void startExam(boolean isAssignedExam, String examId, String teacherID, boolean isContinuing, ExamApplicationMode examApplicationMode, final OnStartExamResultListener listener) {
        RequestParams params = new RequestParams();
        String path = "home/exam/performance/start";
        // Assigned exams use a separate endpoint, and only non-assigned exams send the reset
        // field, carrying isContinuing. Example: isAssignedExam=true posts to
        // home/assignedexam/performance/start with examid, teacherid and applicationmode only.
        if (isAssignedExam) {
            path = "home/assignedexam/performance/start";
        } else {
            params.put("reset", isContinuing);
        }
        params.put("examid", examId);
        params.put("teacherid", teacherID);
        params.put("applicationmode", examApplicationMode.value());
        APIManager.examAPI(APIManager.POST, path, params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MStartExamResult mStartExamResult = MStartExamResult.parse(mBaseResult.response);
                    if (mStartExamResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mStartExamResult.isValid()) {
                            listener.onGetData(mStartExamResult);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Submits one answer for one question. The assigned or regular endpoint is chosen by
     * isAssignedExam, and the reply is an MCheckAnswerResult.
     */
    public static void checkAnswer(boolean isAssignedExam, String examId, String teacherID, String applicationID, String questionID, int answerID, final OnCheckAnswerResultListener listener) {
        String path = isAssignedExam ? "home/assignedexam/performance/checkanswer" : "home/exam/performance/checkanswer";
        RequestParams params = new RequestParams();
        params.put("examid", examId);
        params.put("applicationid", applicationID);
        params.put("questionid", questionID);
        // Every answerID other than 5 is sent as its integer value without any range check.
        if (answerID == 5) {// cevap yok durumu, bos gonderiliyor
            params.put("answerid", "");
        } else {
            params.put("answerid", answerID);
        }
        params.put("teacherid", teacherID);

        APIManager.examAPI(APIManager.POST, path, params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MCheckAnswerResult mCheckAnswerResult = MCheckAnswerResult.parse(mBaseResult.response);
                    if (mCheckAnswerResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mCheckAnswerResult.isValid()) {
                            listener.onGetData(mCheckAnswerResult);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Submits all answers at once. answersMap is serialized to a JSON string with
     * GsonManager.manager() and sent as the answersmap field.
     */
    public static void finishExam(boolean isAssignedExam, String examId, String teacherID, String applicationID, HashMap<String, String> answersMap, final OnFinishExamResultListener listener) {
        String path = isAssignedExam ? "home/assignedexam/performance/finishexam" : "home/exam/performance/finishexam";
        RequestParams params = new RequestParams();
        params.put("examid", examId);
        params.put("applicationid", applicationID);
        params.put("answersmap", GsonManager.manager().toJson(answersMap));
        params.put("teacherid", teacherID);
        // When applicationID is null, applicationid is put again as an empty string and
        // startrequired is set to "true". Otherwise startrequired is not sent at all.
        if (applicationID == null) {
            params.put("applicationid", "");
            params.put("startrequired", "true");

        }
        APIManager.examAPI(APIManager.POST, path, params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MFinishExamResult mFinishExamResult = MFinishExamResult.parse(mBaseResult.response);
                    if (mFinishExamResult == null) {
                        // On a parse failure the raw response is handed to Utils.copyToClipBoard
                        // before parseError is reported. The same step appears in the optic and
                        // previous/next methods.
                        Utils.copyToClipBoard(mBaseResult.response);
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mFinishExamResult.isValid()) {
                            listener.onGetData(mFinishExamResult);

                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Serializes the list of maps into a single jsondata JSON string. The caller's listener goes
     * straight to APIManager, so it receives the unparsed MBaseResult.
     */
    public static void saveApplicationSectionSpendTime(boolean isAssignedExam, ArrayList<HashMap<String, String>> jsonDataArray, final OnGetMBaseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("jsondata", GsonManager.manager().toJson(jsonDataArray));
        APIManager.examAPI(APIManager.POST, "home/exam/performance/saveapplicationsectionspendtime", params, listener);

    }

    /**
     * Posts the answers collected so far without finishing the exam. The caller's listener
     * receives the raw MBaseResult, since no model parsing happens here.
     */
    public static void saveAnswers(boolean isAssignedExam, String examId, String teacherID, String applicationID, HashMap<String, String> answersMap, String sectionID, final OnGetMBaseResultListener listener) {

        RequestParams params = new RequestParams();
        String path = isAssignedExam ? "home/assignedexam/performance/saveanswers" : "home/exam/performance/saveanswers";
        // Serializes with GsonManager.managerNull(), a different Gson setup from the manager()
        // used by finishExam, so both calls may not produce identical JSON for the same map.
        params.put("answersmap", GsonManager.managerNull().toJson(answersMap));
        params.put("examid", examId);
        params.put("teacherid", teacherID);
        params.put("applicationid", applicationID);
        // The sectionID argument is sent under the key duration.
        params.put("duration", sectionID);
        APIManager.examAPI(APIManager.POST, path, params, listener);
    }

    /**
     * The exam code goes out as examid. A valid MQuestionBasedStatusResult reaches onGetData, and
     * an invalid one reaches onFail with noItemFound.
     */
    public static void getQuestionBasedStatus(String examCode, final OnQuestionBasedStatusResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examid", examCode);

        APIManager.examAPI(APIManager.POST, "home/exam/getquestionbasedstatus", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MQuestionBasedStatusResult mQuestionBasedStatusResult = MQuestionBasedStatusResult.parse(mBaseResult.response);
                    if (mQuestionBasedStatusResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mQuestionBasedStatusResult.isValid()) {
                            listener.onGetData(mQuestionBasedStatusResult);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }


        });
    }

    /**
     * Searches common exams by type through the MBaseResult path, unlike getCommonExamsV2, which
     * uses the raw-response path and another endpoint.
     */
    public static void getCommonExams(final String examTypes, final OnCommonExamResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examtypes", examTypes);
        if (AppConfig.isAppAdes()) {
            params.put("isWeb", true);
        }
        APIManager.examAPI(APIManager.POST, "home/exam/search/getcommonexams", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MCommonExamResult examResult = MCommonExamResult.parse(mBaseResult.response);
                    if (examResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (examResult.isValid()) {
                            // The valid result is cached under the MCommonExamResult class and the
                            // examTypes string before the listener runs. Example: examTypes
                            // "30,37" stores the result under key "30,37", so a later lookup must
                            // use the identical string.
                            CacheManager.getManager().putData(MCommonExamResult.class, examTypes, examResult);
                            listener.onGetData(examResult);

                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Notifies the server about an application and returns nothing to the caller. The callback
     * only writes the success flag to the debug log.
     */
    public static void updateCommonExamOperations(String applicationid) {
        RequestParams params = new RequestParams();
        params.put("applicationid", applicationid);
        APIManager.examAPI(APIManager.POST, "home/exam/performance/updatecommonexamoperations", params, result -> {
            if (result.success) {

                Log.d("result", String.valueOf(result.success));
            } else {

                Log.d("result", String.valueOf(false));
            }
        });
    }

    /**
     * Maps the boolean filters onto server field names. isfinishedTab becomes withreviewlist,
     * isTrial becomes withsolvedexams, searchCourseDate becomes withpassivenodes, and
     * testKayitArıyosa becomes onlysolvedexam. searchText is sent as coursename and
     * examType.getType() as examtype.
     */
    public static void forStudentsAsTreeWithPref(int classroom, String searchText, boolean isfinishedTab, boolean isTrial, ExamType examType, boolean searchCourseDate, boolean testKayitArıyosa,
                                                 final OnExamTreeListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("classroom", classroom);
        params.put("coursename", searchText);
        params.put("withreviewlist", isfinishedTab);
        params.put("withsolvedexams", isTrial);
        params.put("examtype", examType.getType());
        params.put("withpassivenodes", searchCourseDate);
        params.put("onlysolvedexam", testKayitArıyosa);

        APIManager.examAPI(APIManager.POST, "home/exam/search/forstudentsastreewithperf", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {

                    // The tree result is passed on only when isValid() holds. A parsed but invalid
                    // tree becomes noItemFound.
                    MExamTreeListResult mExamTreeListResult = MExamTreeListResult.parse(mBaseResult.response);
                    if (mExamTreeListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mExamTreeListResult.isValid()) {
                            listener.onGetData(mExamTreeListResult);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Sends only the exam type and search text, and reuses MExamTreeListResult. The listener type
     * is therefore the same as for forStudentsAsTreeWithPref.
     */
    public static void forStudentSmartExamList(ExamType examType, String searchText, final OnExamTreeListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examtype", examType.getType());
        params.put("coursename", searchText);
        APIManager.examAPI(APIManager.POST, "home/exam/search/forstudentsmartexamlist", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MExamTreeListResult mExamTreeListResult = MExamTreeListResult.parse(mBaseResult.response);
                    if (mExamTreeListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mExamTreeListResult.isValid()) {
                            listener.onGetData(mExamTreeListResult);


                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }

        });
    }

    /**
     * Fetches exam instructions for an exam and application pair.
     */
    public static void getCommonExamDirective(String examId, String applicationId, final OnCommonExamDirectiveResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examid", examId);
        params.put("applicationid", applicationId);
        APIManager.examAPI(APIManager.POST, "home/exam/search/getcommonexamdirective", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MCommonExamDirectiveResult mCommonExamDirectiveResult = MCommonExamDirectiveResult.parse(mBaseResult.response);
                    if (mCommonExamDirectiveResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        // No isValid check is made. Any non-null parse is delivered, even one
                        // carrying no directive content.
                        listener.onGetData(mCommonExamDirectiveResult);
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Same as getCommonExamDirective except for the endpoint and the method, which is passed as
     * the literal 1, as in getCommonExamsForBundle.
     */
    public static void getCommonExamDirectiveForBundle(String examId, String applicationId, final OnCommonExamDirectiveResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examid", examId);
        params.put("applicationid", applicationId);
        APIManager.examAPI(1, "home/exam/search/getcommonexamdirectiveforbundle", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MCommonExamDirectiveResult mCommonExamDirectiveResult = MCommonExamDirectiveResult.parse(mBaseResult.response);
                    if (mCommonExamDirectiveResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        listener.onGetData(mCommonExamDirectiveResult);
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Is synchronized on the ExamAPI class, so two calls of this method can't build and dispatch
     * requests at the same time. No other method here takes that lock. The request goes through
     * reportAPI, and customReportId is sent as examid.
     */
    public synchronized static void getStudentExamDetail(String customReportId, String reportType, String userId, final OnTrailExamDetailResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examid", customReportId);
        params.put("reporttype", reportType);
        // An explicit userId always wins. With a null userId, parent and teacher accounts fall
        // back to the default student ID, and any other account sends no userid field.
        if (userId != null) {
            params.put("userid", userId);
        } else if (AppPrefManager.isUserParent() || AppPrefManager.isUserTeacher()) {
            params.put("userid", AppPrefManager.getDefaultStudentID());
        }
        APIManager.reportAPI(APIManager.POST, "student/report/getstudentexamdetail", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MTrailExamDetailResult mTrailExamDetail = MTrailExamDetailResult.parse(mBaseResult.response);

                    if (mTrailExamDetail == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else if (mTrailExamDetail.isValid()) {
                        listener.onGetData(mTrailExamDetail);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Uses the same field and userid rules as getStudentExamDetail, but it is not synchronized.
     */
    public static void getStudentTrailExamRankDetail(String customReportId, String reportType, String userID, final OnTrailExamRankDetailResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examid", customReportId);
        params.put("reporttype", reportType);
        if (userID != null) {
            params.put("userid", userID);
        } else if (AppPrefManager.isUserParent() || AppPrefManager.isUserTeacher()) {
            params.put("userid", AppPrefManager.getDefaultStudentID());
        }

        APIManager.reportAPI(APIManager.POST, "student/report/getstudenttrailexamrankdetail", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    // Parsed directly with Gson into MTrailExamRankDetailResult instead of through
                    // a model parse method.
                    MTrailExamRankDetailResult mTrailExamRankDetail = GsonManager.parse(mBaseResult.response, MTrailExamRankDetailResult.class);

                    if (mTrailExamRankDetail == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else if (mTrailExamRankDetail.getUserTrialExamList() != null && mTrailExamRankDetail.getUserTrialExamList().size() > 0) {
                        listener.onGetData(mTrailExamRankDetail);
                    } else {
                        listener.onFail(HTTPStatusCode.noItemFound);
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Sends customExamId under originid. The caller's listener is passed straight to APIManager
     * and handles the raw MBaseResult itself.
     */
    public static void generateExamForStudent(String customExamId, final OnGetMBaseResultListener listener) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("originid",customExamId);
        APIManager.examAPI(APIManager.POST, "home/exam/generateexamforstudent", requestParams, listener);
    }

    /**
     * Goes through APIManager.frontEndApi rather than examAPI. Its raw body is parsed as the same
     * MQRExamListResult the QR-code flow uses, so callers can reuse one OnQRExamListener.
     */
    public static void generateExam(String reviewId, String examId, final OnQRExamListener listener) {
        RequestParams params = new RequestParams();
        params.put("reviewlistid", reviewId);
        params.put("examid", examId);
        APIManager.frontEndApi(APIManager.POST, "home/qualification/generateexam", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOK, String mobileResult, int responseCode) {
                if (isOK) {
                    MQRExamListResult mqrExamListResult = MQRExamListResult.parse(mobileResult);
                    if (mqrExamListResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mqrExamListResult.isValid()) {
                            listener.onGetData(mqrExamListResult);

                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {

                    // A transport or HTTP failure is mapped from the numeric status through
                    // HTTPStatusCode.getByValue.
                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }

        });
    }

    /**
     * The exam code is sent as id, and the answers come back as a list of strings parsed by
     * MExamAnswers.
     */
    public static void getExamQuestionAnswers(String examCode, final OnExamAnswerResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("id", examCode);
        APIManager.examAPI(APIManager.POST, "home/exam/getexamanswers", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOK, String response, int responseCode) {
                if (isOK) {
                    ArrayList<String> answerResult = MExamAnswers.parse(response);
                    // A null list and an empty list are both reported as parseError, not
                    // noItemFound. Example: a body yielding zero answers gives onFail(parseError).
                    if (answerResult != null && answerResult.size() != 0) {
                        listener.onGetData(answerResult);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }


                } else {
                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }

        });
    }

    /**
     * Returns answers for a node-based exam in the same MFinishExamResult shape as finishExam, so
     * a finish listener can consume it.
     */
    public static void getExamAnswersForInstantExam(String nodeId, final OnFinishExamResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("nodeid", nodeId);
        // Applies the same parent and teacher default-student rule as
        // getExamProtocolForInstantExam.
        if (AppPrefManager.isUserParent() || AppPrefManager.isUserTeacher()) {
            params.put("studentid", AppPrefManager.getDefaultStudentID());
        }
        APIManager.examAPI(APIManager.POST, "home/exam/getexamanswersforinstantexam", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOK, String response, int responseCode) {
                if (isOK) {
                    MFinishExamResult mFinishExamResult = MFinishExamResult.parse(response);
                    // A null parse and an invalid result are merged into a single parseError
                    // outcome.
                    if (mFinishExamResult != null && mFinishExamResult.isValid()) {
                        listener.onGetData(mFinishExamResult);
                    } else {
                        listener.onFail(HTTPStatusCode.parseError);
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }
        });
    }

    /**
     * Lists book files for a node. A valid result is cached under the MBookListResponseResult
     * class keyed by nodeID before the listener is called.
     */
    public static void getCourseBooks(final String nodeID, final OnBookListResponseResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("nodeid", nodeID);
        APIManager.examAPI(APIManager.POST, "bookupload/getbookfiles", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOK, String response, int responseCode) {
                if (isOK) {
                    MBookListResponseResult bookListResult = MBookListResponseResult.parse(response);
                    // An invalid book list is reported as parseError, not noItemFound.
                    if (!bookListResult.isValid()) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        CacheManager.getManager().putData(MBookListResponseResult.class, nodeID, bookListResult);
                        listener.onGetData(bookListResult);
                    }
                } else {
                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }

        });
    }

    /**
     * The nodeid argument travels in the coursename field, next to examtype and classroom.
     */
    public static void searchExamForTeacher(final int examType, final String nodeid, final long classroom, final OnExamTreeListResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("examtype", examType);
        params.put("coursename", nodeid);
        params.put("classroom", classroom);

        APIManager.examAPI(APIManager.POST, "home/exam/search/forteachersastree", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOK, String response, int responseCode) {
                if (isOK) {
                    MExamTreeListResult mExamSearchForTeacherResult = MExamTreeListResult.parse(response);
                    if (mExamSearchForTeacherResult == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (mExamSearchForTeacherResult.isValid()) {
                            // The cache key is plain string concatenation, because nodeid is a
                            // String. Example: examType 30, nodeid "n1" and classroom 9 give key
                            // "30n19".
                            CacheManager.getManager().putData(MExamTreeListResult.class, examType + nodeid + classroom, mExamSearchForTeacherResult);
                            listener.onGetData(mExamSearchForTeacherResult);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }

        });
    }

    /**
     * Carries all search options in the query string of the path and sends an empty RequestParams.
     * The request asks for rows 0 to 999, newest first by createdate.
     */
    public static void searchExamOfTeacher(final int examType, final long classroom, final OnMyExamTreeListListener listener) {
        RequestParams params = new RequestParams();
        APIManager.examAPI(APIManager.POST, "home/exam/search/forteachers?examtype=" + examType + "&start=0&rows=1000&searchText=&sort=createdate&sortdirection=desc&classroom=" + classroom, params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOK, String response, int responseCode) {
                if (isOK) {
                    MMyExamTreeList myExamTreeList = MMyExamTreeList.parse(response);
                    if (myExamTreeList == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (myExamTreeList.isValid()) {
                            // The empty string forces string concatenation of the int and the
                            // long. Example: examType 30 and classroom 9 give key "309"; without
                            // the "" the two would add to 39.
                            CacheManager.getManager().putData(MExamTreeListResult.class, examType + "" + classroom, myExamTreeList);
                            listener.onGetData(myExamTreeList);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }

        });
    }

    /**
     * Uses fixed search fields: the first 100 rows sorted by name ascending, the examtype filter
     * "30,37", and empty text, course and currids filters. Only the classroom comes from the
     * current session.
     */
    public static void getHazirBulunmuslukSinavi(OnCommonExamResultListener listener) {

        RequestParams params = new RequestParams();
        params.put("start", "0");
        params.put("rows", "100");
        params.put("searchText", "");
        params.put("sort", "name");
        params.put("sortdirection", "asc");
        // Requires an active session, since getUserClassroom() is called on the object
        // AppDelegate.getSession() returns.
        params.put("classroom", AppDelegate.getSession().getUserClassroom());

        params.put("examtype", "30,37");

        params.put("coursename", "");

        params.put("currids", "");

        APIManager.examAPI(APIManager.POST, "home/exam/search/forstudentswithperf", params, new
                OnGetMBaseResultListener() {

                    @Override
                    public void onGetResponse(MBaseResult mBaseResult) {
                        if (mBaseResult.success) {

                            MCommonExamResult mCommonExamResult = MCommonExamResult.parse(mBaseResult.response);
                            if (mCommonExamResult == null) {
                                listener.onFail(HTTPStatusCode.parseError);
                            } else {
                                if (mCommonExamResult.isValid()) {
                                    listener.onGetData(mCommonExamResult);
                                } else {
                                    listener.onFail(HTTPStatusCode.noItemFound);
                                }
                            }

                        } else {
                            listener.onFail(mBaseResult.operationCode);
                        }
                    }
                });
    }

    /**
     * Has no listener. Its only effect is to update a stored preference from the server's answer.
     */
    public static void checkCooperateCanListBooks() {
        APIManager.examAPI(APIManager.GET, "bookupload/checkschoolbooklist", null, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    // The response string is parsed a second time as an MBaseResult, and its
                    // responseValueSuccess is stored. A failed request or a null parse leaves the
                    // stored preference unchanged.
                    MBaseResult result = GsonManager.parse(mBaseResult.response, MBaseResult.class);
                    if (result != null) {
                        AppPrefManager.canShowBookListForCooperate(result.responseValueSuccess);
                    }
                }
            }
        });
    }

    /**
     * Appends testId to the query string and sends no body. The empty lambda discards the reply,
     * so callers learn nothing about the outcome.
     */
    public static void removeExamCache(String testId) {
        APIManager.examAPI(APIManager.GET, "home/exam/performance/removeexamcache?examid=" + testId, null, result -> {

        });
    }

    /**
     * Builds a nested JSON body of the form {logjson: {userId, applicationId, location, web,
     * total_time, spend_time, user_selection}} and discards the reply. web is always false, and
     * the type argument is stored as user_selection.
     */
    public static void saveUserCommonExamLog(final String applicationId, final String location, final String type, final long totalTime, final long spendTime) {
        JSONObject obj = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("userId", AppPrefManager.getUserId());
            json.put("applicationId", applicationId);
            json.put("location", location);
            json.put("web", false);
            json.put("total_time", totalTime);
            json.put("spend_time", spendTime);
            json.put("user_selection", type);
            obj.put("logjson", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        // The body is sent as the serialized JSON string through jsonBody instead of as form
        // fields; no put calls are made on these params.
        params.isJsonBody = true;
        params.jsonBody = obj.toString();
        APIManager.examAPI(APIManager.POST, "home/assignedexam/performance/saveusercommonexamlog", params, result -> {

        });
    }

    /**
     * Checks optic-form answers for a school number. resultMap arrives already serialized as a
     * string and is sent unchanged, unlike finishExam, which serializes a map.
     */
    public static void checkOptics(String schoolNumber, String examID, String resultMap, final OnCheckOpticResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("schoolnumber", schoolNumber);
        params.put("answersmap", resultMap);
        params.put("examid", examID);
        APIManager.examAPI(APIManager.POST, "home/exam/performance/checkoptics", params, new OnGetResponseListener() {
            @Override
            public void onGetResponse(boolean isOK, String response, int responseCode) {
                if (isOK) {
                    MCheckOptic mCheckOptic = MCheckOptic.parse(response);
                    // Any non-null parse reaches onGetData with no isValid step.
                    if (mCheckOptic == null) {
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        listener.onGetData(mCheckOptic);
                    }

                } else {
                    listener.onFail(HTTPStatusCode.getByValue(responseCode));
                }
            }
        });
    }

    /**
     * Saves optic answers for a given user. The override flag is sent as the text "true" or
     * "false" rather than as a boolean value.
     */
    public static void saveOrOverrideAnswersOptics(String userId, String examId, String applicationId, String resultMap, boolean overrideExam, final OnSaveOrOverrideExamResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("answersmap", resultMap);
        params.put("examid", examId);
        params.put("applicationid", applicationId);
        params.put("override", overrideExam ? "true" : "false");
        APIManager.examAPI(APIManager.POST, "home/exam/performance/saveoroverrideanswersoptics", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    // The parsed MOverrideExam must pass isValid() to reach the listener. A null
                    // parse also goes to Utils.copyToClipBoard before parseError.
                    MOverrideExam overrideExam = MOverrideExam.parse(mBaseResult.response);
                    if (overrideExam == null) {
                        Utils.copyToClipBoard(mBaseResult.response);
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (overrideExam.isValid()) {
                            listener.onGetData(overrideExam);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Finishes an optic-form exam for a given user. resultMap is sent as a prebuilt string, and
     * the result is an MFinishExamResult like finishExam's.
     */
    public static void finishExamOptics(String userId, String examId, String applicationId, String resultMap, boolean startRequired, final OnFinishExamResultListener listener) {
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("answersmap", resultMap);
        params.put("examid", examId);
        params.put("applicationid", applicationId);
        // The startrequired field is set to the fixed text "false".
        params.put("startrequired", "false");
        APIManager.examAPI(APIManager.POST, "home/exam/performance/finishexamoptics", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MFinishExamResult finishExamResult = MFinishExamResult.parse(mBaseResult.response);
                    if (finishExamResult == null) {
                        Utils.copyToClipBoard(mBaseResult.response);
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (finishExamResult.isValid()) {
                            listener.onGetData(finishExamResult);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }

    /**
     * Posts with an empty RequestParams. The previous and next common exams are parsed into one
     * MPreviousAndNextCommonExams, which must pass isValid() to reach onGetData.
     */
    public static void getPreviousAndNextCommonExams(final OnNextAndPreviousExamsResultListener listener) {
        RequestParams params = new RequestParams();
        APIManager.examAPI(APIManager.POST, "home/exam/search/getpreviousandnextcommonexams", params, new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult mBaseResult) {
                if (mBaseResult.success) {
                    MPreviousAndNextCommonExams previousAndNextCommonExams = MPreviousAndNextCommonExams.parse(mBaseResult.response);
                    if (previousAndNextCommonExams == null) {
                        Utils.copyToClipBoard(mBaseResult.response);
                        listener.onFail(HTTPStatusCode.parseError);
                    } else {
                        if (previousAndNextCommonExams.isValid()) {
                            listener.onGetData(previousAndNextCommonExams);
                        } else {
                            listener.onFail(HTTPStatusCode.noItemFound);
                        }
                    }
                } else {
                    listener.onFail(mBaseResult.operationCode);
                }
            }
        });
    }
}
