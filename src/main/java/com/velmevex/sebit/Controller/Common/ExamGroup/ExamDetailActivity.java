/*
 * Shows one section of an exam as a swipeable pager of question pages, with an answer form in a
 * bottom sheet, all driven by the shared MainExamHolder kept on AppDelegate. onCreate copies the
 * exam flags from the holder, builds the views, starts the countdown and opens the form fragment
 * in a mode picked from the optic-result flag, the trial flag and the exam type. Local broadcasts
 * update the questions list when answers are saved, solutions are seen or the exam finishes, and
 * setUpController plus controlQuestion redraw the navigation bar and the current question after
 * each change. The timer counts remaining seconds down, then switches to an extra timer that
 * counts up. Pausing or destroying the activity stops the timer and unregisters the receivers, and
 * finishing goes through examHolder.finishExam before results or answers are shown.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Controller.Common.ExamGroup.TrialExam.TrialExamLandingActivity;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialog;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogButton;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogOnClickListener;
import com.velmevex.sebit.Controller.Dialogs.LovelyDialog.LovelyDialogType;
import com.velmevex.sebit.Controller.Dialogs.NoInternetConnectionDialog;
import com.velmevex.sebit.CustomControl.CommonExamHeaderViewV1;
import com.velmevex.sebit.CustomControl.CommonSingleExamSubHeader;
import com.velmevex.sebit.CustomControl.MainSingleQuestionFormView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SingleQuestionFormView;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.Enums.ToastType;
import com.velmevex.sebit.Model.Exam.MExamResult;
import com.velmevex.sebit.Model.Exam.MQuestion;
import com.velmevex.sebit.Model.MAnswer;
import com.velmevex.sebit.Model.MDashboardStatResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.GsonManager;
import com.velmevex.sebit.Utils.VelmevexFontHelper;
import com.velmevex.sebit.Utils.ToastManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the page-change listener for its own pager and the choice listener for
 * mainSingleQuestionForm. It also takes the holder's no-internet and interference callbacks, and
 * stores drawings through changeQuestionDrawn.
 */
