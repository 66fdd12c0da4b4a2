/*
 * Shows a trial exam's landing screen as a list of its sections: answered-question progress while
 * the exam runs, and correct, wrong, empty and net counts once it is finished. All exam state
 * lives in the shared MainExamHolder taken from AppDelegate. checkExam reloads that holder on each
 * resume and redraws the header and list. For a running exam it then starts the countdown. For a
 * finished exam it fetches the DKAB flag and subtracts one question-order range, chosen by that
 * flag, from the Sosyal Bilimler sections. Finishing passes through one or two confirmation
 * dialogs into finishTest, and the timer is stopped on pause and restarted from the holder's
 * duration and spent time.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup.TrialExam;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.ExamDetailActivity;
import com.velmevex.sebit.Controller.Common.PDFViewerActivity;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Student.Activities.SdsTrialExamScoreAndRatingActivity;
import com.velmevex.sebit.Controller.Student.Activities.TrialExamScoreAndRatingActivityV2;
import com.velmevex.sebit.Controller.Student.Review.CourseReviewListFragment;
import com.velmevex.sebit.CustomControl.CommonExamHeaderViewV1;
import com.velmevex.sebit.CustomControl.ExamProgressBar;
import com.velmevex.sebit.CustomControl.ExamQuestionProgressView;
import com.velmevex.sebit.Model.Course.MCommonExamNetResult;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.HTTPStatusCode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Exam.MExamResult;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.Model.MBannerResult;
import com.velmevex.sebit.Model.MDashboardStatResult;
import com.velmevex.sebit.Model.MExamProtocolResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.Network.Apis.ExamAPI;
import com.velmevex.sebit.Network.Apis.FrontEndAPI;
import com.velmevex.sebit.Network.Apis.Listeners.Course.OnCommonExamNetResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.Exam.OnExamProtocolResultListener;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.PDFExamDownloadManager;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Registered with the holder in onResume, so the holder can report extra time and termination
 * conditions back through addAndUpdateExtraTime and onTerminateAndDischarge.
 */
public class TrialExamLandingActivity extends BaseActivity implements MainExamHolder.OnNoInternetConnectionListener, MainExamHolder.OnExamInterference {
    /**
     * Re-read from AppDelegate in onCreate and again in every checkExam, so it tracks whichever
     * holder is current when the screen resumes.
     */
    private MainExamHolder examHolder;
    /**
     * Seconds left in the exam: set by prepareTimer as duration minus spendTime, and lowered by
     * one on each timer tick.
     */
    private long totalTime;
    private TextView timerTextView;
    private TextView finishCloseButton;
    private RecyclerView recyclerView;
    private ExamSectionAdapter adapter;
    private CommonExamHeaderViewV1 commonExamHeaderViewV1;
    /**
     * Set to true just before the first finish popup opens and back to false on any of its
     * buttons, so onTerminateAndDischarge does not open the detail screen while that popup is
     * showing.
     */
    public static boolean didTapFinishExam = false;
    /**
     * Reset in onCreate; onResume closes the screen right away when this is true.
     */
    public static boolean exitExam = false;
    private boolean examIsFinished;
    private TextView titleSectionTextView;
    /**
     * Copy of the holder's section list that the adapter reads; checkExam clears and refills it so
     * the list matches the holder after each resume or finish.
     */
    private final ArrayList<MExamResult.MSection> commonExamSections = new ArrayList<>();
    private CountDownTimer timer;
    /**
     * True while a finish request is pending, so prepareTimer does not start a new countdown or
     * send a second finish in the meantime.
     */
    private boolean finishingTest = false;
    /**
     * Compares sections by reference rather than equals, so each section object has its DKAB
     * counts subtracted at most once. This matters because getDkabInfo can run twice after a
     * finish (from finishTest and again from checkExam).
     */
    private final Set<MExamResult.MSection> dkabAdjustedSections = Collections.newSetFromMap(new IdentityHashMap<>());

    public boolean didFinishedExamNow = false;

