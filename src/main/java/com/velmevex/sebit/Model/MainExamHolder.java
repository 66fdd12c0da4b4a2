/*
 * Holds the client-side state of one exam session and drives it through loading, starting,
 * answering, timing and finishing, using ExamAPI, TeacherAPI and UserAPI callbacks. Most
 * constructors store the activity and listener, start a lookup (checkExam, checkExamForTTStudent
 * or startTrialExam) and register the instance as AppDelegate's mainExamHolder, so later screens
 * read the same object. A lookup result goes through controlExam, which branches on user role,
 * exam type and finished state before calling startExam, setUpData or an answer fetch and then
 * opening a screen. While an exam runs, increaseSpendTime and setUpUserQuestionAnswer push section
 * times and answers to the server. finishExam or finishOpticExam sends every answer and maps the
 * graded result back onto the questions. The exam, its sections and its questions are shared
 * mutable state that nearly every method reads or rewrites in place.
 */
package com.velmevex.sebit.Model;

import static com.velmevex.sebit.Model.Enums.ExamApplicationMode.AllAnswers;
import static com.velmevex.sebit.Model.Enums.ExamApplicationMode.SingleAnswer;
import static com.velmevex.sebit.Model.Enums.HTTPStatusCode.ONGOING_EXAM_MOBILE;
import static com.velmevex.sebit.Model.Enums.HTTPStatusCode.ONGOING_EXAM_WEB;
import static com.velmevex.sebit.Model.Enums.HTTPStatusCode.exam1017;
import static com.velmevex.sebit.Model.Enums.HTTPStatusCode.exam1019;
import static com.velmevex.sebit.Model.Enums.HTTPStatusCode.noInternetError;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamDetailActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamLandingActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.TrialExam.TrialExamLandingActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Common.PDFViewerActivity;
import com.velmevex.sebit.Controller.Teacher.Exam.TeacherExamDetailActivity;
import com.velmevex.sebit.CustomControl.OpticFormCameraView;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackMainType;
import com.velmevex.sebit.Model.Enums.Feedback.FeedbackResourceLocationType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Exam.MExam;
import com.velmevex.sebit.Model.Exam.MExamLastPerformance;
import com.velmevex.sebit.Model.Exam.MExamResult.MSection;
import com.velmevex.sebit.Model.Exam.MOverrideExam;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.Model.Guidance.MUserWithGuidanceListResult;
import com.velmevex.sebit.Model.MCourseInfoContentResult.MMasterContentObjectQuestion;
import com.velmevex.sebit.Model.MExamProtocolResult.MExamProtocolSection;
import com.velmevex.sebit.Model.Teacher.MUserReportModelList;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamAnswerResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamPopupInfoResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamProtocolResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnFinishExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnQRExamListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnSaveOrOverrideExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnStartExamResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.TeacherAPI;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Date.DateManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Several fields are public and are read or set directly by the screens it opens. Exam sections
 * and questions are reached by index, so most accessors assume exam is loaded and the index lies
 * within exam.sections.
 */
public class MainExamHolder {

    public String positionID;

    public String reviewListID;
    public FeedbackMainType feedbackMainType = FeedbackMainType.Test;
    public FeedbackResourceLocationType feedbackResourceLocationType = FeedbackResourceLocationType.RES_LOC_TYPE_EXAM_LO;
    public boolean isExamFirstOpen;
    /**
     * Sum of every section's duration, rebuilt by calculateNumbers. Dividing it by 60 gives
     * exam.durationInMinutes, so it is counted in seconds.
     */
    public int duration;
    /**
     * Total number of questions across all sections, rebuilt together with duration in
     * calculateNumbers.
     */
    public int questionCount;
    /**
     * Set true when the exam has more than one section. The multi-section flows use it to force
     * AllAnswers mode and to open TrialExamLandingActivity instead of ExamDetailActivity.
     */
    public boolean isTrialExam = false;
    /**
     * Mode sent to ExamAPI.startExam. controlExam, the constructors and the startExam overloads
     * overwrite it, and it can be null for a student with no previous performance.
     */
    public ExamApplicationMode examApplicationMode;
    public String teacherID;
    public String code;
    public com.velmevex.sebit.Model.Exam.MExamResult.MNode node;
    public com.velmevex.sebit.Model.Enums.NodeState nodeState;
    public boolean isAcikUcluSoru = false;
    public boolean religionCourse = false;
    public boolean canShowApproachToQuestion = true;
    public boolean resetExam = false;
    public boolean isTimeLimited = false;
    /**
     * Seconds spent in the current application. setUpData sets it to the sum of the server's
     * per-section times, increaseSpendTime adds one per call, and examDurationAddTime lowers it
     * when extra time is granted.
     */
    public long spendTime;
    /**
     * Remaining seconds, computed as duration minus spendTime in setUpData and
     * examDurationAddTime. The answer-saving calls send it to the server as a string.
     */
    public long totalTime;
    public String resourceID;
    public double examFinishDate;
    /**
     * Once true, setUpData reads answers from lastPerformance instead of startExamResult, and
     * saveApplicationSectionSpendTime stops sending anything.
     */
    public boolean examIsFinished;
    /**
     * Maps a questionID to its section and position so setUpUserQuestionAnswer can update one
     * question without scanning. It is filled only by setUpData, so it stays empty until setUpData
     * has run.
     */
    private final HashMap<String, QuestionIndex> questionIndex = new HashMap<>();
    public MUserReportModelList userReportModelList;
    public MExam exam;
    /**
     * Id of the server-side application that answers are saved under. It comes from the
     * constructor argument, lastPerformance, the start result or the optic save response,
     * whichever ran last.
     */
    public String applicationID;
    /**
     * Taken from the exam type in controlExam. It selects which endpoint variant the protocol,
     * spend-time, save and finish calls use.
     */
    public boolean isAssignedExam = false;
    /**
     * Index of the section whose own spend time increaseSpendTime advances alongside the exam-wide
     * counter.
     */
    public int selectedSectionIndex = 0;
    /**
     * When false, a successful private startExam reports success but does not open any detail or
     * landing screen.
     */
    public boolean openExamDetail = true;
    /**
     * When true, finishExam sends answers through the optic endpoints in finishOpticExam.
     * getStudentPerformance with a report model clears it.
     */
    public boolean isOpticResult = false;
    public boolean isHB = false;
    /**
     * Passed to both optic endpoints in finishOpticExam, together with studentUserId.
     */
    public boolean opticExamOverride = false;
    /**
     * User whose answers are sent by finishOpticExam. For a teacher opening a multi-section exam,
     * controlExam fills it with the default student id.
     */
    public String studentUserId = "";
    public boolean opticFormKapansinMi = true;
    public OnExamStartListener listener;
    public String examID;
    /**
     * Copied from the common exam application in the matching constructor. It is not read anywhere
     * else in this class.
     */
    public MCommonExamOperationDetailsResult.CommonExamOperationDetails commonExamOperationDetails;
    /**
     * Chooses the screen to open: ExamLandingActivity rather than ExamDetailActivity for students,
     * and TeacherExamDetailActivity rather than ExamDetailActivity after the answer fetches.
     */
    public boolean openLandingActivity;
    /**
     * Host screen that progress dialogs, toasts' follow-up screens and intents use. The public
     * startExam overloads rebind it, so later callbacks act on the caller's screen.
     */
    private BaseActivity activity;
    /**
     * Passed to ExamAPI.getExamList. Only when it is true can a response holding just QR contents
     * open ModuleContainerActivity.
     */
    private boolean isQrCode;
    /**
     * Set by every start callback. setUpData needs it for the application id and saved answers of
     * an unfinished exam, and saveApplicationSectionSpendTime sends nothing while it or its
     * examApplication is null.
     */
    private MStartExamResult startExamResult;
    /**
     * Previous attempt copied from the exam in controlExam. setUpData reads its answers and
     * application id when the exam is already finished.
     */
    private MExamLastPerformance lastPerformance;
    /**
     * Receives extra-time and termination events parsed from spend-time save responses. It is set
     * through setAddExtraTimeListener.
     */
    private OnExamInterference onExamInterferenceListener;
    private OnNoInternetConnectionListener noInternetConnectionListener;
    /**
     * Graded result of the last finish call, consumed by processFinishResult.
     */
    private MFinishExamResult finishExamResult;
    /**
     * When set, the detail or landing intent gets NO_HISTORY, SINGLE_TOP and NEW_TASK flags.
     */
    private boolean qrFromOutside;