public class ExamDetailActivity
        extends BaseActivity
        implements ViewPager.OnPageChangeListener,
        SingleQuestionFormView.QuestionFormListener,
        MainExamHolder.OnNoInternetConnectionListener,
        MainExamHolder.OnExamInterference,
        QuestionDrawnListener {
    /**
     * Static, so a value read from the intent outlives this instance; it is only overwritten when
     * the launching intent carries a DKAB extra.
     */
    public static boolean DKAB = true;
    /**
     * Zero-based index into questions for the page on screen. onPageSelected, the prev and next
     * buttons, the bottom-sheet collapse callback and the selected-question receiver all keep it
     * in step with the pager.
     */
    private int questionSelectedIndex = 0;
    private CustomViewPager viewPager;
    private PagerAdapter adapter;
    private VelmevexFontImageView btnNext;
    private VelmevexFontImageView btnPrev;
    private LinearLayout layControlQuestion;
    private LinearLayout layAnswerVideo;
    private VelmevexFontImageView choiceStatusIcon;
    private TextView tvQuestionOrder;
    private TextView tvTotalQuestionCount;
    private boolean didOpenQuestion = false;
    private CommonExamHeaderViewV1 commonExamHeaderView;
    private CommonSingleExamSubHeader commonSingleExamSubHeader;
    /**
     * Section index taken from the intent; it chooses which section's questions are loaded and
     * which section's last-action bookmark is read and written.
     */
    private int selectedSection = 0;
    private RelativeLayout laySubHeader;
    private FrameLayout bottomSheetFragmentContainer;

    private ExamQuestionFormFragment formFragment;
    private BottomSheetBehavior sheetBehavior;
    /**
     * Read once when the activity is constructed; for teachers, prepareTime, startTimer and
     * startExtraTimer never start a countdown.
     */
    private final boolean isTeacher = AppPrefManager.isUserTeacher();
    /**
     * Local list of the section's MQuestion objects. Receivers, choice callbacks and drawing
     * callbacks change these objects in place, and the pager adapter builds its pages from this
     * list.
     */
    private final ArrayList<MQuestion> questions = new ArrayList<>();

    private boolean isAssignedExam = false;
    private String examID;
    private String teacherID;
    private boolean isExamFirstOpen;
    private boolean showAnswers = false;
    private boolean isTrialExam;
    private boolean isOpticResult = false;
    private boolean examIsFinished;
    /**
     * Starts true and is cleared in onCreate when the holder's flag of the same name is false;
     * while true, each onResume collapses the form sheet after a short delay.
     */
    private boolean opticFormKapansinMi = true;
    /**
     * While true, the next tap on a draw icon turns drawing on, which locks paging and navigation;
     * after the tap it flips to false, and the next tap unlocks everything again.
     */
    private boolean drawingToolOpenState = true;

    private MainExamHolder examHolder;
    private ExamApplicationMode examApplicationMode;
    private MainSingleQuestionFormView mainSingleQuestionForm;

    /**
     * Holds the one running countdown; every start path calls cancelTimer first, so only one timer
     * ticks at a time.
     */
    private CountDownTimer timer;
    /**
     * Both in seconds. totalTime counts down during the normal countdown and up during extra time.
     * For example, a duration of 3600 with 600 already spent gives totalTime 3000, so the
     * countdown lasts 3,000,000 ms.
     */
    private long spendTime, totalTime;

    private VelmevexFontImageView ivDraw;
    private VelmevexFontImageView ivDraw2;

    private View timerView;
    private VelmevexFontImageView solutionPlayIcon;

    /**
     * Created in initViews, so registerDataUpdateListener must not be called before initViews has
     * run.
     */
    private List<DisableDrawListener> mListeners;

    /**
     * Opens the exam on its first section.
     */
    public static void showActivity(Context context) {
        showActivity(context, 0);
    }

    /**
     * Only the section index is passed; the exam itself must already sit on AppDelegate's
     * mainExamHolder before this is called.
     */
    public static void showActivity(Context context, int selectedSection) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra("selectedSection", selectedSection);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        setContentView(R.layout.activity_exam_detail);
        // Drops the cached dashboard statistics, so the next read of them is not served from this
        // cache.
        CacheManager.getManager().removeData(MDashboardStatResult.class);
        // Keeps the screen awake while a question is on screen; exitExam clears the flag on pause.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        examHolder = AppDelegate.getAppDelegate().mainExamHolder;
        // Without a prepared holder and exam there is nothing to show, so the activity closes
        // before any view is touched.
        if (examHolder == null || examHolder.exam == null) {
            finish();
            return;
        }

        if(!AppDelegate.getAppDelegate().mainExamHolder.opticFormKapansinMi){
            opticFormKapansinMi = false;
        }

        examID = examHolder.exam.id;
        examApplicationMode = examHolder.examApplicationMode;
        isTrialExam = examHolder.isTrialExam;
        examIsFinished = examHolder.examIsFinished;
        boolean openLandingActivity = examHolder.openLandingActivity;
        isOpticResult = examHolder.isOpticResult;

        // The order matters: initViews uses selectedSection from the intent, and prepareTime
        // starts a timer that writes to header views created by initViews.
        getIntentData();
        initViews();
        // prepareTime returns at once for a finished exam, so no countdown starts in that case.
        prepareTime();
        if (examIsFinished) {
            showResult();
        }
        // The same activity takes the holder's no-internet and extra-time callbacks; onResume
        // registers the extra-time listener again after each restart of the countdown.
        examHolder.setNoInternetConnectionListener(this);
        examHolder.setAddExtraTimeListener(this);

        isAssignedExam = AppDelegate.getAppDelegate().mainExamHolder.isAssignedExam;
        teacherID = AppDelegate.getAppDelegate().mainExamHolder.teacherID;
        isExamFirstOpen = AppDelegate.getAppDelegate().mainExamHolder.isExamFirstOpen;

        // Optic-result view: the form opens at once, expanded, at the stored section and question,
        // placed under the sub-header.
        if (isOpticResult) {
            formFragment = ExamQuestionFormFragment.newInstance(selectedSection, questionSelectedIndex, examHolder.exam.getExamType(), isOpticResult);
            formFragment.isFinished = examIsFinished;
            didOpenQuestion = true;
            setFormTopMargin();

            navigateToFragment(R.id.bottomSheetFragmentContainer, formFragment, false);
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // onClickChangeShowAnswers flips the flag, so presetting false means a finished optic
            // result opens with answers shown.
            if (examIsFinished) {
                showAnswers = false;
                onClickChangeShowAnswers(null);
            }

        } else {
            if (isTrialExam) {
                // A trial exam resumes at the question last used in this section, and the form
                // starts on that same question.
                questionSelectedIndex = examHolder.getSectionLastActionQuestionIndex(selectedSection);
                updateOpenQuestionFormButton(true);
                formFragment = ExamQuestionFormFragment.newInstance(selectedSection, questionSelectedIndex, examHolder.exam.getExamType(), isOpticResult);
                examHolder.getSectionLastActionPage(selectedSection);

                // Posting defers this until after onCreate has returned; isSavedInstanceSafe skips
                // it if the instance state has already been saved by then.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if(isSavedInstanceSafe()) {
                            updateOpenQuestionFormButton(false);
                            didOpenQuestion = true;
                        }
                    }
                };
                Handler handler = new Handler();
                handler.post(runnable);
            } else {
                // Outside trial exams the form always starts at section 0, row 0.
                formFragment = ExamQuestionFormFragment.newInstance(0, 0, examHolder.exam.getExamType(), isOpticResult);

                // OSYMQuestion exams count as having the form already opened; every other type
                // marks it as not yet opened.
                if (examHolder.exam.getExamType() == ExamType.OSYMQuestion) {
                    didOpenQuestion = true;
                    updateOpenQuestionFormButton(false);
                } else {
                    didOpenQuestion = false;
                    updateOpenQuestionFormButton(true);
                }
            }
            navigateToFragment(R.id.bottomSheetFragmentContainer, formFragment, false);

            // In single-answer mode, a section whose questions are all already answered is
            // finished right here.
            checkIfFinished();
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // Each branch presets the opposite of the state it wants, because the toggle flips it.
            // COZEMEDIGIM_SORULAR ends with answers hidden. A teacher looking at a non-trial exam
            // whose first answer is not flagged isTeacherViewingStudentAnswer also ends hidden.
            // Every other case ends with answers shown.
            if (examIsFinished) {
                if (examHolder.exam.examType == ExamType.COZEMEDIGIM_SORULAR) {
                    showAnswers = true;
                    onClickChangeShowAnswers(null);
                } else {
                    if (AppPrefManager.isUserTeacher()) {
                        if (!(isTrialExam || examHolder.exam.sections.get(0).questions.get(0).answer.isTeacherViewingStudentAnswer)) {
                            showAnswers = true;
                            onClickChangeShowAnswers(null);
                        } else {
                            showAnswers = false;
                            onClickChangeShowAnswers(null);
                        }
                    } else {
                        showAnswers = false;
                        onClickChangeShowAnswers(null);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receivers are registered on every resume, because exitExam unregisters all of them on
        // each pause; they are therefore live only while the activity is in the foreground.
        registerBroadcast();
        registerForBroadCast();
        if(!isOpticResult) {
            // onPause cancels the countdown, so it is rebuilt here from the holder's spent time;
            // startTimer cancels any running timer first, so the call from onCreate followed by
            // this one leaves only one running.
            if ((examHolder != null && !examHolder.examIsFinished)) {
                prepareTime();
                examHolder.setAddExtraTimeListener(this);
            }
            // Both branches schedule the delayed form collapse under the same flag; the optic
            // branch only skips the timer restart.
            if(opticFormKapansinMi)
                runTimerForOpticForm();
        }else{
            if(opticFormKapansinMi)
                runTimerForOpticForm();
        }
    }


    /**
     * One-shot timer of 1.5 s whose ticks do nothing; when it ends, the collapse is posted to the
     * pager's UI queue, and the collapse callback then moves the pager to the row picked on the
     * form.
     */
    private void runTimerForOpticForm(){
        new CountDownTimer(1500,500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                viewPager.post(()->{
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                });
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open form. After that, a finished exam simply leaves, a trial
        // exam stops its timer and leaves, and any other exam asks for confirmation through
        // showFinishAlert.
        if (!isOpticResult) {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                if (examIsFinished) {
                    super.onBackPressed();
                } else {
                    if (isTrialExam) {
                        cancelTimer();
                        super.onBackPressed();
                    } else {
                        showFinishAlert();
                    }
                }
            }
        } else {
            // An optic result has no timer or finish dialog, so back only collapses the form or
            // leaves.
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        // onPause has already run exitExam by this point, so the same cleanup runs a second time
        // here.
        exitExam();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        exitExam();

        super.onPause();
    }

    /**
     * Undoes what onCreate and onResume set up: the screen-on flag, the receivers and the timer.
     */
    private void exitExam() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        unRegisterBroadCast();
        cancelTimer();
        if (examHolder != null) {
            // A trial exam keeps its cache, so its sections can be resumed later from the landing
            // screen; every other exam drops it on each pause.
            if (!isTrialExam)
                examHolder.removeExamCache();
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Falls back to the first section when the extra is absent.
        if (intent.hasExtra("selectedSection")) {
            selectedSection = intent.getIntExtra("selectedSection", 0);
        } else {
            selectedSection = 0;
        }

        // With no DKAB extra the static keeps whatever value an earlier instance set, starting
        // from true.
        if (intent.hasExtra("DKAB")) {
            DKAB = intent.getBooleanExtra("DKAB",true);
        }
    }

    /**
     * Synchronized on the activity, so adding, removing and iterating over mListeners never
     * overlap.
     */
    synchronized public void registerDataUpdateListener(DisableDrawListener listener) {
        mListeners.add(listener);
    }

    synchronized public void unregisterDataUpdateListener(DisableDrawListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Passes the state as it stands before the click handler flips it, so listeners get true when
     * drawing is being turned on.
     */
    synchronized public void dataUpdated(boolean drawingToolOpenState) {
        for (DisableDrawListener listener : mListeners) {
            listener.changeDrawingToolOpenState(drawingToolOpenState);
        }
    }

    @Override
    protected void initViews() {
        // Must be created before anything can register a drawing listener.
        mListeners = new ArrayList<>();
        setUpActionBar(false);
        laySubHeader = findViewById(R.id.laySubHeader);
        bottomSheetFragmentContainer = findViewById(R.id.bottomSheetFragmentContainer);
        choiceStatusIcon = findViewById(R.id.choiceStatusIcon);
        layControlQuestion = findViewById(R.id.layControlQuestion);
        layAnswerVideo = findViewById(R.id.layAnswerVideo);
        solutionPlayIcon = findViewById(R.id.solutionPlayIcon);
        commonSingleExamSubHeader = findViewById(R.id.commonSingleExamSubHeader);

        mainSingleQuestionForm = findViewById(R.id.mainSingleQuestionForm);
        mainSingleQuestionForm.setListener(this);

        layAnswerVideo.setOnClickListener(mainSingleQuestionForm);
        layControlQuestion.setOnClickListener(mainSingleQuestionForm);

        btnNext = findViewById(R.id.btnNext);
        btnPrev = findViewById(R.id.btnPrev);
        tvQuestionOrder = findViewById(R.id.tvQuestionOrder);
        tvTotalQuestionCount = findViewById(R.id.tvTotalQuestionCount);

        commonExamHeaderView = findViewById(R.id.commonExamHeaderView);

        // The callback added here moves the pager to the form's chosen row whenever the sheet
        // collapses.
        sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomModalSheet));
        sheetBehavior.addBottomSheetCallback(bottomSheetCallback);

        // Trial layout: the single-exam sub-header is hidden, the trial header shows the section
        // name, and the progress indicator shows only while the exam runs.
        if (isTrialExam) {
            commonSingleExamSubHeader.setVisibility(View.GONE);
            findViewById(R.id.layTrialExam).setVisibility(View.VISIBLE);

            TextView tvSectionTitle = findViewById(R.id.tvSectionTitle);
            tvSectionTitle.setText(examHolder.exam.sections.get(selectedSection).name);

            commonExamHeaderView.showHideProgress(!examIsFinished);

            commonExamHeaderView.updateForTrialExam(examHolder.exam);

            if (examIsFinished) {
                findViewById(R.id.layTrialExamSectionResult).setVisibility(View.VISIBLE);
                TextView tvSectionCorrectCount = findViewById(R.id.tvSectionCorrectCount);
                TextView tvSectionWrongCount = findViewById(R.id.tvSectionWrongCount);
                TextView tvSectionEmptyCount = findViewById(R.id.tvSectionEmptyCount);

                // Concatenating with an empty string sets the count as text; passing a bare int to
                // setText would be read as a resource ID.
                tvSectionCorrectCount.setText("" + examHolder.exam.sections.get(selectedSection).result.correctQuestionCount);
                tvSectionWrongCount.setText("" + examHolder.exam.sections.get(selectedSection).result.wrongQuestionCount);
                tvSectionEmptyCount.setText("" + examHolder.exam.sections.get(selectedSection).result.emptyQuestionCount);

                commonExamHeaderView.showResult(examHolder.exam);
            }
        } else {
            // Single-exam layout: the sub-header shows timer, counts and the answer toggle, and
            // the trial block is hidden.
            commonSingleExamSubHeader.setVisibility(View.VISIBLE);
            findViewById(R.id.layTrialExam).setVisibility(View.GONE);
            commonExamHeaderView.update(examHolder.exam);
            commonExamHeaderView.showHideProgress(false);

            commonSingleExamSubHeader.updateView(examHolder, examIsFinished, examApplicationMode);
        }

        questions.clear();
        questions.addAll(AppDelegate.getAppDelegate().mainExamHolder.getSectionQuestions(selectedSection));

        // Must run before the pager builds pages, because it fills isSeenSolution, correctAnswer
        // and resultID, which the pages read.
        setupExtendedQuestions();

        // Records the starting question as this section's last action, so a trial exam resumes
        // here.
        AppDelegate.getAppDelegate().mainExamHolder.setSectionLastAction(selectedSection, questionSelectedIndex, 1);

        viewPager = findViewById(R.id.viewPager);
        // Keeps one page on each side alive, so swiping to a neighbour does not rebuild it.
        viewPager.setOffscreenPageLimit(1);
        // With this behaviour only the visible question page reaches the resumed state; neighbours
        // stay started.
        adapter = new PagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        // Jumps straight to the resume index without a scroll animation.
        viewPager.setCurrentItem(questionSelectedIndex, false);
        viewPager.addOnPageChangeListener(this);

        setUpController();

        ivDraw = findViewById(R.id.ivDraw);
        ivDraw2 = findViewById(R.id.ivDraw2);


        // Example: with drawingToolOpenState true, a tap locks swipe and buttons, sends true to
        // listeners and stores false; the next tap unlocks, sends false and stores true.
        View.OnClickListener click = v -> {
            if (drawingToolOpenState) {
                disableSwipe();
            } else {
                enableSwipe();
            }
            dataUpdated(drawingToolOpenState);
            drawingToolOpenState = !drawingToolOpenState;
        };

        ivDraw.setOnClickListener(click);
        ivDraw2.setOnClickListener(click);

    }

    /**
     * While drawing, paging by swipe, prev/next and the solution button are all blocked and
     * dimmed, and both draw icons are highlighted.
     */
    private void disableSwipe() {
        viewPager.setSwipeable(false);
        btnPrev.setAlpha(0.5F);
        btnNext.setAlpha(0.5F);
        btnPrev.setEnabled(false);
        btnNext.setEnabled(false);
        layAnswerVideo.setEnabled(false);
        layAnswerVideo.setAlpha(0.5f);
        ivDraw.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_on_boarding_play_button));
        ivDraw2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_on_boarding_play_button));
        ivDraw.setTintStateList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1)));
        ivDraw2.setTintStateList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1)));
    }

    /**
     * Button alpha is not reset here; setUpController at the end sets it again from the current
     * position, so the first or last button stays dimmed.
     */
    private void enableSwipe() {
        viewPager.setSwipeable(true);
        btnPrev.setEnabled(true);
        btnNext.setEnabled(true);
        layAnswerVideo.setEnabled(true);
        layAnswerVideo.setAlpha(1f);
        ivDraw.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.transparent_bg));
        ivDraw2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.transparent_bg));
        ivDraw.setTintStateList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2)));
        ivDraw2.setTintStateList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2)));
        setUpController();
    }

    /**
     * Places the form's top edge at the bottom of the sub-header; for example, a sub-header at top
     * 100 with height 60 gives a top margin of 160 px.
     */
    private void setFormTopMargin() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomSheetFragmentContainer.getLayoutParams();
        params.setMargins(0, laySubHeader.getTop() + laySubHeader.getHeight(), 0, 0);
    }

    /**
     * Takes a saved answer as JSON, copies it onto each question with the same ID and mirrors the
     * chosen option into userAnswerId and prevAnswerId. It then recomputes the extended-question
     * fields, checks for completion and redraws the current question; a missing extra is ignored.
     */
    private final BroadcastReceiver examSingleModeAnswerSavedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String answerString = intent.getStringExtra("answer");
            if (answerString == null) return;

            MAnswer answer = GsonManager.parse(answerString, MAnswer.class);

            for (MQuestion question: questions) {
                if (question.questionID.equals(answer.questionID)) {
                    question.answer = answer;
                    question.userAnswerId = question.answer.getUserAnswer();
                    question.prevAnswerId = question.userAnswerId;
                }
            }
            setupExtendedQuestions();
            checkIfFinished();
            controlQuestion();
        }
    };

    /**
     * Marks the named question's solution as seen and redraws the controls, so the solution button
     * state follows; a missing ID is ignored.
     */
    private final BroadcastReceiver examExtendedQuestionsSolutionShowed = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String questionId = intent.getStringExtra("questionId");
            if (questionId == null) return;
            for (MQuestion question: questions) {
                if (question.questionID.equals(questionId)) {
                    question.isSeenSolution = true;
                }
            }
            setUpController();
        }
    };

    /**
     * After the exam finishes, the questions are reloaded from the holder and the adapter is set
     * again, so every page is rebuilt with final data, and the view returns to the first question.
     */
    private final BroadcastReceiver examDidFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            questions.clear();
            questions.addAll(AppDelegate.getAppDelegate().mainExamHolder.getSectionQuestions(selectedSection));
            setupExtendedQuestions();
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            questionSelectedIndex = 0;
            setUpController();
        }
    };

    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Only a collapse commits the chosen row; expanding or dragging the sheet changes
            // nothing here.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                // jump to the question picked on the form
                if (formFragment.selectedRow != viewPager.getCurrentItem()) {
                    questionSelectedIndex = formFragment.selectedRow;
                    viewPager.setCurrentItem(questionSelectedIndex);
                }
                setUpController();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Applies only in single-answer mode on an exam not yet finished. It counts the questions that
     * meet isAnsweredToFinished and finishes the exam when that count equals the question total,
     * which also holds for an empty list. On success it presets false so the toggle shows answers;
     * on failure the countdown restarts from the time left.
     */
    private void checkIfFinished() {
        if (!AppDelegate.getAppDelegate().mainExamHolder.examIsFinished) {
            if (examApplicationMode == ExamApplicationMode.SingleAnswer) {
                int answeredCount = 0;
                for (MQuestion question : questions) {
                    if (question.isAnsweredToFinished()) answeredCount++;
                }
                if (answeredCount == questions.size()) {
                    AppDelegate.getAppDelegate().mainExamHolder.finishExam(new MainExamHolder.OnExamFinishListener() {
                        @Override
                        public void onSuccess(boolean succeed) {
                            if (succeed) {
                                examIsFinished = true;
                                cancelTimer();
                                showResult();
                                showAnswers = false;
                                onClickChangeShowAnswers(null);
                            } else {
                                startTimer();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Touches only extended questions. Without an answer object, isSeenSolution is false only when
     * userAnswerId is -3. With one, it is false only when the answer can still be updated and the
     * user answer is -3. Every extended question with an answer gets correctAnswer "101".
     */
    private void setupExtendedQuestions() {
        for (MQuestion question: questions) {
            if (!question.isExtendedQuestion()) continue;

            if (question.answer == null) {
                if (question.userAnswerId == -1) {
                    question.isSeenSolution = true;
                } else if (question.userAnswerId == -3) {
                    question.isSeenSolution = false;
                } else {
                    question.isSeenSolution = true;
                }
                continue;
            }

            if (question.answer.canUpdate) {
                if (question.answer.getUserAnswer() == -1) {
                    question.isSeenSolution = true;
                } else if (question.answer.getUserAnswer() == -3) {
                    question.isSeenSolution = false;
                } else {
                    question.isSeenSolution = true;
                }
            } else {
                question.isSeenSolution = true;
            }

            question.answer.correctAnswer = "101";
            // resultID trace: a user answer of -1 or 5 gives 1, 101 gives 2 and 102 gives 3; any
            // other value, such as -3, leaves resultID as it was.
            if (!(question.answer.getUserAnswer() == -1 || question.answer.getUserAnswer() == 5)) {
                if (question.answer.getUserAnswer() == 101) {
                    question.answer.resultID = 2;
                } else if (question.answer.getUserAnswer() == 102) {
                    question.answer.resultID = 3;
                }
            } else {
                question.answer.resultID = 1;
            }

        }
    }

    @Override
    public void didSolveQuestion() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Stores the new index and writes it as the section's last action, so trial exams reopen on
     * this page; the position is passed for both index arguments.
     */
    @Override
    public void onPageSelected(int position) {
        questionSelectedIndex = position;
        setUpController();
        AppDelegate.getAppDelegate().mainExamHolder.setSectionLastAction(selectedSection, questionSelectedIndex, position);
    }

    /**
     * Extended questions keep the choice on the local MQuestion at once; every choice is then
     * broadcast under the question ID, and the status and solution buttons are redrawn.
     */
    @Override
    public void didSelectChoice(int answer) {
        if (questions.get(questionSelectedIndex).isExtendedQuestion()) {
            questions.get(questionSelectedIndex).userAnswerId = answer;
            questions.get(questionSelectedIndex).prevAnswerId = answer;
        }

        BroadcastManager.broadcastExamUserChosenAnswer(questions.get(questionSelectedIndex).questionID, answer);

        controlQuestion();
    }

    @Override
    public void didSelectRow() {

    }

    /**
     * When the connection returns, the spent time is saved again; giving up or taking a break
     * closes the activity, and trial exams also set the landing screen's exit flag.
     */
    @Override
    public void noInternetConnection() {
        NoInternetConnectionDialog.show(this, new NoInternetConnectionDialog.OnInternetCheckListener() {
            @Override
            public void onThereIsInternet() {
                examHolder.saveApplicationSectionSpendTime(false, null, null);
            }

            @Override
            public void onCanNotConnectToInternet() {
                if (isTrialExam)
                    TrialExamLandingActivity.exitExam = true;
                finish();
            }

            @Override
            public void takeABreak() {
                if (isTrialExam)
                    TrialExamLandingActivity.exitExam = true;
                finish();
            }
        });
    }

    /**
     * Re-reads duration and spent time from the holder and restarts the countdown before telling
     * the user, through %d, how many minutes were added.
     */
    @Override
    public void addAndUpdateExtraTime(int extraTime, int conditionId, boolean isForTerminate) {
        prepareTime();
        showLovelyDialogWithListener("Ek Süre", String.format("Okulun tarafından sınavına %d dk ek süre tanımlanmıştır. \nBaşarılar dileriz.", extraTime) , LovelyDialogType.moretime, dialog -> {
        });
    }

    @Override
    public void onTerminateAndDischarge(int terminateMode) {
        // Modes 5 and 6 each stop the timer and close the activity with RESULT_OK once their
        // dialog is dismissed; any other mode does nothing.
        switch (terminateMode) {
            case 5:
                cancelTimer();
                showLovelyDialogWithListener("Sınav Sonlandırma", "Sınavını zamanında tamamlamadığın için okulun tarafından sınavın senin yerine sonlandırılmıştır. \nRaporun yayımlandığı zaman Raporlar menüsünden sınav sonuçlarını görebileceksin.", LovelyDialogType.info, dialog -> {
                    setResult(RESULT_OK);
                    finish();
                });
                break;
            case 6:
                cancelTimer();
                showLovelyDialogWithListener("İlişik Kesme", "Sınavını zamanında tamamlamadığın için okulun tarafından sınavın iptal edilmiştir. \nBir sonraki sınavda belirlenen sınav saatlerine uymalısın.", LovelyDialogType.info, dialog -> {
                    setResult(RESULT_OK);
                    finish();
                });
                break;
        }
    }

    /**
     * Keeps the drawing on the current MQuestion, so it outlives the page fragment when the pager
     * rebuilds it.
     */
    @Override
    public void changeQuestionDrawn(String drawn) {
        questions.get(questionSelectedIndex).drawnData = drawn;
    }

    /**
     * A teacher viewing an optic result closes a finished exam and finishes an unfinished one, and
     * a trial exam just stops its timer and closes. For other exams, the first opening of a
     * finished exam leads either to the after-exam fragment or, for a religion course, to
     * reopening the exam after a 1 s progress display. Later openings just close, and an
     * unfinished exam asks for confirmation.
     */
    public void onClickFinishTest(View view) {
        if (isTeacher && isOpticResult) {
            if (examIsFinished)
                finish();
            else
                finishTest();
            return;
        } else if (isTrialExam) {
            cancelTimer();
            finish();
            return;
        }

        if (examIsFinished) {
            cancelTimer();
            if (isExamFirstOpen) {
                if(!this.examHolder.religionCourse){
                    navigateToFragment(R.id.container, ExamAfterDialogFragment.newInstance(), false);
                }else{
                    showProgressDialog(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            dismissProgressDialog();
                            openExam();
                        }
                    }, 1000);
                }
            } else {
                finish();
            }
        } else {
            showFinishAlert();
        }
    }

    /**
     * OSYMQuestion exams close without asking.
     */
    private void showFinishAlert() {

        if(examHolder.exam.getExamType() == ExamType.OSYMQuestion){
            finish();
            return;
        }

        // Button tags: 0 finishes the exam, 1 closes without finishing, and 2 matches no case
        // below, so it does nothing further here.
        ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
        buttons.add(new LovelyDialogButton(R.string.finish_test, R.drawable.blue_button_background, 0));
        buttons.add(new LovelyDialogButton(R.string.take_a_break, R.drawable.blue_button_background_bordered, 1));
        buttons.add(new LovelyDialogButton(R.string.cancel_up, R.drawable.blue_button_background_bordered, 2));
        // TT exams get their own warning title and message; both dialogs handle the tags the same
        // way.
        if (examHolder.exam.getExamType() == ExamType.TT) {
            LovelyDialog.show(ExamDetailActivity.this, LovelyDialogType.warning, R.string.warning, R.string.exam_finish_message_tt, buttons, new LovelyDialogOnClickListener() {
                @Override
                public void onClick(int tag) {
                    switch (tag) {
                        case 0:
                            finishTest();
                            break;
                        case 1:
                            finish();
                            break;
                    }
                }
            });
        } else {
            LovelyDialog.show(ExamDetailActivity.this, LovelyDialogType.warning, R.string.exam_finish_title, R.string.exam_finish_message, buttons, new LovelyDialogOnClickListener() {
                @Override
                public void onClick(int tag) {
                    switch (tag) {
                        case 0:
                            finishTest();
                            break;
                        case 1:
                            finish();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Leaves without finishing the exam; the timer is stopped first.
     */
    public void onClickBack(View view) {
        cancelTimer();
        finish();
    }

    private void finishTest() {
        // Outside trial exams, the holder must allow finishing before anything is sent; otherwise
        // only a toast is shown and the timer keeps running.
        if (!examHolder.canFinishExam() && !isTrialExam) {
            ToastManager.show("Lütfen en az bir soruya cevap veriniz!", ToastType.INFO);
            return;
        }
        showProgressDialog(false);
        cancelTimer();
        // The timer is stopped while the request runs. On success, isExamFirstOpen is set so
        // onClickFinishTest later shows the after-exam step, and the false preset makes the toggle
        // show answers. On failure the countdown restarts from the remaining totalTime.
        examHolder.finishExam(succeed -> {
            dismissProgressDialog();
            if (succeed) {
                isExamFirstOpen = true;
                examIsFinished = true;
                cancelTimer();

                showAnswers = false;
                onClickChangeShowAnswers(null);
                if (isTrialExam) {
                    showDialogTimeLimitedFinishExam();
                } else {
                    showResult();
                }
            } else {
                startTimer();
            }
        });
    }

    /**
     * Hides the exam view so only the result dialog stays visible; confirming it sets the landing
     * screen's exit flag and closes.
     */
    private void showDialogTimeLimitedFinishExam() {
        findViewById(R.id.mainExamViewContainer).setVisibility(View.GONE);
        ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
        buttons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 1));
        LovelyDialog.show(this, LovelyDialogType.warning, R.string.trial_exam_results, R.string.trial_exam_results_time_limited_message, buttons, new LovelyDialogOnClickListener() {
            @Override
            public void onClick(int tag) {
                TrialExamLandingActivity.exitExam = true;
                finish();
            }
        });
    }


    /**
     * Redraws the single-exam sub-header with the finished state; for optic results it also turns
     * answers on through the toggle.
     */
    private void showResult() {
        if (!isTrialExam) {
            commonSingleExamSubHeader.updateView(examHolder, examIsFinished, examApplicationMode);
        }

        if (isOpticResult) {
            showAnswers = false;
            onClickChangeShowAnswers(null);
        }
    }

    /**
     * Runs for totalTime seconds with one-second ticks; each tick lowers totalTime and adds a
     * second to the holder's spent time. For example, totalTime 90 gives a 90,000 ms timer, and
     * after the first tick totalTime is 89.
     */
    private void startTimer() {
        setUpActionBar(false);

        if (isTeacher) return;

        cancelTimer();
        timer = new CountDownTimer(totalTime * 1000, 1000) {
            @Override
            public void onTick(long millis) {
                totalTime--;
                examHolder.increaseSpendTime();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Trial exams show time in the main header, single exams in the
                        // sub-header, both against the full duration in milliseconds.
                        if (isTrialExam)
                            commonExamHeaderView.updateTime(millis, examHolder.duration * 1000);
                        else
                            commonSingleExamSubHeader.updateTime(millis, examHolder.duration * 1000);
                    }
                });
            }

            @Override
            public void onFinish() {
                // When time runs out, a trial exam is finished at once, while any other exam shows
                // a notice that leads into the extra timer.
                if (isTrialExam) {
                    finishTest();
                } else {
                    showTimeIsUpAlert();
                }
            }
        }.start();
    }

    private void showTimeIsUpAlert() {
        ArrayList<LovelyDialogButton> buttons = new ArrayList<>();
        buttons.add(new LovelyDialogButton(R.string.okay, R.drawable.blue_button_background, 0));

        LovelyDialog.show(ExamDetailActivity.this, LovelyDialogType.info, R.string.info, R.string.exam_time_is_up,
                buttons, new LovelyDialogOnClickListener() {
                    @Override
                    public void onClick(int tag) {
                        startExtraTimer();
                    }
                });
    }

    /**
     * Counts elapsed time upward from the spent time, capped at one hour; its onFinish does
     * nothing, so the display stops once that hour is over. For example, with spendTime 3600 the
     * display starts at 3600 s and rises by one each tick.
     */
    private void startExtraTimer() {
        if (isTeacher) return;

        setUpActionBar(true);
        cancelTimer();
        totalTime = spendTime;

        if (!isTrialExam)
            commonSingleExamSubHeader.setUpForExtraTime();

        timer = new CountDownTimer(60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millis) {
                spendTime++;
                totalTime++;
                long milTime = totalTime * 1000;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isTrialExam)
                            commonSingleExamSubHeader.updateTime(milTime, examHolder.duration * 1000);
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void cancelTimer() {
        if (timer != null)
            timer.cancel();
    }

    private void setUpActionBar(boolean isForExtraTime) {
    }

    /**
     * Example: a duration of 2400 with 2400 spent leaves totalTime 0, so the extra timer starts
     * instead of the countdown. OSYMQuestion exams never start a timer and hide the timer view if
     * one is set.
     */
    private void prepareTime() {
        if (examIsFinished) return;

        spendTime = examHolder.spendTime;
        totalTime = examHolder.duration - spendTime;

        if (examHolder.exam.getExamType() == ExamType.OSYMQuestion) {
            if (timerView != null) {
                timerView.setVisibility(View.GONE);
            }
            return;
        }

        if (!isTeacher) {
            if (totalTime > 0) {
                startTimer();
            } else {
                startExtraTimer();
            }
        }
    }

    private void updateOpenQuestionFormButton(boolean forceOpen) {
    }

    /**
     * Before expanding, the form's selected row is synced with the page on screen and redrawn, so
     * it highlights the current question.
     */
    public void onClickShowQuestionForm(View view) {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            setFormTopMargin();
            formFragment.selectedRow = questionSelectedIndex;
            formFragment.notifyView();
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    // Broadcast Receiver
    private final BroadcastReceiver examSelectedQuestionChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as -1 and is ignored; otherwise only the index changes here,
            // and the pager itself is not moved.
            final int position = intent.getIntExtra("questionPosition", -1);
            if (position == -1)
                return;
            questionSelectedIndex = position;

            updateOpenQuestionFormButton(true);
        }
    };


    /**
     * Split from registerBroadcast, but all five receivers are removed together in
     * unRegisterBroadCast.
     */
    private void registerForBroadCast() {
        BroadcastManager.registerWithIntentAction(this, examSelectedQuestionChangeReceiver, "examSelectedQuestionIndexChanged");
        BroadcastManager.registerWithIntentAction(getContext(), examUserChosenAnswerReceiver, "examUserChosenAnswer");
    }

    private void registerBroadcast() {
        BroadcastManager.registerWithIntentAction(getContext(), examSingleModeAnswerSavedReceiver, "examSingleModeAnswerSaved");
        BroadcastManager.registerWithIntentAction(getContext(), examDidFinishReceiver, "examDidFinish");
        BroadcastManager.registerWithIntentAction(getContext(), examExtendedQuestionsSolutionShowed, "examExtendedQuestionsSolutionShowed");
    }

    private void unRegisterBroadCast() {
        BroadcastManager.unregister(examSingleModeAnswerSavedReceiver);
        BroadcastManager.unregister(examDidFinishReceiver);
        BroadcastManager.unregister(examExtendedQuestionsSolutionShowed);
        BroadcastManager.unregister(examSelectedQuestionChangeReceiver);
        BroadcastManager.unregister(examUserChosenAnswerReceiver);
    }

    public void onClickPrev(View view) {
        // At the first question this does nothing; otherwise it steps back one page.
        if (!(questionSelectedIndex - 1 < 0)) {
            viewPager.setCurrentItem(--questionSelectedIndex);
            setUpController();
        }
    }

    public void onClickNext(View view) {
        // Stops at the last index, size - 1.
        if (!(questionSelectedIndex + 1 >= questions.size())) {
            viewPager.setCurrentItem(++questionSelectedIndex);
            setUpController();
        }
    }

    /**
     * Example: index 4 of 20 questions shows "5" and "/20  ". Prev is dimmed on the first question
     * and next on the last; then the current question is redrawn with the exam's mode, finished
     * state and type.
     */
    private void setUpController() {
        tvTotalQuestionCount.setText("/" + questions.size() + "  ");
        tvQuestionOrder.setText(String.valueOf(questionSelectedIndex + 1));
        if (questionSelectedIndex == 0) {
            btnPrev.setAlpha(0.5f);
            btnNext.setAlpha(1f);
        } else if (questionSelectedIndex + 1 == questions.size()) {
            btnPrev.setAlpha(1f);
            btnNext.setAlpha(0.5f);
        } else {
            btnPrev.setAlpha(1f);
            btnNext.setAlpha(1f);
        }

        mainSingleQuestionForm.updateView(questions.get(questionSelectedIndex), examApplicationMode, examIsFinished, examHolder.exam.getExamType());

        controlQuestion();
    }

    /**
     * setData fills the form's flags, which then drive the icons. A playable video gets the play
     * icon, a written solution gets the text icon, and otherwise the solution button is hidden;
     * the check button and the tinted status icon follow their own flags.
     */
    public void controlQuestion() {
        mainSingleQuestionForm.setData(isAssignedExam, teacherID, false);
        if(mainSingleQuestionForm.canPlayVideo) {
            solutionPlayIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("play-circle"));
            layAnswerVideo.setVisibility(View.VISIBLE);
        } else if(mainSingleQuestionForm.writtenSolution) {
            solutionPlayIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("align-left"));
            layAnswerVideo.setVisibility(View.VISIBLE);
        } else {
            layAnswerVideo.setVisibility(View.GONE);
        }

        if (mainSingleQuestionForm.controlButton) {
            layControlQuestion.setVisibility(View.VISIBLE);
        } else {
            layControlQuestion.setVisibility(View.GONE);
        }

        if(mainSingleQuestionForm.questionStatusIcon != null) {
            choiceStatusIcon.setVisibility(View.VISIBLE);
            choiceStatusIcon.setFontIcon(mainSingleQuestionForm.questionStatusIcon);
            choiceStatusIcon.setTintStateList(getQuestionStatusTintList());
        } else {
            choiceStatusIcon.setVisibility(View.GONE);
        }

        updateQuestionCount();
    }

    private ColorStateList getQuestionStatusTintList() {
        return ColorStateList.valueOf(mainSingleQuestionForm.questionStatusIconColor);
    }

    /**
     * Counts are recalculated for every section, but the single-exam sub-header shows only section
     * 0's answered and total counts.
     */
    public void updateQuestionCount() {
        for (MExamResult.MSection section : examHolder.exam.sections) {
            section.calculateCounts();
        }

        if (!isTrialExam) {
            commonSingleExamSubHeader.updateQuestionCount(examHolder.exam.sections.get(0).numberOfAnsweredQuestion, examHolder.exam.sections.get(0).totalQuestion);
        } else {
            commonExamHeaderView.updateQuestionCount(examHolder.exam);
        }
    }

    /**
     * Builds a new exam holder for this exam ID and closes this screen once its callback fires.
     */
    public void openExam() {
        new MainExamHolder(examID, true, false, this, succeed -> finish());
    }

    /**
     * Opens the lecture module for the given subject and origin and closes the exam screen.
     */
    public void openReviewList(String subjectID, String originID) {
        ModuleContainerActivity.startActivity(this, subjectID, originID, ModuleMode.Lecture, true);
        finish();
    }

    private final BroadcastReceiver examUserChosenAnswerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only choices marked as coming from the web view for the question on screen are
            // applied. Any exception, such as a missing id extra, is sent to Crashlytics instead
            // of crashing the app.
            String questionId = intent.getStringExtra("id");
            try {
                if (questionId.equals(questions.get(questionSelectedIndex).questionID) && intent.getBooleanExtra("isWebView", false)) {
                    mainSingleQuestionForm.selectChoiceByWebView(intent.getIntExtra("answer", 0));
                    controlQuestion();
                }
            }catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
    };

    /**
     * Creates a fresh question fragment for each position from questions; because getCount follows
     * the list size, a change to the list needs the adapter refreshed or set again, as
     * examDidFinishReceiver does.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return ExamQuestionFragment.newInstance(questions.get(position), examApplicationMode, examHolder.exam.getExamType());
        }

        @Override
        public int getCount() {
            return questions.size();
        }
    }

    // question form control start
    public void onClickChangeShowAnswers(View view) {
        // Flips the flag and pushes it to the sub-header, the form fragment and the main question
        // form, which redraws itself. It also sets the static flag read by question pages and
        // broadcasts the change; callers preset the opposite of the state they want.
        showAnswers = !showAnswers;

        if (commonSingleExamSubHeader != null) {
            commonSingleExamSubHeader.showAnswerChanged(showAnswers);
        }

        if (formFragment != null) {
            formFragment.showAnswersChanged(showAnswers);
        }

        if (mainSingleQuestionForm != null) {
            mainSingleQuestionForm.showAnswers = showAnswers;
            mainSingleQuestionForm.populateData();
        }
        ExamQuestionFragment.showAnswers = showAnswers;

        Intent intent = new Intent();
        intent.setAction("examShowAnswerChanged");
        BroadcastManager.broadcast(intent);
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override // iptal
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }
}