    /**
     * Defaults to true and keeps that value when the server reply carries no dkab value. It is
     * sent to ExamDetailActivity as an extra.
     */
    private boolean DKAB = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops cached banner, dashboard-stat and course-report data before the exam screen is
        // built.
        CacheManager.getManager().removeData(MBannerResult.class);
        exitExam = false;
        // Taken before initViews; the views are wired here so that checkExam in onResume finds the
        // header and adapter already in place.
        examHolder = AppDelegate.getAppDelegate().mainExamHolder;
        setContentView(R.layout.activity_trial_exam_landing);
        hideActionBar();
        CacheManager.getManager().removeData(MDashboardStatResult.class);
        CacheManager.getManager().clearCacheForCourseReports();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exitExam) {
            finish();
        } else {
            // Timer and holder listeners are only set up for an exam that is still running.
            if (examHolder != null && !examHolder.examIsFinished) {
                prepareTimer();
                examHolder.setNoInternetConnectionListener(this);
                examHolder.setAddExtraTimeListener(this);
                // Operation details that the holder stored are handled here once and then set to
                // null, so the next resume does not show the same dialog again.
                if (examHolder.commonExamOperationDetails != null) {
                    // Condition 6 or 5 ends the exam through onTerminateAndDischarge. Any other
                    // condition goes to addAndUpdateExtraTime, which may show a dialog for it.
                    if (examHolder.commonExamOperationDetails.conditionId == 6 || examHolder.commonExamOperationDetails.conditionId == 5) {
                        onTerminateAndDischarge(examHolder.commonExamOperationDetails.conditionId);
                    } else {
                        addAndUpdateExtraTime(examHolder.commonExamOperationDetails.additionalTime, examHolder.commonExamOperationDetails.conditionId, false);
                    }
                    examHolder.commonExamOperationDetails = null;
                }
            }
            // Runs on every resume. For a running exam it calls prepareTimer again, which is
            // harmless because startTimer cancels any existing timer first.
            checkExam();

        }

    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the exam runs, so the user can only leave through the finish
        // dialogs.
        if (examIsFinished) {
            super.onBackPressed();
        }
    }

    private void registerBroadcast() {
        BroadcastManager.registerWithIntentAction(getContext(), examDidFinishReceiver, "examDidFinish");
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown and removes the holder's exam cache when the screen is destroyed.
        exitExam();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Also runs on pause, so the countdown stops whenever the screen leaves the foreground.
        // onResume builds it again from the holder's spent time.
        exitExam();
        super.onPause();
    }

    private void exitExam() {
        cancelTimer();
        if (examHolder != null) {
            examHolder.removeExamCache();
        }
    }

    /**
     * Redraws the screen from the holder. With no holder the screen just closes. A finished exam
     * switches the header to results and fetches the DKAB flag, while a running one starts the
     * countdown.
     */
    private synchronized void checkExam() {
        examHolder = AppDelegate.getAppDelegate().mainExamHolder;
        if (examHolder == null) {
            finish();
            return;
        }
        this.commonExamHeaderViewV1.updateForTrialExam(examHolder.exam);

        commonExamSections.clear();
        commonExamSections.addAll(examHolder.exam.sections);
        this.examIsFinished = examHolder.examIsFinished;
        if (this.examIsFinished) {
            getDkabInfo();
            this.commonExamHeaderViewV1.showHideProgress(false);
            // The date is hidden in the header only for users not on the bundle type.
            if (!AppPrefManager.getStudentUsingVelmevexBundleType()) {
                commonExamHeaderViewV1.hideDate();
            }
            this.finishCloseButton.setText("KAPAT");
            cancelTimer();
        } else {
            this.finishCloseButton.setText("SINAVI BİTİR");
            prepareTimer();
        }
        updateQuestionAnsweredCount();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * For each Sosyal Bilimler section not yet in dkabAdjustedSections, counts answered questions
     * inside one order range and subtracts those counts from the section result. resultID 1 counts
     * as empty, 2 as correct and 3 as wrong. The range depends on the exam type and the flag: for
     * TYT it is 21–25 when the flag is true and 16–20 when false; for AYT it is 41–46 when true
     * and 35–40 when false. Other exam types subtract nothing. Example: for TYT with the flag
     * true, if questions 21–25 hold 3 correct, 1 wrong and 1 empty, a result of 15/3/2 becomes
     * 12/2/1.
     */
    private void prepareSectionsWithDkabInfo(boolean DKAB) {
        int wrongAnswers;
        int emptyAnswers;
        int correctAnswers;
        for (MExamResult.MSection section : commonExamSections) {
            // add returns false for a section that is already in the set, so a repeated call
            // leaves that section's counts alone.
            if ((section.name.equals("Sosyal Bilimler") || section.name.equals("Sosyal Bilimler 2")) && dkabAdjustedSections.add(section)) {
                correctAnswers = 0;
                wrongAnswers = 0;
                emptyAnswers = 0;
                for (MQuestion question : section.questions) {
                    if (examHolder.exam.examType == ExamType.TYT) {
                        if (!DKAB && (question.order >= 16 && question.order <= 20)) {
                            switch (question.answer.resultID) {
                                case 1:
                                    emptyAnswers++;
                                    break;
                                case 2:
                                    correctAnswers++;
                                    break;
                                case 3:
                                    wrongAnswers++;
                                    break;
                            }
                        } else if (DKAB && (question.order >= 21 && question.order <= 25)) {
                            switch (question.answer.resultID) {
                                case 1:
                                    emptyAnswers++;
                                    break;
                                case 2:
                                    correctAnswers++;
                                    break;
                                case 3:
                                    wrongAnswers++;
                                    break;
                            }
                        }
                    } else if (examHolder.exam.examType == ExamType.AYT) {
                        if (!DKAB && (question.order >= 35 && question.order <= 40)) {
                            switch (question.answer.resultID) {
                                case 1:
                                    emptyAnswers++;
                                    break;
                                case 2:
                                    correctAnswers++;
                                    break;
                                case 3:
                                    wrongAnswers++;
                                    break;
                            }
                        } else if (DKAB && (question.order >= 41 && question.order <= 46)) {
                            switch (question.answer.resultID) {
                                case 1:
                                    emptyAnswers++;
                                    break;
                                case 2:
                                    correctAnswers++;
                                    break;
                                case 3:
                                    wrongAnswers++;
                                    break;
                            }
                        }
                    }
                }
                section.result.correctQuestionCount -= correctAnswers;
                section.result.wrongQuestionCount -= wrongAnswers;
                section.result.emptyQuestionCount -= emptyAnswers;
            }
        }
    }

    /**
     * Asks the server for the DKAB flag, then adjusts the sections and refreshes the header and
     * list. TYT is sent as "TYT" and every other exam type as "AYT". On failure, the sections keep
     * their counts unchanged.
     */
    private synchronized void getDkabInfo() {
        showProgressDialog(false);
        ExamType examType = examHolder.exam.getExamType();
        FrontEndAPI.getCommonExamNet(examType.getType() == ExamType.TYT.getType() ? "TYT" : "AYT", this.examHolder.applicationID, this.examHolder.examID, new OnCommonExamNetResultListener() {
            @Override
            public void onGetData(MCommonExamNetResult result) {
                dismissProgressDialog();
                // Each link of the chain is null-checked, so a partial reply keeps the current
                // flag and still runs the adjustment.
                if (result != null && result.userExamConfig != null && result.userExamConfig.dkab != null) {
                    DKAB = result.userExamConfig.dkab;
                }
                prepareSectionsWithDkabInfo(DKAB);
                updateQuestionAnsweredCount();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HTTPStatusCode code) {
                dismissProgressDialog();
                showErrorView("Veriler alınırken bir hata meydana geldi.");
            }
        });
    }

    @Override
    protected void initViews() {
        ConstraintLayout pdfYazdir = findViewById(R.id.pdfYazdir);
        // Only students see the PDF print button; for other users it stays in the layout but is
        // invisible.
        if (!AppPrefManager.isUserStudent()) {
            pdfYazdir.setVisibility(View.INVISIBLE);
        }

        pdfYazdir.setOnClickListener(v -> {
            getFileUrl();
        });
        this.commonExamHeaderViewV1 = findViewById(R.id.commonExamHeaderViewV1);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        this.adapter = new ExamSectionAdapter();
        this.recyclerView.setAdapter(adapter);
        this.finishCloseButton = findViewById(R.id.finishCloseButton);
    }

    /**
     * Fetches the exam's protocol files and downloads the first one, whose URL is the content
     * system URL plus "/" plus that file path.
     */
    private void getFileUrl() {
        showProgressDialog(false);
        ExamAPI.getExamProtocol(examHolder.examID, null, new OnExamProtocolResultListener() {
            @Override
            public void onFail(HTTPStatusCode code) {
                dismissProgressDialog();
                ToastManager.show("İçerik Bulunamadı", ToastType.ERROR);
            }

            @Override
            public void onGetData(MExamProtocolResult result) {
                dismissProgressDialog();
                if (result.fileUrls != null && result.fileUrls.size() > 0) {
                    String systemURL = AppPrefManager.getContentSystemUrl();
                    final String url = systemURL + "/" + result.fileUrls.get(0);
                    printFromUrl(url);
                } else {
                    ToastManager.show("Bir hata meydana geldi", ToastType.ERROR);
                }
            }
        });
    }

    /**
     * Both download callbacks post to the UI thread before they close the progress dialog, show
     * the PDF viewer or show a toast.
     */
    private void printFromUrl(final String url) {
        showProgressDialog(false);
        PDFExamDownloadManager.download(url, new PDFExamDownloadManager.PDFExamDownloadListener() {
            @Override
            public void onDownload(final File f) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        PDFViewerActivity.showPdf(TrialExamLandingActivity.this, f, url);
                    }
                });

            }

            @Override
            public void onDownloadFail(final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        ToastManager.show(error, ToastType.ERROR);
                    }
                });
            }
        });
    }

    /**
     * For a finished exam, closes the screen, going first to a score screen when the exam was just
     * finished here and the user is not corporate. For a running exam, warns about unanswered
     * questions and then shows the final exit dialog.
     */
    public void onClickFinishTest(View view) {
        if (examIsFinished) {
            cancelTimer();
            // finishTest sets isExamFirstOpen on success. Corporate users always leave straight
            // away without a score screen.
            if (!examHolder.isExamFirstOpen || AppPrefManager.isUserCorp())
                finish();
            else {
                boolean isTYT = examHolder.exam.examType == ExamType.TYT;
                // SDS opens its own score screen, while HBC and HBT open none. Every other type
                // opens the V2 score screen with a flag for whether it is TYT.
                if (examHolder.exam.getExamType() == ExamType.SDS || examHolder.exam.getExamType() == ExamType.HBC || examHolder.exam.getExamType() == ExamType.HBT) {
                    if (examHolder.exam.getExamType() == ExamType.SDS) {
                        SdsTrialExamScoreAndRatingActivity.Companion.show(this, examHolder.examID, "SDS");
                    }
                } else {
                    TrialExamScoreAndRatingActivityV2.show(this, examHolder.applicationID, examHolder.examID, isTYT);
                }
                finish();
            }
        } else {
            examHolder.exam.calculateAnsweredAndTotalQuestionCount();
            // Answered counts are recomputed first so this number is current. Example: 120
            // questions with 95 answered gives 25, which is above 16, so the first warning popup
            // is shown.
            int emptyans = (examHolder.exam.totalQuestionCount - examHolder.exam.answeredQuestionCount);

            if (emptyans > 16) {
                didTapFinishExam = true;
                this.sendExamExitLog("Soru Çözme Ekranı", "SINAVI BİTİR");
                // Spent time is saved before the popup opens, whichever button the user later
                // chooses.
                examHolder.saveApplicationSectionSpendTime(true, null, null);
                Spanned dialogBody;
                if (examHolder.exam.answeredQuestionCount == 0) {
                    dialogBody = Html.fromHtml(this.getString(R.string.trial_exam_no_question_answered_message_html));
                } else {
                    // totalTime / 60 is whole minutes left, using integer division: 5400 s gives
                    // 90 minutes and 119 s gives 1.
                    dialogBody = Html.fromHtml(String.format(this.getString(R.string.trial_exam_question_minute_message_html), examHolder.exam.totalQuestionCount - examHolder.exam.answeredQuestionCount, totalTime / 60));
                }
                ArrayList<LovelyDialogButton> lovelyDialogButtons = new ArrayList<>();
                lovelyDialogButtons.add(new LovelyDialogButton(R.string.trial_exam_return_to_exam, R.drawable.blue_button_background, 1));
                lovelyDialogButtons.add(new LovelyDialogButton(R.string.trial_exam_finish_test, R.drawable.red_button_background, 0));
                LovelyDialog.show(this, LovelyDialogType.warning, this.getString(R.string.trial_exam_exit_title), dialogBody.toString(), lovelyDialogButtons, new LovelyDialogOnClickListener() {
                    @Override
                    public void onClick(int selectedButtonTag) {
                        didTapFinishExam = false;
                        switch (selectedButtonTag) {
                            case 1:
                                sendExamExitLog("1.Popup", "SINAVA DÖN");
                                break;
                            case 0:
                                sendExamExitLog("1.Popup", "SINAVI BİTİR");
                                showLastExitAlert();
                                break;
                        }
                    }
                });
            } else {
                showLastExitAlert();
            }
        }
    }

    /**
     * The body is picked by later checks overriding earlier ones. The time-limited text replaces
     * the default or bundle text and is replaced in turn by an HBT variant; an HBC text is used
     * only when the exam is not time-limited. Buttons carry tags 0 (return), 1 (take a break, left
     * out for time-limited exams) and 2 (finish).
     */
    private void showLastExitAlert() {
        boolean showAsTimeLimited = isLimitedExam();
        //dialog body
        Spanned dialogBody = Html.fromHtml(this.getString(R.string.trial_exam_last_exit_from_quit_message));

        if (!AppPrefManager.getStudentUsingVelmevexBundleType()) {
            dialogBody = Html.fromHtml(this.getString(R.string.trial_exam_last_exit_from_quit_message_for_tt));
        }
        if (showAsTimeLimited) {
            dialogBody = Html.fromHtml(this.getString(R.string.trial_exam_time_limited_exit_message));
            if (examHolder.exam.getExamType() == ExamType.HBT) {
                if (examHolder.exam.isHalfTrial) {
                    dialogBody = Html.fromHtml(this.getString(R.string.trial_exam_time_limited_hbs_half_trial_exit_message));
                } else
                    dialogBody = Html.fromHtml(this.getString(R.string.trial_exam_hbs_time_limited_exit_message));
            }
        } else if (examHolder.exam.getExamType() == ExamType.HBC) {
            dialogBody = Html.fromHtml(this.getString(R.string.trial_exam_hbs_exit_message));
        }


        //buttons
        ArrayList<LovelyDialogButton> lovelyDialogButtons = new ArrayList<>();
        lovelyDialogButtons.add(new LovelyDialogButton(R.string.trial_exam_return_to_exam, R.drawable.blue_button_background, 0));

        //take a break button
        if (!showAsTimeLimited) {
            lovelyDialogButtons.add(new LovelyDialogButton(R.string.take_a_break, R.drawable.blue_button_background, 1));
        }

        //finish button
        lovelyDialogButtons.add(new LovelyDialogButton(R.string.trial_exam_finish_test, R.drawable.red_button_background, 2));

        String title;
        if (showAsTimeLimited) {
            title = this.getString(R.string.trial_exam_exit_title_time_limited);
        } else {
            title = this.getString(R.string.trial_exam_last_exit_from_quit_title);
        }
        LovelyDialog.show(this, LovelyDialogType.warning, title, dialogBody.toString(), lovelyDialogButtons, new LovelyDialogOnClickListener() {
            @Override
            public void onClick(int selectedButtonTag) {
                switch (selectedButtonTag) {
                    // Covers tag 0, the return button, as well as any tag not handled below.
                    default:
                        sendExamExitLog("2.Popup", "SINAVA DÖN");
                        break;

                    case 2:
                        sendExamExitLog("2.Popup", "SINAVI BİTİR");
                        finishTest();
                        break;

                    case 1:
                        sendExamExitLog("2.Popup", "ARA VER");
                        // Taking a break removes the holder's exam cache and closes the screen
                        // without finishing the exam.
                        examHolder.removeExamCache();
                        finish();
                        break;

                }
            }
        });

    }

    /**
     * Only corporate users can get the time-limited flow; for everyone else it is always off.
     */
    private boolean isLimitedExam() {
        if (AppPrefManager.isUserCorp()) {
            return examHolder.isTimeLimited;
        } else {
            return false;
        }
    }

    /**
     * Stops the countdown and asks the holder to finish the exam. On success the screen switches
     * to results, or for time-limited exams hides the results behind a closing dialog. On failure
     * the screen closes only if the holder already counts the exam as finished.
     */
    private void finishTest() {
        cancelTimer();
        finishingTest = true;
        showProgressDialog(false);
        examHolder.finishExam(new MainExamHolder.OnExamFinishListener() {
            @Override
            public void onSuccess(boolean isSuccess) {
                finishingTest = false;
                dismissProgressDialog();
                if (isSuccess) {
                    examHolder.isExamFirstOpen = true;
                    // Raises a reload flag on CourseReviewListFragment.
                    CourseReviewListFragment.reload = true;
                    getDkabInfo();
                    // checkExam sees the exam as finished now and redraws the list in result mode.
                    // It also calls getDkabInfo again, and dkabAdjustedSections keeps that second
                    // call from subtracting twice.
                    checkExam();
                    didFinishedExamNow = true;
                    if (isLimitedExam()) {
                        showDialogTimeLimitedFinishExam();
                    }
                } else if (examHolder.examIsFinished) {
                    finish();
                }
            }
        });
    }

    /**
     * Hides the header, the section list and the results header, so no results show behind the
     * dialog. Any button on the dialog closes the screen.
     */
    private void showDialogTimeLimitedFinishExam() {
        findViewById(R.id.layHeader).setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        commonExamHeaderViewV1.setVisibility(View.GONE);
        //buttons
        ArrayList<LovelyDialogButton> lovelyDialogButtons = new ArrayList<>();
        lovelyDialogButtons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 1));
        LovelyDialog.show(this, LovelyDialogType.warning, false, R.string.trial_exam_results, R.string.trial_exam_results_time_limited_message, lovelyDialogButtons, new LovelyDialogOnClickListener() {
            @Override
            public void onClick(int selectedButtonTag) {
                finish();
            }
        });
    }

    /**
     * Counts down totalTime seconds in one-second ticks. Each tick moves one second from remaining
     * time to the holder's spent time, so a restart after pause resumes from the right point.
     * Example: duration 7200 and spendTime 1800 give a 5,400,000 ms timer.
     */
    private void startTimer() {
        cancelTimer();
        timer = new CountDownTimer(totalTime * 1000L, 1000L) {
            @Override
            public void onTick(final long millis) {
                totalTime--;
                examHolder.increaseSpendTime();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The header receives the milliseconds left and the full duration in
                        // milliseconds.
                        commonExamHeaderViewV1.updateTime(millis, examHolder.duration * 1000);
                    }
                });
            }

            @Override
            public void onFinish() {
                ToastManager.show("Süren bittiği için sınavın bitiriliyor.", ToastType.INFO);
                examHolder.saveApplicationSectionSpendTime(true, null, null);
                finishTest();
            }
        }.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Does nothing once the exam is finished or a finish is pending. When no time is left, it
     * finishes the exam at once instead of starting a timer with zero or negative length.
     */
    private void prepareTimer() {
        if (examIsFinished || finishingTest) {
            return;
        }

        // Read fresh from the holder each time, so a duration raised by extra time takes effect on
        // the next call.
        totalTime = examHolder.duration - examHolder.spendTime;
        if (totalTime > 0) {
            startTimer();
        } else {
            finishTest();
            ToastManager.show("Süren bittiği için sınavın bitiriliyor.", ToastType.INFO);
        }
    }

    /**
     * A finished exam shows its result in the header. A running one shows answered over total,
     * summed from the per-section counts in the holder's exam.
     */
    private void updateQuestionAnsweredCount() {
        if (examIsFinished) {
            this.commonExamHeaderViewV1.showResult(examHolder.exam);
        } else {
            int totalQuestionCount = 0;
            int answeredQuestionCount = 0;
            for (MExamResult.MSection section : examHolder.exam.sections) {
                totalQuestionCount += section.totalQuestion;
                answeredQuestionCount += section.numberOfAnsweredQuestion;
            }
            this.commonExamHeaderViewV1.updateQuestionCount(answeredQuestionCount, totalQuestionCount);
        }
    }

    /**
     * Only sets didFinishedExamNow; it takes effect only while registered through
     * registerBroadcast.
     */
    private final BroadcastReceiver examDidFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            didFinishedExamNow = true;
        }
    };

    public static void showActivity(Context context) {
        context.startActivity(new Intent(context, TrialExamLandingActivity.class));
    }

    /**
     * Does nothing when there is no holder. Otherwise it sends the popup name, the tapped button,
     * and the holder's total and spent time.
     */
    public void sendExamExitLog(String popupType, String popupTap) {
        if (examHolder == null) {
            return;
        }
        ExamAPI.saveUserCommonExamLog(examHolder.applicationID, popupType, popupTap, examHolder.totalTime, examHolder.spendTime);
    }

    @Override
    public void noInternetConnection() {
    }

    @Override
    public void addAndUpdateExtraTime(int minute, int conditionId, boolean fromSpendTime) {
        prepareTimer();
        if (fromSpendTime) {
            showLovelyDialogWithListener("Bilgi", String.format("Okulun tarafından sınavına %d dk ek süre tanımlanmıştır. \nBaşarılar dileriz.", minute), LovelyDialogType.moretime, selectedButtonTag -> {
                showExamDetailActivity();
            });
        } else {
            switch (conditionId) {
                case 1:
                    showLovelyDialogWithListener("Bilgi", String.format("Okulun tarafından sınavına %d dk ek süre tanımlanmıştır. \nBaşarılar dileriz.", minute), LovelyDialogType.info, selectedButtonTag -> {

                    });
                    break;
                case 2:
                case 4:
                    showLovelyDialogWithListener("Bilgi", String.format("Okulun tarafından sınavına %d dk ek süreyle tekrar katılma hakkı tanımlanmıştır.", minute), LovelyDialogType.info, selectedButtonTag -> {
                    });
                    break;

                case 3:
                    showLovelyDialogWithListener("Bilgi", "Okulun tarafından sınavına tekrar katılma hakkı tanımlanmıştır.", LovelyDialogType.info, selectedButtonTag -> {
                    });
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    public void onTerminateAndDischarge(int conditionId) {
        switch (conditionId) {
            case 6:
                cancelTimer();
                showLovelyDialogWithListener("İlişik Kesme", "Sınavını zamanında tamamlamadığın için okulun tarafından sınavın iptal edilmiştir. \nBir sonraki sınavda belirlenen sınav saatlerine uymalısın.", LovelyDialogType.info, selectedButtonTag -> finish());
                break;

            case 5:
                cancelTimer();
                showLovelyDialogWithListener("Sınav Sonlandırma", "Sınavını zamanında tamamlamadığın için okulun tarafından sınavın senin yerine sonlandırılmıştır. \nRaporun yayımlandığı zaman Raporlar menüsünden sınav sonuçlarını görebileceksin.", LovelyDialogType.info, selectedButtonTag -> finish());
                break;

            case -1:
                if (!didTapFinishExam) {
                    showExamDetailActivity();
                }
                break;
        }
    }

    /**
     * Passes the selected section index and the DKAB flag to the detail screen, with request code
     * 50.
     */
    private void showExamDetailActivity() {
        Intent intent = new Intent(TrialExamLandingActivity.this, ExamDetailActivity.class);
        intent.putExtra("selectedSection", examHolder.selectedSectionIndex);
        intent.putExtra("DKAB", DKAB);
        startActivityForResult(intent, 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any OK result closes this screen, whatever the request code was.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class ExamSectionAdapter extends RecyclerView.Adapter {

        /**
         * Both colors are read from theme attributes once, when the adapter is created in
         * initViews.
         */
        private final int darkColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_1);

        private final int lightColor = UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_container_bg_variant_2);

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_trail_exam_section_item, parent, false);
            return new ExamSectionViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ExamSectionViewHolder viewHolder = (ExamSectionViewHolder) holder;
            // Rows alternate colors: even positions use the dark color and odd positions the light
            // one.
            viewHolder.updateView(commonExamSections.get(position), position, position % 2 == 0 ? darkColor : lightColor);
        }

        @Override
        public int getItemCount() {
            return commonExamSections.size();
        }
    }

    private class ExamSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView titleTextView;
        private final TextView unsolvedQuestionCountTextView;
        private final TextView solvedQuestionCountTextView;
        private final TextView netQuestionCountTextView;
        private final TextView correctQuestionCountTextView;
        private final TextView wrongQuestionCountTextView;
        private final TextView emptyQuestionCountTextView;
        private final View layIncomplete;
        private final View layComplete;
        private final ExamProgressBar questionProgress;
        private final ExamQuestionProgressView questionCorrectWrongProgressView;
        /**
         * Saved in updateView so that a click knows which section was tapped.
         */
        private int position;

        public ExamSectionViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            unsolvedQuestionCountTextView = itemView.findViewById(R.id.unsolvedQuestionCountTextView);
            solvedQuestionCountTextView = itemView.findViewById(R.id.solvedQuestionCountTextView);
            netQuestionCountTextView = itemView.findViewById(R.id.netQuestionCountTextView);
            correctQuestionCountTextView = itemView.findViewById(R.id.correctQuestionCountTextView);
            wrongQuestionCountTextView = itemView.findViewById(R.id.wrongQuestionCountTextView);
            emptyQuestionCountTextView = itemView.findViewById(R.id.emptyQuestionCountTextView);
            layIncomplete = itemView.findViewById(R.id.layIncomplete);
            layComplete = itemView.findViewById(R.id.layComplete);
            questionProgress = itemView.findViewById(R.id.questionProgress);
            questionCorrectWrongProgressView = itemView.findViewById(R.id.questionCorrectWrongProgressView);
        }

        /**
         * A finished exam shows the result counts, which include the DKAB subtraction. A running
         * one shows a progress bar and answered/total counts.
         */
        public void updateView(MExamResult.MSection section, int position, int backgroundColor) {
            this.position = position;
            titleTextView.setText(section.name);
            if (examIsFinished) {
                layIncomplete.setVisibility(View.GONE);
                layComplete.setVisibility(View.VISIBLE);
                correctQuestionCountTextView.setText(String.valueOf(section.result.correctQuestionCount));
                wrongQuestionCountTextView.setText(String.valueOf(section.result.wrongQuestionCount));
                emptyQuestionCountTextView.setText(String.valueOf(section.result.emptyQuestionCount));
                // Net is correct minus a quarter of wrong, to two decimals: 20 correct and 8 wrong
                // gives 18.00.
                netQuestionCountTextView.setText(String.format("%.2f", (section.result.correctQuestionCount - 0.25 * section.result.wrongQuestionCount)));
                questionCorrectWrongProgressView.updateView(section.result.correctQuestionCount, section.result.wrongQuestionCount, section.totalQuestion);
            } else {
                // Progress is the answered fraction, computed in double: 12 of 40 answered gives
                // 0.3.
                questionProgress.setProgress((double) section.numberOfAnsweredQuestion / (double) section.totalQuestion);
                solvedQuestionCountTextView.setText("/" + String.valueOf(section.totalQuestion));
                unsolvedQuestionCountTextView.setText(String.valueOf(section.numberOfAnsweredQuestion));
                layIncomplete.setVisibility(View.VISIBLE);
                layComplete.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Stops the countdown before leaving for a section; the next onResume rebuilds it. A
            // finished exam opens the detail screen directly, while a running one only saves
            // section spend time through the holder.
            cancelTimer();
            examHolder.selectedSectionIndex = this.position;
            if (examHolder.examIsFinished) {
                showExamDetailActivity();
            } else {
                examHolder.saveApplicationSectionSpendTime(false, null, null);
            }
        }
    }
}