    //region CONSTRUCTOR
    public MainExamHolder(MExam exam, ExamApplicationMode examApplicationMode, BaseActivity activity) {
        // Wraps an exam that is already loaded. It makes no network call and does not register
        // itself in AppDelegate.
        this.activity = activity;
        this.exam = exam;
        this.examApplicationMode = examApplicationMode;
        // Any exam with more than one section is treated as a trial and forced to AllAnswers,
        // whatever mode the caller passed.
        if (exam.sections.size() > 1) {
            isTrialExam = true;
            this.examApplicationMode = AllAnswers;
        }
        // With no previous performance, resetExam makes the next start request begin a fresh
        // application.
        if (exam.lastPerformance == null)
            resetExam = true;
    }

    public MainExamHolder(MCommonExamApplication commonExamApplication, BaseActivity activity, OnExamStartListener listener) {
        // Opens a common exam application and loads it through checkExam in AllAnswers mode.
        this.activity = activity;
        // Time limits apply only when the application is time limited and its corp flag is not
        // active. Example: timeLimited true and corpIsActive true give false.
        isTimeLimited = commonExamApplication.timeLimited && !commonExamApplication.corpIsActive;

        code = commonExamApplication.examID;
        isHB = commonExamApplication.isHB;
        isQrCode = false;
        examApplicationMode = AllAnswers;
        commonExamOperationDetails = commonExamApplication.commonExamOperationDetails;
        // An application that has not started yet is requested as a reset, so the server opens a
        // new attempt.
        resetExam = !commonExamApplication.isStarted();
        checkExam();
        this.listener = listener;
        AppDelegate.getAppDelegate().mainExamHolder = this;
        applicationID = commonExamApplication.id;
    }

    public MainExamHolder(MCommonExamApplication commonExamApplication, BaseActivity activity, boolean isTrialExam, OnExamStartListener listener) {
        // Starts a trial exam directly instead of looking it up first. The isTrialExam field is
        // always set true here, and the lookup happens only after the start succeeds, in
        // getTrialExamDetail.
        this.activity = activity;
        isTimeLimited = commonExamApplication.timeLimited && !commonExamApplication.corpIsActive;

        code = commonExamApplication.examID;
        isHB = commonExamApplication.isHB;
        isQrCode = false;
        examApplicationMode = AllAnswers;
        resetExam = !commonExamApplication.isStarted();
        this.isTrialExam = true;
        this.examID = commonExamApplication.examID;
        this.listener = listener;
        // The dialog shown here is dismissed either in startTrialExam's failure path or by
        // getTrialExamDetail after a successful start.
        activity.showProgressDialog(false);
        AppDelegate.getAppDelegate().mainExamHolder = this;
        startTrialExam();
    }

    public MainExamHolder(String code, BaseActivity activity, OnExamStartListener listener) {
        // Looks a code up through the instant-exam protocol endpoint instead of the regular exam
        // list. The landing screen is not opened for a finished exam.
        this.activity = activity;
        this.code = code;
        isQrCode = false;
        this.listener = listener;
        openLandingActivity = false;
        checkExamForTTStudent();
        AppDelegate.getAppDelegate().mainExamHolder = this;
    }

    public MainExamHolder(String code, boolean resetExam, BaseActivity activity, OnExamStartListener listener) {
        // Loads by code with an explicit reset flag. Because openLandingActivity is false, a
        // finished exam opens straight into ExamDetailActivity.
        this.activity = activity;
        this.code = code;
        isQrCode = false;
        this.resetExam = resetExam;
        this.listener = listener;
        openLandingActivity = false;
        checkExam();
        AppDelegate.getAppDelegate().mainExamHolder = this;
    }

    public MainExamHolder(String code, boolean openLandingActivity, boolean isQrCode, BaseActivity activity, OnExamStartListener listener) {
        // QR variant: isQrCode lets a response that holds only QR contents open the module screen
        // instead of an exam.
        this.activity = activity;
        this.code = code;
        this.isQrCode = isQrCode;
        this.listener = listener;
        this.openLandingActivity = openLandingActivity;
        checkExam();
        AppDelegate.getAppDelegate().mainExamHolder = this;
    }

    public MainExamHolder(String code, boolean openLandingActivity, boolean isQrCode, BaseActivity activity, String applicationID, OnExamStartListener listener) {
        // Like the QR variant, but it also presets applicationID. A teacher branch in controlExam
        // then uses it to look for a student's performance.
        this.activity = activity;
        this.code = code;
        this.isQrCode = isQrCode;
        this.listener = listener;
        this.openLandingActivity = openLandingActivity;
        this.applicationID = applicationID;
        checkExam();
        AppDelegate.getAppDelegate().mainExamHolder = this;
    }

    public MainExamHolder(String code, boolean openLandingActivity, boolean qrFromOutside, boolean isQrCode, BaseActivity activity, OnExamStartListener listener) {
        // QR variant for a scan that arrives from outside the app. qrFromOutside adds task flags
        // to the screen that controlExam opens.
        this.activity = activity;
        this.code = code;
        this.isQrCode = isQrCode;
        this.listener = listener;
        this.openLandingActivity = openLandingActivity;
        this.qrFromOutside = qrFromOutside;
        checkExam();
        AppDelegate.getAppDelegate().mainExamHolder = this;
    }

    //endregion

    public void setNoInternetConnectionListener(OnNoInternetConnectionListener onNoInternetConnection) {
        // Called from every save and finish callback that sees noInternetError, so it must be set
        // before answers are saved or the exam is finished.
        this.noInternetConnectionListener = onNoInternetConnection;
    }

    public void setAddExtraTimeListener(OnExamInterference onAddExtraTimeForExam) {
        // Needed before spend-time saves return with operation details. The termination path for
        // conditions 5 and 6 calls it without a null check.
        this.onExamInterferenceListener = onAddExtraTimeForExam;
    }

    public void increaseSpendTime() {
        // Each call counts one second both exam-wide and on the selected section, so callers must
        // invoke it once per elapsed second.
        this.spendTime++; //periodic
        exam.sections.get(selectedSectionIndex).spendTime = exam.sections.get(selectedSectionIndex).spendTime + 1; //periodic
        // Example: with totalTime 600 and spendTime reaching 180, the difference of 420 is
        // positive and 180 % 180 is 0, so times are saved. They are saved again at 360, 540 and so
        // on. saveNeeded false sends times only, not answers.
        if (totalTime - spendTime > 0 && spendTime % 180 == 0) { //3 dakikada bir kaydet
            saveApplicationSectionSpendTime(false, null, null);
        }
    }

    public void checkExamForTTStudent() {
        // Only the exam-list callback is acted on; learning-object and plain-string results are
        // ignored for this lookup.
        ExamAPI.getExamProtocolForInstantExam(code, new OnQRExamListener() {
            @Override
            public void onGetData(MQRExamListResult response) {
                controlExam(response);
            }

            @Override
            public void onGetData(MLearningObjectListResult response){

            }

            @Override
            public void onGetData(String course) {

            }

            @Override
            public void onFail(HTTPStatusCode error) {
                // A failure reports false to the listener and shows the status value joined to the
                // server's operation message.
                activity.dismissProgressDialog();
                listener.onSuccess(false);
                String message = error.getValue() + " - " + error.operationMessage;
                ToastManager.show(message, ToastType.ERROR);
                if (message.length() > 70) {
                    ToastManager.show(message, ToastType.ERROR);
                }
            }
        });
    }

    public void checkExam() {
        // The dialog shown here is dismissed by every callback branch except
        // controlLearningInteraction with an empty list.
        activity.showProgressDialog(false);
        // The lookup answers in one of three forms: an exam list, which goes to controlExam; a
        // learning-object list, which goes to controlLearningInteraction; or a plain string, which
        // is only shown.
        ExamAPI.getExamList(code, isQrCode, new OnQRExamListener() {
            @Override
            public void onGetData(MQRExamListResult response) {
                controlExam(response);
            }

            @Override
            public void onGetData(MLearningObjectListResult response) {
                controlLearningInteraction(response);
            }

            @Override
            public void onGetData(String course) {
                // A string result means no exam was found for the code. The string is shown when
                // present and a fixed message otherwise, yet the listener still receives true.
                activity.dismissProgressDialog();


                if(course!=null) {
                    ToastManager.show(course, ToastType.ERROR);
                }else{
                    ToastManager.show("Bu kare koda ait içerik bulunamadı.", ToastType.ERROR);
                }

                listener.onSuccess(true);
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                activity.dismissProgressDialog();
                listener.onSuccess(false);
                String message = error.getValue() + " - " + error.operationMessage;
                ToastManager.show(message, ToastType.ERROR);
                if (message.length() > 70) {
                    ToastManager.show(message, ToastType.ERROR);
                }
            }
        });
    }

    /**
     * Uses only the first learning object. An empty list leaves the dialog open and the listener
     * uncalled.
     */
    private void controlLearningInteraction(MLearningObjectListResult response) {

        if (response.learningObjectLists.size() > 0) {
            MLearningObjectList learningObjectList = response.learningObjectLists.get(0);

            // Work is skipped entirely when the host activity is null.
            if (activity != null) {
                activity.dismissProgressDialog();
                listener.onSuccess(true);
                //get Data
                String learningObjectId = "";
                String nodeSchoolId = "";
                String learningInteractionSchoolId = "";
                String nodeName = learningObjectList.title;

                //data initialization
                if (learningObjectList.thumbnails.size() > 0) {
                    learningObjectId = learningObjectList.thumbnails.get(0).learningObjectId;
                }

                if (learningObjectList.learningObjectNodes.size() > 0) {
                    learningInteractionSchoolId = learningObjectList.learningObjectNodes.get(0).id;
                    nodeSchoolId = learningObjectList.learningObjectNodes.get(0).schoolNodeId;
                }
                //broadcast
                BroadcastManager.broadcastLearningInteraction(nodeName,learningObjectId,nodeSchoolId,
                        learningInteractionSchoolId);
            }

        }
    }

    /**
     * Decides, from one lookup response, what to open next. Every outcome except the AL-type path
     * and the asynchronous answer fetches reports to the listener here, and any exception falls
     * through to the catch below.
     */
    private void controlExam(MQRExamListResult response) {

        try {
            // Set from the response first, then overwritten by the exam's first current node when
            // one exists.
            node = response.node;

            // QR content path: it applies only to a QR lookup with no exam, an empty or missing
            // list, and at least one QR content. Only the first content is opened.
            if (isQrCode && ((response.exam == null) && (response.examList == null ||
                    response.examList.size() == 0))
                    && (response.qrCodeContents!=null && response.qrCodeContents.size() > 0)) {
                activity.dismissProgressDialog();

                //qr code icerik islemleri
                ModuleContainerActivity.startActivity(activity, response.qrCodeContents.get(0));

                listener.onSuccess(true);
                return;
            }

            // A single exam in the response wins over the list. If both are missing, the size call
            // throws and the catch reports the failure.
            if (response.exam != null) {
                exam = response.exam;
            } else if (response.examList.size() > 0) {
                exam = response.examList.get(0);
            }
            if (exam != null && exam.currNodes != null && exam.currNodes.size() > 0) {
                node = exam.currNodes.get(0);
            }
            // exam can still be non-null here even if this response had none, because the field
            // may already hold an exam from an earlier call.
            if (exam != null) {
                // examID and the assignment flag are taken from the loaded exam, so every later
                // API call targets this exam rather than the looked-up code.
                isAssignedExam = exam.getExamType().isAssigned();
                examID = exam.id;
                // The HB override is applied before any type check, so HBT rules decide every
                // branch below.
                if (isHB) {
                    exam.examType = ExamType.HBT;
                }
                // AL-type exams are only documents. The first file, if any, opens in
                // PDFViewerActivity, and the method returns without reporting to the listener.
                if (exam.getExamType() == ExamType.AL) {
                    if (exam.files != null && exam.files.size() > 0) {
                        Intent intent = new Intent(activity, PDFViewerActivity.class);
                        intent.putExtra("pdfUrl", Utils.preparePDFUrl(exam.files.get(0).launchURL));
                        intent.putExtra("title",exam.title);
                        activity.startActivity(intent);
                    }
                    activity.dismissProgressDialog();
                    return;
                }
                if (exam.owner != null) {
                    teacherID = exam.owner.id;
                }
                // An exam without sections cannot be shown, so it is reported as error 914.
                if (exam.sections == null || exam.sections.size() == 0) {
                    activity.dismissProgressDialog();
                    ToastManager.show("Sınav ile ilgili hata meydana geldi. Lütfen daha sonra tekrar deneyiniz! Hata Kodu: 914", ToastType.ERROR);
                    listener.onSuccess(false);
                } else {
                    // Recomputed from the loaded exam, overriding any value set in a constructor.
                    isTrialExam = exam.sections.size() != 1;
                    examIsFinished = exam.checkExamIsFinished();
                    lastPerformance = exam.lastPerformance;
                    // This type is answered directly: answers are fetched by the lookup code and
                    // the flow ends there.
                    if (exam.getExamType() == ExamType.COZEMEDIGIM_SORULAR) {
                        if (code != null && code.equals("dinHS")) {
                            getExamAnswersForInstant("dinHS");
                        } else {
                            getExamAnswersForInstant(code);

                        }

                        return;
                    }
                    // Teachers never start an application. They see either a student's performance
                    // or the correct answers.
                    if (AppPrefManager.isUserTeacher()) {

                        // Multi-section exam for a teacher: it is marked finished, ordered, and
                        // filled with the default student's performance for the known
                        // applicationID. TrialExamLandingActivity opens only if that load
                        // succeeds.
                        if (isTrialExam) {//deneme sınavı ise
                            examApplicationMode = AllAnswers;
                            examIsFinished = true;
                            exam.setQuestionOrders();
                            studentUserId = AppPrefManager.getDefaultStudentID();
                            getStudentPerformance(applicationID, studentUserId, success -> {
                                activity.dismissProgressDialog();
                                if (success) {
                                    listener.onSuccess(true);
                                    activity.startActivity(new Intent(activity, TrialExamLandingActivity.class));
                                } else listener.onSuccess(false);
                            });
                        } else {
                            // Question states are synced asynchronously and the thread then waits
                            // 300 ms before the performance or answer fetch continues.
                            checkExamQuestionState();
                            Thread.sleep(300);
                            String applicationID = this.applicationID;
                            if (applicationID != null) { //derste atama yapılmış ise öğretmen uygulaması açıldığında öğretmen çözüm mü çözmemiş mi kontrol edilir
                                // Success shows the default student's answers in
                                // ExamDetailActivity. Failure falls back to getExamAnswers, which
                                // shows only the correct answers.
                                getStudentPerformance(applicationID, AppPrefManager.getDefaultStudentID(), new OnRequestStatusListener() {
                                    @Override
                                    public void onGetResponse(boolean success) {
                                        activity.dismissProgressDialog();
                                        if (success) {
                                            listener.onSuccess(true);
                                            examIsFinished = true;
                                            activity.startActivity(new Intent(activity, ExamDetailActivity.class));
                                        } else { //sınav atanmış, çözüm bulunamamış
                                            listener.onSuccess(true);
                                            getExamAnswers();
                                        }
                                    }
                                });
                            } else {
                                getExamAnswers();
                            }
                        }

                    } else {//ogrenci ise

                        // Student path: the previous attempt supplies applicationID. resetExam is
                        // true when there is no attempt, or when the attempt has no application
                        // mode.
                        examIsFinished = exam.checkExamIsFinished();
                        lastPerformance = exam.lastPerformance;

                        if (lastPerformance != null) {
                            applicationID = lastPerformance.applicationID;
                            resetExam = lastPerformance.applicationMode == null;
                        } else {
                            resetExam = true;
                        }
                        // Trial exams always use AllAnswers. Otherwise the previous attempt's mode
                        // is reused, or null when there is none.
                        if (isTrialExam) {
                            examApplicationMode = AllAnswers;
                        } else {
                            examApplicationMode = lastPerformance != null ? lastPerformance.applicationMode : null;
                        }
                        // Question orders must be set before setUpData or startExam, since both
                        // rely on the ordered sections. The private startExam forces SingleAnswer
                        // for this type when it is not a trial.
                        if (exam.getExamType() == ExamType.OSYMQuestion) {
                            exam.setQuestionOrders();
                            if (examIsFinished) {
                                setUpData();
                                activity.startActivity(new Intent(activity, ExamDetailActivity.class));
                            } else {
                                startExam();
                            }
                            activity.dismissProgressDialog();
                            listener.onSuccess(true);
                            return;
                        }
                        // If any section is invalid, the exam is rejected with false and no
                        // message.
                        if (exam.checkAllSectionsAreValid()) {
                            exam.setQuestionOrders();

                            // Finished trials open on their landing screen with the old answers.
                            // Unfinished ones compute totals and start an application, and the
                            // start callback opens the landing screen.
                            if (isTrialExam) {
                                if (examIsFinished) {
                                    activity.dismissProgressDialog();
                                    setUpData();
                                    activity.startActivity(new Intent(activity, TrialExamLandingActivity.class));
                                    listener.onSuccess(true);
                                } else {
                                    calculateNumbers();
                                    startExam();
                                }
                            } else {
                                activity.dismissProgressDialog();
                                // Finished single-section exams map old answers first. Unfinished
                                // ones only compute totals and show the landing screen, so no
                                // application is started here; a public startExam overload starts
                                // it later.
                                if (examIsFinished) {
                                    setUpData();
                                    if (openLandingActivity) {
                                        examLandingProcess();
                                    } else {
                                        checkExamQuestionState();
                                        Intent intent = new Intent(activity, ExamDetailActivity.class);
                                        // A scan from outside the app gets a new task, and the
                                        // detail screen stays out of the back stack.
                                        if (qrFromOutside) {
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }

                                        activity.startActivity(intent);
                                    }
                                } else {
                                    calculateNumbers();
                                    examLandingProcess();
                                }
                                activity.dismissProgressDialog();
                                listener.onSuccess(true);
                            }
                        } else {
                            activity.dismissProgressDialog();
                            listener.onSuccess(false);
                        }
                    }
                }
            } else {
                // Reached when neither the response nor earlier state gave an exam; reported as
                // error 913.
                activity.dismissProgressDialog();
                listener.onSuccess(false);
                ToastManager.show("Sınav ile ilgili hata meydana geldi. Lütfen daha sonra tekrar deneyiniz! Hata Kodu: 913", ToastType.ERROR);
            }
        } catch (Exception err) {
            // Any runtime failure in the branches above is recorded to Crashlytics and reported as
            // error 912, with the dialog dismissed.
            activity.dismissProgressDialog();
            listener.onSuccess(false);
            FirebaseCrashlytics.getInstance().recordException(err);
            ToastManager.show("Bir hata meydana geldi. Lütfen daha sonra tekrar deneyiniz! Hata Kodu: 912", ToastType.ERROR);
        }
    }

    private void examLandingProcess() {
        // The protocol sync is asynchronous. The landing screen opens at once, and questions are
        // updated in place when the response arrives.
        checkExamQuestionState();

        Intent intent = new Intent(activity, ExamLandingActivity.class);
        if (qrFromOutside) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        activity.startActivity(intent);
    }

    /**
     * Merges the server's question protocol into the loaded questions. The user id is sent only
     * for assigned exams, and a failure leaves the questions unchanged.
     */
    public void checkExamQuestionState() {
        ExamAPI.getExamProtocol(
                examID,
                isAssignedExam ? AppPrefManager.getUserId() : null,
                new OnExamProtocolResultListener() {
                    @Override
                    public void onGetData(MExamProtocolResult examProtocolResult) {
                        // Questions whose metadata q_state equals "7" are collected so the
                        // matching loaded questions can be flagged as changed.
                        ArrayList<String> changedQuestionId = new ArrayList<>();
                        HashMap<String, MMasterContentObjectQuestion> syncQuestionHashMap = new HashMap<>();
                        for (MExamProtocolSection section : examProtocolResult.sections) {
                            for (MMasterContentObjectQuestion question : section.questions) {
                                if (question.metadatas != null && question.metadatas.q_state != null) {
                                    if (question.metadatas.q_state.equals("7")) {
                                        changedQuestionId.add(question.id);
                                    }
                                }
                                // Every protocol question is indexed by id, whatever its state, so
                                // its solution and answer can be copied below.
                                syncQuestionHashMap.put(question.id,question);

                            }
                        }
                        // Loaded questions are matched by questionID. Questions absent from the
                        // protocol keep their current solution, answer string and choice flag.
                        for (MSection oldSection : exam.sections) {
                            for (MQuestion question : oldSection.questions) {
                                if (changedQuestionId.contains(question.questionID)) {
                                    question.isQuestionChanged = true;
                                }
                                if(syncQuestionHashMap.containsKey(question.questionID)){
                                    MMasterContentObjectQuestion objectQuestion = syncQuestionHashMap.get(question.questionID);
                                    question.solutionText = objectQuestion.solutionText;
                                    // The protocol answer is converted with String.valueOf, so a
                                    // null answer becomes the text "null".
                                    question.answerStr = String.valueOf(objectQuestion.answer);
                                    question.isChoicesQuestion = objectQuestion.isChoiceQuestion();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(HTTPStatusCode error) {

                    }
                }
        );
    }

    /**
     * Rebinds the activity and listener so the start callbacks report to the caller, shows the
     * progress dialog that those callbacks dismiss, and then starts with the chosen mode.
     */
    public void startExam(BaseActivity activity, ExamApplicationMode applicationMode, OnExamStartListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.examApplicationMode = applicationMode;
        this.activity.showProgressDialog(false);
        startExam();
    }

    /**
     * Same as the other overload, but the caller also controls whether a successful start opens
     * the detail or landing screen.
     */
    public void startExam(BaseActivity activity, ExamApplicationMode applicationMode, boolean openExamDetail, OnExamStartListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.examApplicationMode = applicationMode;
        this.openExamDetail = openExamDetail;
        this.activity.showProgressDialog(false);
        startExam();
    }

    /**
     * Starts an application like startExam but never opens a screen. It reports success after
     * mapping answers and times, and it broadcasts the same state change.
     */
    public void startAndFinishExam(BaseActivity activity, ExamApplicationMode applicationMode, OnExamStartListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.examApplicationMode = applicationMode;
        this.activity.showProgressDialog(false);
        // Non-trial OSYMQuestion exams are always sent as SingleAnswer. The override is local here
        // and, unlike in startExam, is not stored in examApplicationMode.
        ExamApplicationMode appMode = (!isTrialExam && exam.getExamType() == ExamType.OSYMQuestion) ? SingleAnswer : applicationMode;
        // Only TT-type exams use the instant start endpoint.
        Boolean isInstant = exam != null && exam.getExamType() == ExamType.TT;
        ExamAPI.startExam(isInstant, examID, teacherID, resetExam, appMode, new OnStartExamResultListener() {
            @Override
            public void onGetData(MStartExamResult startExamResult) {
                activity.dismissProgressDialog();
                MainExamHolder.this.startExamResult = startExamResult;
                setUpData();
                // State 1 announces that the exam has started; the finish paths broadcast state 2
                // for the same examID.
                Intent intent = new Intent("examStateChanged");
                intent.putExtra("examID", examID);
                intent.putExtra("state", 1);
                BroadcastManager.broadcast(intent);
                listener.onSuccess(true);
                BroadcastManager.justBroadcast("refreshTrialExamList");
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                activity.dismissProgressDialog();
                listener.onSuccess(false);
                // Ongoing-exam errors show a dialog whose text depends on whether this is a trial.
                // exam1019 gets its own dialog, and any other error is shown as a status toast.
                if (error == ONGOING_EXAM_MOBILE || error == ONGOING_EXAM_WEB) {
                    if (isTrialExam) {
                        activity.showLovelyDialog("Sınav daha önce başlatıldı", "Sınav daha önce başlatıldı. Tarayıcıdan devam et!");
                    } else
                        activity.showLovelyDialog("Test daha önce başlatıldı", error.toString());
                } else if (error == exam1019) {
                    activity.showLovelyDialog("Bu sınav daha önce başlatıldı.", error.toString());
                } else
                    ToastManager.showErrorStatusCode(error);
                BroadcastManager.justBroadcast("refreshTrialExamList");
            }
        });

    }

    /**
     * Teachers return before any request is made. Every other caller must have loaded exam and
     * examID first.
     */
    private void startExam() {
        if (AppPrefManager.isUserTeacher())
            return;
        // Non-trial OSYMQuestion exams are stored as SingleAnswer before the request, so later
        // logic sees that mode.
        if (!isTrialExam) {
            if (exam.getExamType() == ExamType.OSYMQuestion)
                examApplicationMode = ExamApplicationMode.SingleAnswer;
        }
        Boolean isInstant = exam != null && exam.getExamType() == ExamType.TT;
        ExamAPI.startExam(isInstant, examID, teacherID, resetExam, examApplicationMode, new OnStartExamResultListener() {
            @Override
            public void onGetData(MStartExamResult startExamResult) {
                activity.dismissProgressDialog();
                MainExamHolder.this.startExamResult = startExamResult;
                // setUpData runs before the listener hears success, so screens opened from the
                // listener see mapped answers and times.
                setUpData();
                Intent intent = new Intent("examStateChanged");
                intent.putExtra("examID", examID);
                intent.putExtra("state", 1);
                BroadcastManager.broadcast(intent);
                listener.onSuccess(true);
                // A trial opens its landing screen and any other exam opens its detail screen,
                // unless openExamDetail was cleared.
                if (openExamDetail) {
                    if (isTrialExam) {
                        activity.startActivity(new Intent(activity, TrialExamLandingActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, ExamDetailActivity.class));
                    }
                }
                BroadcastManager.justBroadcast("refreshTrialExamList");
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                activity.dismissProgressDialog();
                listener.onSuccess(false);
                if (error == ONGOING_EXAM_MOBILE || error == ONGOING_EXAM_WEB) {
                    if (isTrialExam) {
                        activity.showLovelyDialog("Sınav daha önce başlatıldı", "Sınav daha önce başlatıldı. Tarayıcıdan devam et!");
                    } else
                        activity.showLovelyDialog("Test daha önce başlatıldı", error.toString());
                } else if (error == exam1019) {
                    activity.showLovelyDialog("Bu sınav daha önce başlatıldı.", error.toString());
                } else
                    ToastManager.showErrorStatusCode(error);
                BroadcastManager.justBroadcast("refreshTrialExamList");
            }
        });
    }

    /**
     * Starts a trial application for examID in AllAnswers mode, with no teacher and the
     * non-instant endpoint. The exam itself is loaded only after the start succeeds.
     */
    public void startTrialExam() {
        examApplicationMode = AllAnswers;
        teacherID = "";
        ExamAPI.startExam(false, examID, "", resetExam, examApplicationMode, new OnStartExamResultListener() {
            @Override
            public void onGetData(MStartExamResult startExamResult) {
                // The start result is kept before getTrialExamDetail, because setUpData there
                // needs its application id and saved answers.
                MainExamHolder.this.startExamResult = startExamResult;
                Intent intent = new Intent("examStateChanged");
                intent.putExtra("examID", examID);
                intent.putExtra("state", 1);
                BroadcastManager.broadcast(intent);
                getTrialExamDetail();
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                activity.dismissProgressDialog();
                // Ongoing, exam1019 and exam1017 errors each get their own dialog. The latter two
                // also ask trial lists to refresh.
                if (error == ONGOING_EXAM_MOBILE || error == ONGOING_EXAM_WEB) {
                    activity.showLovelyDialog("Sınav daha önce başlatıldı", "Sınav daha önce başlatıldı. Tarayıcıdan devam et!");
                } else if (error == exam1019) {
                    activity.showLovelyDialog("Bu sınav daha önce başlatıldı.", error.toString());
                    BroadcastManager.justBroadcast("refreshTrialExamList");
                } else if (error == exam1017) {
                    activity.showLovelyDialog("Bu sınav daha önce bitirildi.", "Bu sınav daha önce bitirildi.");
                    BroadcastManager.justBroadcast("refreshTrialExamList");
                } else
                    ToastManager.showErrorStatusCode(error);
                listener.onSuccess(false);
            }
        });
    }

    /**
     * Reloads the exam by examID after a trial start. It must run after startTrialExam succeeds,
     * since setUpData reads startExamResult for an unfinished exam.
     */
    public void getTrialExamDetail() {
        activity.showProgressDialog(false);
        ExamAPI.getExamList(examID, false, new OnQRExamListener() {
            @Override
            public void onGetData(MQRExamListResult response) {
                activity.dismissProgressDialog();
                if (response.exam != null) {
                    exam = response.exam;
                } else if (response.examList != null && response.examList.size() > 0) {
                    exam = response.examList.get(0);
                }
                // If neither form is present, exam keeps its earlier value; in the trial
                // constructor that is null, so false is reported.
                if (exam == null) {
                    listener.onSuccess(false);
                } else {
                    // Orders are set before the totals and mapping, and the listener hears success
                    // before the landing screen opens.
                    exam.setQuestionOrders();
                    listener.onSuccess(true);
                    calculateNumbers();
                    setUpData();
                    activity.startActivity(new Intent(activity, TrialExamLandingActivity.class));
                }
            }

            @Override
            public void onGetData(MLearningObjectListResult response) {

            }

            @Override
            public void onGetData(String course) {
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                activity.dismissProgressDialog();
                listener.onSuccess(false);
                String message = error.getValue() + " - " + error.operationMessage;
                ToastManager.show(message, ToastType.ERROR);
                if (message.length() > 70) {
                    ToastManager.showErrorStatusCode(error);
                }
            }
        });
    }

    /**
     * The section accessors below index exam.sections directly and throw for an index outside its
     * range. Only setSectionLastAction catches that.
     */
    public String getSectionName(int sectionIndex) {
        return exam.sections.get(sectionIndex).name;
    }

    public ArrayList<MQuestion> getSectionQuestions(int sectionIndex) {
        return exam.sections.get(sectionIndex).questions;
    }

    /**
     * Remembers where the user left a section. A bad index is reported to Crashlytics instead of
     * being thrown.
     */
    public void setSectionLastAction(int sectionIndex, int lastSelectedQuestion, int lastSelectedPageIndex) {
        try {
            exam.sections.get(sectionIndex).currentSelectedPage = lastSelectedPageIndex;
            exam.sections.get(sectionIndex).currentSelectedQuestion = lastSelectedQuestion;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public int getSectionLastActionPage(int sectionIndex) {
        return exam.sections.get(sectionIndex).currentSelectedPage;
    }

    public int getSectionLastActionQuestionIndex(int sectionIndex) {
        return exam.sections.get(sectionIndex).currentSelectedQuestion;
    }

    public MSection.MSectionResult getSectionResult(int sectionIndex) {
        return exam.sections.get(sectionIndex).result;
    }

    /**
     * Example: two sections of 1200 and 1800 seconds with 10 and 15 questions give duration 3000,
     * questionCount 25 and durationInMinutes 50. The minutes division truncates, so 3059 seconds
     * also gives 50.
     */
    public void calculateNumbers() {
        duration = 0;
        questionCount = 0;
        for (MSection section : exam.sections) {
            duration = (int) (duration + section.duration);
            questionCount = questionCount + section.questions.size();
        }
        if (exam != null)
            exam.durationInMinutes = duration / 60;
    }

    /**
     * Maps saved answers onto the loaded questions and, for a running exam, maps server spend
     * times onto sections. Totals are recomputed first because totalTime depends on duration.
     */
    private void setUpData() {
        calculateNumbers();
        // Primary data mapping

        ArrayList<MAnswer> answers = new ArrayList<>();
        // A finished exam takes answers and application id from the previous attempt. A running
        // one takes them from the start result, which must be set.
        if (examIsFinished) {
            answers.addAll(lastPerformance.answers);
            applicationID = lastPerformance.applicationID;
        } else {
            applicationID = startExamResult.examApplication.id;
            answers.addAll(startExamResult.getUserLastAnswer());
        }
        MQuestion checkQuestion;
        for (int sectionIndex = 0; sectionIndex < exam.sections.size(); sectionIndex++) {
            MSection section = exam.sections.get(sectionIndex);
            for (int questionIndex = 0; questionIndex < section.questions.size(); questionIndex++) {
                checkQuestion = section.questions.get(questionIndex);
                // Entries are overwritten on each call, so the index always reflects the current
                // section order.
                this.questionIndex.put(checkQuestion.questionID, new QuestionIndex(sectionIndex, questionIndex));
                // -3 marks a question with no recorded action. The answer savers send it as
                // NO_ACTION.
                checkQuestion.userAnswerId = -3;
                checkQuestion.applicationID = applicationID;
                for (MAnswer answer : answers) {
                    // When finished, each answer the scan visits is locked against updates.
                    if (examIsFinished) answer.canUpdate = false;
                    // The first answer with a matching questionID wins. Questions without a match
                    // keep -3 and their earlier answer object.
                    if (checkQuestion.questionID.equals(answer.questionID)) {
                        checkQuestion.answer = answer;
                        checkQuestion.userAnswerId = answer.getUserAnswer();
                        // prevAnswerId records the answer as loaded, before the user changes
                        // anything.
                        checkQuestion.prevAnswerId = checkQuestion.userAnswerId;
                        break;
                    }
                }
            }
            // Counts are recomputed per section once all of its questions carry their answers.
            section.calculateCounts();
        }
        // A finished exam leaves spendTime and totalTime as they were.
        if (examIsFinished)
            return;

        //Spend time map to section
        spendTime = 0;
        // Only the first application user's per-section times are read. Each adds to the exam-wide
        // spendTime and is copied to the section with the same id, with its record id kept for
        // later saves.
        if (startExamResult != null && startExamResult.examApplication != null && startExamResult.examApplication.applicationUsers != null) {
            ArrayList<MStartExamResult.MApplicationSectionUserSpendTime> spendTimes = startExamResult.examApplication.applicationUsers.get(0).applicationSectionUserSpendTime;
            if (spendTimes != null) {
                for (MStartExamResult.MApplicationSectionUserSpendTime userSpendTime : spendTimes) {
                    spendTime = (long) (spendTime + userSpendTime.spendTime);
                    for (MSection section : exam.sections) {
                        if (section.id.equals(userSpendTime.sectionID)) {
                            section.spendTime = (long) userSpendTime.spendTime;
                            section.userTimeId = userSpendTime.id;
                            break;
                        }
                    }
                }
            }
        }
        // Example: duration 3000 and spent times 600 and 300 give spendTime 900 and totalTime 2100
        // remaining seconds.
        totalTime = duration - spendTime;
    }

    /**
     * The local answer is updated only for questions indexed by setUpData. The save is requested
     * in every case, with the value sent as given.
     */
    public void setUpUserQuestionAnswer(String questionID, int value) {
        QuestionIndex index = questionIndex.get(questionID);
        if (index != null) {
            exam.sections.get(index.section).questions.get(index.index).userAnswerId = value;
            exam.sections.get(index.section).calculateCounts();
        }
        // saveNeeded true makes the single answer go out only after the spend-time save succeeds.
        saveApplicationSectionSpendTime(true, questionID, String.valueOf(value));
    }

    /**
     * Sends every section's spend time and reacts to operation details in the response, then
     * optionally saves answers. It does nothing for a finished exam or before a start result
     * exists.
     */
    public void saveApplicationSectionSpendTime(Boolean saveNeeded, String questionID, String value) {
        if (examIsFinished)
            return;

        ArrayList<HashMap<String, String>> sectionSpendTimes = new ArrayList<>();
        if (exam != null && startExamResult != null && startExamResult.examApplication != null) {
            for (MSection section : exam.sections) {
                HashMap<String, String> hashMap = new HashMap<>();
                // Each record carries isfinished as "false", the application id, the section's
                // seconds, its section id and the record id taken from the start result.
                hashMap.put("isfinished", "false");
                hashMap.put("applicationId", startExamResult.examApplication.id);
                hashMap.put("spendTime", String.valueOf(section.spendTime));
                hashMap.put("sectionId", section.id);
                hashMap.put("id", section.userTimeId);
                sectionSpendTimes.add(hashMap);
            }

            ExamAPI.saveApplicationSectionSpendTime(isAssignedExam, sectionSpendTimes, new OnGetMBaseResultListener() {
                @Override
                public void onGetResponse(MBaseResult response) {
                    // No-internet responses go only to the connectivity listener; no interference
                    // handling or answer save happens.
                    if (response.operationCode == noInternetError) {
                        noInternetConnectionListener.noInternetConnection();
                    } else {
                        if (response.success) {
                            Log.d("result.response",response.response);
                            //Saniye ekletme olayını burada yakalayacaz
                            MCommonExamOperationDetailsResult res = MCommonExamOperationDetailsResult.parse(response.response);

                            if (res.commonExamOperationDetails != null) {
                                MCommonExamOperationDetailsResult.CommonExamOperationDetails   operationDetail   = res.commonExamOperationDetails;

                                // Conditions 5 and 6 terminate the session through the
                                // interference listener. Every other condition, except 3, adds the
                                // granted time, and all of them are then acknowledged to the
                                // server by application id.
                                if (res.commonExamOperationDetails.conditionId == 5 || res.commonExamOperationDetails.conditionId == 6) {
                                    onExamInterferenceListener.onTerminateAndDischarge(operationDetail.conditionId);
                                } else {
                                    if (res.commonExamOperationDetails.conditionId != 3) {
                                        examDurationAddTime(operationDetail.additionalTime,res.commonExamOperationDetails.conditionId,true);
                                    }
                                    ExamAPI.updateCommonExamOperations(operationDetail.applicationId);
                                }

                            }else if(onExamInterferenceListener!=null){
                                   onExamInterferenceListener.onTerminateAndDischarge(-1);
                            }
                            // Answers are saved only after a successful time save. A question id
                            // and value send that single answer; otherwise the whole answer sheet
                            // is sent.
                            if (saveNeeded) {
                                if (questionID != null && value != null) {
                                    saveAnswers(questionID, value);
                                } else {
                                    saveAnswers();
                                }
                            }
                        }
                    }


                }
            });
        }
    }

    /**
     * Grants extraTime minutes by lowering spendTime, clamped at zero. Example: spendTime 900 and
     * extraTime 5 give 600; extraTime 20 gives 900 - 1200, which is at most zero, so 0.
     */
    public void examDurationAddTime(int extraTime,int conditionId,boolean isComing) {
        if(spendTime - (extraTime * 60) <= 0 ){
           spendTime=0;
        }else{
           spendTime = spendTime - (extraTime * 60);
        }

        // The lowered total is split evenly over sections, replacing their own times. Example: 601
        // seconds over 3 sections gives 200 each, so integer division drops one second.
        long perSectionSpendTime = spendTime / exam.sections.size();

        for(MSection section : exam.sections){
            section.spendTime = perSectionSpendTime;
        }

        // Remaining time is recomputed from the new spendTime before the listener is told.
        totalTime = duration - spendTime;


        if(onExamInterferenceListener!=null){
            onExamInterferenceListener.addAndUpdateExtraTime(extraTime,conditionId,isComing);
        }
    }


    /**
     * Sends the whole answer sheet with the remaining time. The encoding is the same one
     * finishExam and finishOpticExam use.
     */
    private void saveAnswers() {
        HashMap<String, String> answers = new HashMap<>();
        for (MSection section : exam.sections) {
            for (MQuestion question : section.questions) {
                // userAnswerId values -1, -2 and 5 are sent as an empty string, -3 as NO_ACTION,
                // and any other value as its decimal text. Example: 2 is sent as "2".
                if (question.userAnswerId == -1 || question.userAnswerId == -2 || question.userAnswerId == 5 || question.userAnswerId == -3) {
                    if (question.userAnswerId == -3) {
                        answers.put(question.questionID, "NO_ACTION");
                    } else {
                        answers.put(question.questionID, "");
                    }
                } else {
                    answers.put(question.questionID, String.valueOf(question.userAnswerId));
                }
            }
        }

        ExamAPI.saveAnswers(isAssignedExam, examID, teacherID, applicationID, answers, String.valueOf(totalTime), new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult response) {
                if (response.operationCode == noInternetError) {
                    noInternetConnectionListener.noInternetConnection();
                }
            }
        });
    }

    /**
     * Sends one answer with the remaining time. The value is sent as the caller gave it, without
     * the mapping used for the whole sheet.
     */
    private void saveAnswers(String questionID, String value) {

        HashMap<String, String> answers = new HashMap<>();
        answers.put(questionID, value);
        ExamAPI.saveAnswers(isAssignedExam, examID, teacherID, applicationID, answers, String.valueOf(totalTime), new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult response) {
                if (response.operationCode == noInternetError) {
                    noInternetConnectionListener.noInternetConnection();
                }
            }
        });
    }

    /**
     * Grades the exam: the optic path is handed to finishOpticExam; otherwise every answer is
     * encoded, caches are dropped and the finish request is sent.
     */
    public void finishExam(OnExamFinishListener listener) {
        if (exam == null) {
            ToastManager.show("Bir hata meydana geldi. Sınav Bulunamadı.", ToastType.ERROR);
            return;
        }
        if (isOpticResult) {
            finishOpticExam(listener);
            return;
        }
        // The exam cache and the two cached results are removed before the request, whether or not
        // it succeeds.
        removeExamCache();
        HashMap<String, String> answers = new HashMap<>();
        for (MSection section : exam.sections) {
            for (MQuestion question : section.questions) {
                // The same mapping as saveAnswers: -1, -2 and 5 become an empty string, -3 becomes
                // NO_ACTION, and other ids become their text.
                if (question.userAnswerId == -1 || question.userAnswerId == -2 || question.userAnswerId == 5 || question.userAnswerId == -3) {
                    if (question.userAnswerId == -3) {
                        answers.put(question.questionID, "NO_ACTION");
                    } else {
                        answers.put(question.questionID, "");
                    }
                } else {
                    answers.put(question.questionID, String.valueOf(question.userAnswerId));
                }
            }
        }
        examID = exam.id;
        CacheManager.getManager().removeData(MUserTargetStageResult.class);
        CacheManager.getManager().removeData(MUserWithGuidanceListResult.class);
        ExamAPI.finishExam(isAssignedExam, exam.id, teacherID, applicationID, answers, new OnFinishExamResultListener() {
            @Override
            public void onGetData(MFinishExamResult finishExamResult) {
                // The result is stored first, because processFinishResult reads finishExamResult.
                MainExamHolder.this.finishExamResult = finishExamResult;
                examFinishDate = DateManager.getCurrentDateTime();
                examIsFinished = true;
                UserAPI.getUserInfo(null);
                // The graded answers are mapped back unless the exam is time limited and the user
                // is corp. Example: time limited for a non-corp user still maps them.
                if (!isTimeLimited || !AppPrefManager.isUserCorp()) {
                    processFinishResult();
                }
                // examDidFinish and examStateChanged with state 2 are broadcast for examID, and
                // the content state is marked Completed.
                Intent intent = new Intent();
                intent.setAction("examDidFinish");
                intent.putExtra("examID", examID);
                BroadcastManager.broadcast(intent);
                Intent intent1 = new Intent("examStateChanged");
                intent1.putExtra("examID", examID);
                intent1.putExtra("state", 2);
                BroadcastManager.broadcast(intent1);
                BroadcastManager.broadcastContentStateChanged(examID, NodeState.Completed);
                listener.onSuccess(true);
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                ToastManager.showErrorStatusCode(error);
                // exam1017 still marks the exam finished locally, while the listener receives
                // false.
                if (error == exam1017) {
                    examFinishDate = DateManager.getCurrentDateTime();
                    examIsFinished = true;
                }
                listener.onSuccess(false);
                if (error == noInternetError) {
                    noInternetConnectionListener.noInternetConnection();
                }
            }
        });
    }

    /**
     * Optic finish in two steps: answers are saved or overridden as JSON for studentUserId, then
     * the same JSON is finished under the application id returned by the first step.
     */
    private void finishOpticExam(OnExamFinishListener listener) {

        HashMap<String, String> answers = new HashMap<>();
        for (MSection section : exam.sections) {
            for (MQuestion question : section.questions) {
                // The same answer encoding as finishExam: -1, -2 and 5 become an empty string, -3
                // becomes NO_ACTION, and other ids become their text.
                if (question.userAnswerId == -1 || question.userAnswerId == -2 || question.userAnswerId == 5 || question.userAnswerId == -3) {
                    if (question.userAnswerId == -3) {
                        answers.put(question.questionID, "NO_ACTION");
                    } else {
                        answers.put(question.questionID, "");
                    }
                } else {
                    answers.put(question.questionID, String.valueOf(question.userAnswerId));
                }
            }
        }

        String json = GsonManager.managerNull().toJson(answers);

        examID = exam.id;
        ExamAPI.saveOrOverrideAnswersOptics(studentUserId, examID, applicationID, json, opticExamOverride, new OnSaveOrOverrideExamResultListener() {
            @Override
            public void onGetData(MOverrideExam finishExamResult) {

                // The application id comes from the regular application, else from the optic
                // application; when neither exists, the previous applicationID is used.
                if (finishExamResult.application != null) {
                    applicationID = finishExamResult.application.applicationUsers.get(0).applicationID;
                } else if (finishExamResult.opticApplication != null) {
                    applicationID = finishExamResult.opticApplication.applicationUsers.get(0).applicationID;
                }

                ExamAPI.finishExamOptics(studentUserId, examID, applicationID, json, opticExamOverride, new OnFinishExamResultListener() {
                    @Override
                    public void onGetData(MFinishExamResult finishExamResult) {
                        // On success the result is mapped back and the same finish broadcasts as
                        // finishExam are sent. Unlike finishExam, examFinishDate is not set.
                        MainExamHolder.this.finishExamResult = finishExamResult;
                        examIsFinished = true;
                        UserAPI.getUserInfo(null);
                        processFinishResult();
                        Intent intent = new Intent();
                        intent.setAction("examDidFinish");
                        intent.putExtra("examID", examID);
                        BroadcastManager.broadcast(intent);
                        Intent intent1 = new Intent("examStateChanged");
                        intent1.putExtra("examID", examID);
                        intent1.putExtra("state", 2);
                        BroadcastManager.broadcast(intent1);
                        BroadcastManager.broadcastContentStateChanged(examID, NodeState.Completed);
                        listener.onSuccess(true);
                    }

                    @Override
                    public void onFail(HTTPStatusCode error) {
                        ToastManager.showErrorStatusCode(error);
                        if (error == exam1017) {
                            examIsFinished = true;
                        }
                        listener.onSuccess(false);
                        if (error == noInternetError) {
                            noInternetConnectionListener.noInternetConnection();
                        }
                    }
                });
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                ToastManager.showErrorStatusCode(error);
                listener.onSuccess(false);
                if (error == noInternetError) {
                    noInternetConnectionListener.noInternetConnection();
                }
            }
        });
    }

    /**
     * Copies graded answers, from the first application user only, onto the loaded questions and
     * locks them.
     */
    private void processFinishResult() {

        ArrayList<MAnswer> answers = finishExamResult.application.applicationUsers.get(0).answers;
        for (MSection section : exam.sections) {
            for (MQuestion question : section.questions) {
                // Questions are matched by questionID, and the first match wins.
                for (MAnswer answer : answers) {
                    if (question.questionID.equals(answer.questionID)) {
                        answer.canUpdate = false;
                        question.answer = answer;
                        question.userAnswerId = answer.getUserAnswer();
                        break;
                    }
                }
            }
            // A second pass marks questions that have no answer, or no correct answer, as extra,
            // with correctAnswer "-1" and updates locked.
            for (MQuestion question : section.questions) {
                if (question.answer == null) {
                    question.isExtraQuestion = true;
                    question.answer = new MAnswer();
                    question.answer.canUpdate = false;
                    question.answer.correctAnswer = "-1";
                } else if (question.answer != null && question.answer.correctAnswer == null) {
                    question.answer.canUpdate = false;
                    question.isExtraQuestion = true;
                    question.answer.correctAnswer = "-1";
                }
            }
            // Counts are recomputed per section after both passes.
            section.calculateCounts();
        }

    }

    /**
     * Returns true at the first question that is of type 5 or whose userAnswerId is not -1. It
     * returns false only when every question is -1 and none is type 5, including an exam with no
     * questions.
     */
    public boolean canFinishExam() {
        for (MSection section : exam.sections) {
            for (MQuestion question : section.questions) {
                if (question.questionType.id != 5 && question.userAnswerId == -1) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Loads only the correct answers, for a teacher view with no student answers. The exam is then
     * marked finished and the teacher or regular detail screen opens.
     */
    public void getExamAnswers() {
        ExamAPI.getExamQuestionAnswers(examID, new OnExamAnswerResultListener() {
            @Override
            public void onGetData(ArrayList<String> correctAnswers) {
                exam.setQuestionOrders();
                int questionIndex = 0;
                for (MSection section : exam.sections) {
                    int questionCount = section.questions.size();
                    // The correct-answer list is read in one running index across sections.
                    // Example: sections of 10 and 5 questions read entries 0 to 9, then 10 to 14,
                    // so a shorter list throws.
                    for (int j = 0; j < questionCount; j++, questionIndex++) {
                        MAnswer answer = new MAnswer();
                        answer.correctAnswer = correctAnswers.get(questionIndex);
                        answer.canUpdate = false;
                        answer.answer = "";
                        section.questions.get(j).answer = answer;
                    }
                }

                examIsFinished = true;
                listener.onSuccess(true);
                activity.dismissProgressDialog();
                if (openLandingActivity) {
                    activity.startActivity(new Intent(activity, TeacherExamDetailActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, ExamDetailActivity.class));
                }
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                activity.dismissProgressDialog();
                listener.onSuccess(false);
            }
        });

    }

    /**
     * Answers are assigned by position to the first section only, so the response must not hold
     * more answers than that section has questions.
     */
    public void getExamAnswersForInstant(String lessonCode) {
        ExamAPI.getExamAnswersForInstantExam(lessonCode, new OnFinishExamResultListener() {
            @Override
            public void onGetData(MFinishExamResult finishExamResult) {
                ArrayList<MAnswer> answers = finishExamResult.application.applicationUsers.get(0).answers;
                exam.setQuestionOrders();
                for (int i = 0; i < answers.size(); i++) {
                    exam.sections.get(0).questions.get(i).answer = answers.get(i);
                }
                examIsFinished = true;
                listener.onSuccess(true);
                if (openLandingActivity) {
                    activity.startActivity(new Intent(activity, TeacherExamDetailActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, ExamDetailActivity.class));
                }
                activity.dismissProgressDialog();
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                activity.dismissProgressDialog();
                listener.onSuccess(false);
                ToastManager.show(error.getValue() + " - " + error.operationMessage, ToastType.ERROR);
            }
        });
    }

    /**
     * Shows one student's answers from a report row. The row is kept so resetAnswerForStudent can
     * clear them, and the optic finish path is turned off.
     */
    public void getStudentPerformance(MUserReportModelList help, OnRequestStatusListener listener) {
        this.userReportModelList = help;
        isOpticResult = false;
        TeacherAPI.getStudentPerformance(help.applicationUser.applicationID, help.applicationUser.userID, examID, new OnFinishExamResultListener() {
            @Override
            public void onGetData(MFinishExamResult finishExamResult) {
                exam.setQuestionOrders();
                MFinishExamResult.MApplicationUser applicationUser = finishExamResult.application.applicationUsers.get(0);
                // Answers are assigned by position to the first section and flagged as a teacher
                // viewing a student's answer.
                for (int i = 0; i < applicationUser.answers.size(); i++) {
                    exam.sections.get(0).questions.get(i).answer = applicationUser.answers.get(i);
                    exam.sections.get(0).questions.get(i).answer.isTeacherViewingStudentAnswer = true;
                }
                exam.sections.get(0).calculateCounts();
                listener.onGetResponse(true);
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                listener.onGetResponse(false);
            }
        });
    }

    /**
     * The first argument fills the slot where the other overload passes the report's application
     * id; controlExam passes applicationID there. The field examID is sent as the third argument.
     */
    public void getStudentPerformance(String examID, String userID, OnRequestStatusListener listener) {
        TeacherAPI.getStudentPerformance(examID, userID, this.examID, new OnFinishExamResultListener() {
            @Override
            public void onGetData(MFinishExamResult finishExamResult) {
                exam.setQuestionOrders();
                // A single section takes answers by position. More sections use one running index
                // across all of them. Example: sections of 4 and 6 questions read answers 0 to 3,
                // then 4 to 9.
                if (exam.sections.size() == 1) {
                    MFinishExamResult.MApplicationUser applicationUser = finishExamResult.application.applicationUsers.get(0);
                    for (int i = 0; i < applicationUser.answers.size(); i++) {
                        exam.sections.get(0).questions.get(i).answer = applicationUser.answers.get(i);
                        exam.sections.get(0).questions.get(i).answer.isTeacherViewingStudentAnswer = true;
                    }
                    exam.sections.get(0).calculateCounts();
                } else {
                    int questionIndex = 0;
                    for (MSection section : exam.sections) {
                        int questionCount = section.questions.size();
                        for (int j = 0; j < questionCount; j++, questionIndex++) {
                            section.questions.get(j).answer = finishExamResult.application.applicationUsers.get(0).answers.get(questionIndex);
                            section.questions.get(j).answer.isTeacherViewingStudentAnswer = true;
                        }
                        section.calculateCounts();
                    }
                }
                listener.onGetResponse(true);
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                listener.onGetResponse(false);
            }
        });
    }

    /**
     * The extended and religion flags are stored from the popup info before the listener hears it.
     * A null result or a failure reports false, false and null.
     */
    public void getExamPopupInfo(OnCallExamPopupInfo listener) {
        activity.showProgressDialog(false);
        ExamAPI.getExamPopupInfo(examID, exam.getExamType().getType(), new OnExamPopupInfoResultListener() {
            @Override
            public void onGetData(DMPopUpInfoResult popUpInfoResult) {
                activity.dismissProgressDialog();
                if (popUpInfoResult != null) {
                    isAcikUcluSoru = popUpInfoResult.popUpInfo.extended;
                    religionCourse = popUpInfoResult.popUpInfo.religionCourse;
                    listener.onSuccess(popUpInfoResult.hasCardItem, popUpInfoResult.approachToQuestionStatus, popUpInfoResult.popUpInfo);
                } else {
                    listener.onSuccess(false, false, null);
                }
            }

            @Override
            public void onFail(HTTPStatusCode error) {
                activity.dismissProgressDialog();
                listener.onSuccess(false, false, null);
            }
        });
    }

    /**
     * Scans the whole section and returns true if any question has type id 5.
     */
    public boolean hasAnyExtendedQuestion(int selectedSection) {
        boolean isAcikUclu = false;
        for (int k = 0; k < exam.sections.get(selectedSection).questions.size(); k++) {
            if (exam.sections.get(selectedSection).questions.get(k).questionType.id == 5) {
                isAcikUclu = true;
            }
        }
        return isAcikUclu;
    }

    /**
     * Returns true at the first question whose type id is not 5, and false for an empty section.
     */
    public boolean isExamChoicesOrOsymExam(int selectedSection) {
        boolean isChoiceOrOsymSec = false;
        for (int k = 0; k < exam.sections.get(selectedSection).questions.size(); k++) {
            if (exam.sections.get(selectedSection).questions.get(k).questionType.id != 5) {
                isChoiceOrOsymSec = true;
                break;
            }
        }
        return isChoiceOrOsymSec;
    }

    /**
     * Clears answer texts in the first section only when a student report was loaded, then forgets
     * the report.
     */
    public void resetAnswerForStudent() {
        if (userReportModelList != null) {
            for (int i = 0; i < exam.sections.get(0).questions.size(); i++) {
                exam.sections.get(0).questions.get(i).answer.answer = null;
            }
        }
        userReportModelList = null;
    }

    public void removeExamCache() {
        ExamAPI.removeExamCache(examID);
    }

    /**
     * Maps an optic scan onto the first section by position: answer text and answer id for
     * question j come from the scan's j-th question key, so that list must be at least as long as
     * the section.
     */
    public void opticAndSectionMapping(OpticFormCameraView.OptikResult optikResult) {
        ArrayList<String> mapped = optikResult.getAllQuestion();
        ArrayList<Integer> answerIDList = optikResult.answerIdList;

        if (exam != null && exam.sections != null && exam.sections.size() > 0) {
            for (int j = 0; j < exam.sections.get(0).questions.size(); j++) {
                // An answer object is created where none exists, so the text can be written.
                if (exam.sections.get(0).questions.get(j).answer == null) {
                    exam.sections.get(0).questions.get(j).answer = new MAnswer();
                }
                exam.sections.get(0).questions.get(j).isOpticResult = true;
                exam.sections.get(0).questions.get(j).answer.answer = optikResult.getAnswerValue(mapped.get(j));
                exam.sections.get(0).questions.get(j).userAnswerId = optikResult.getAnswerIdValue(mapped.get(j));


            }
        }

        // Re-registered so that screens reading AppDelegate see the mapped answers.
        AppDelegate.getAppDelegate().mainExamHolder = this;
    }

    /**
     * Student variant: only answer ids are set, and positions whose scanned key is null keep their
     * current id.
     */
    public void opticAndSectionMappingForStudent(OpticFormCameraView.OptikResult optikResult) {
        ArrayList<String> mapped = optikResult.getAllQuestion();
        if (exam != null && exam.sections != null && exam.sections.size() > 0) {
            for (int j = 0; j < exam.sections.get(0).questions.size(); j++) {
                if (mapped.get(j) != null) {
                    exam.sections.get(0).questions.get(j).userAnswerId = optikResult.getAnswerIdValue(mapped.get(j));
                }
            }
        }

        AppDelegate.getAppDelegate().mainExamHolder = this;
    }

    /**
     * Allows edits again on every existing answer in the first section; questions without an
     * answer are left alone.
     */
    public void unLockQuestions() {

        if (exam != null && exam.sections != null && exam.sections.size() > 0) {
            for (int j = 0; j < exam.sections.get(0).questions.size(); j++) {
                if (exam.sections.get(0).questions.get(j).answer != null) {
                    exam.sections.get(0).questions.get(j).answer.canUpdate = true;
                }
            }
        }
    }

    /**
     * Flags every question in the first section as optic and locks its answer if it has one.
     */
    public void lockQuestions() {
        if (exam != null && exam.sections != null && exam.sections.size() > 0) {
            for (int j = 0; j < exam.sections.get(0).questions.size(); j++) {
                exam.sections.get(0).questions.get(j).isOpticResult = true;
                if (exam.sections.get(0).questions.get(j).answer != null) {
                    exam.sections.get(0).questions.get(j).answer.canUpdate = false;
                }
            }
        }
    }

    public interface OnExamFinishListener {
        void onSuccess(boolean success);
    }

    public interface OnCallExamPopupInfo {
        void onSuccess(boolean isBonus, boolean approachToQuestion, DMPopUpInfoResult.DMPopUpInfo popUpInfo);
    }

    /**
     * Section index and position of a question within it, stored in questionIndex by setUpData.
     */
    private class QuestionIndex {
        int section;
        int index;

        public QuestionIndex(int section, int index) {
            this.section = section;
            this.index = index;
        }
    }

    /**
     * Fired from the save and finish callbacks when the response or error is noInternetError.
     */
    public interface OnNoInternetConnectionListener {
        void noInternetConnection();
    }

    /**
     * addAndUpdateExtraTime follows examDurationAddTime after times are recomputed.
     * onTerminateAndDischarge receives conditions 5 or 6, or -1 when a save response has no
     * operation details.
     */
    public interface OnExamInterference {
        void addAndUpdateExtraTime(int extraTime, int condition,boolean isComing);
        void onTerminateAndDischarge(int conditionId);
    }

    /**
     * Receives the outcome of loading or starting an exam. Several paths send true even when only
     * a message was shown.
     */
    public interface OnExamStartListener {
        void onSuccess(boolean status);
    }
}
