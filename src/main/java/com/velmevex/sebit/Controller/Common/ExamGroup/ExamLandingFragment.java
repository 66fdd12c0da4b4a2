/*
 * Shows the start and summary screen for the exam held in AppDelegate's mainExamHolder: header,
 * question count, minutes, answer-mode choice, and the approach or result panels. onCreateView
 * inflates once, caches examID, registers the finish receiver, then calls initViews and
 * populateViews. onResume reads the holder again and calls callExamPopupInfo, whose callback
 * switches panels and may fill results through showQuestionResult and the span builders. The start
 * button or an optic scan result leads to onClickStartExam, which passes examApplicationMode to
 * the holder. The fields examHolder, examApplicationMode and alreadyStarted are shared by all
 * these paths.
 */
package com.velmevex.sebit.Controller.Common.ExamGroup;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Bases.BaseFragment;
import com.velmevex.sebit.Controller.Common.ModuleGroup.ModuleContainerActivity;
import com.velmevex.sebit.Controller.Common.OpticFormScannerActivity;
import com.velmevex.sebit.Controller.Common.PrinterExamActivity;
import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.CustomControl.OpticFormCameraView;
import com.velmevex.sebit.CustomControl.QuestionProgressBar;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.DMPopUpInfoResult;
import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Enums.ModuleMode;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.Exam.MExam;
import com.velmevex.sebit.Model.Exam.MExamResult;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.BroadcastManager;
import com.velmevex.sebit.Utils.CacheManager;
import com.velmevex.sebit.Utils.Date.DateManager;

public class ExamLandingFragment extends BaseFragment implements View.OnClickListener{

    private CommonExamHeaderView commonExamHeaderView;
    private TextView questionCountTextView;
    private TextView totalMinuteTextView;
    private CheckBox checkBoxAll;
    private CheckBox checkBoxSingle;
    private ButtonWithFontIcon examStartButton;
    private ButtonWithFontIcon examOpticButton;
    private LinearLayout questionApproachContainer;
    private TextView questionApproachDescription;
    private TextView questionApproachRouteBtn;
    private QuestionProgressBar questionProgressBar;
    private TextView examQuestionDescription;
    private TextView examTimeDescription;

    /**
     * Copied from the holder when the view is created. It is used to match finish broadcasts,
     * reload the exam and open it for answers.
     */
    private String examID;
    private MainExamHolder examHolder;
    /**
     * Mode passed to startExam. It is AllAnswers unless the user picks single mode or the holder
     * already stores a mode.
     */
    private ExamApplicationMode examApplicationMode;
    /**
     * Once true, the mode rows and checkbox listeners no longer change the mode.
     */
    private boolean alreadyStarted = false;

    public static ExamLandingFragment newInstance() {
        // Every new instance clears the cached course reports first.
        CacheManager.getManager().clearCacheForCourseReports();
        return new ExamLandingFragment();
    }

    /*****************/
    /* LIFECYCLE     */
    /*****************/
    @Override
    public void onDestroy() {
       // Pairs with registerBroadcast in onCreateView so the receiver does not outlive the
       // fragment.
       unregisterBroadcast();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in rootView and reused, so registering, wiring and populating run once
        // per fragment instance, not on each view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_exam_landing, container, false);
            examHolder = AppDelegate.getAppDelegate().mainExamHolder;
            if (examHolder != null && examHolder.exam != null) {
                examID = examHolder.exam.id;
                registerBroadcast();
                initViews();
                populateViews();
            } else {
                // Without a loaded exam the host activity is closed; the inflated view is still
                // returned, with no views wired.
                getActivity().finish();
            }
        }
        return rootView;
    }

    protected void initViews() {
        commonExamHeaderView = (CommonExamHeaderView) rootView.findViewById(R.id.commonExamHeaderView);
        questionCountTextView = (TextView) rootView.findViewById(R.id.questionCountTextView);
        totalMinuteTextView = (TextView) rootView.findViewById(R.id.totalMinuteTextView);
        checkBoxAll = (CheckBox) rootView.findViewById(R.id.checkBoxAll);
        checkBoxSingle = (CheckBox) rootView.findViewById(R.id.checkBoxSingle);
        examStartButton = (ButtonWithFontIcon) rootView.findViewById(R.id.examStartButton);
        examOpticButton = (ButtonWithFontIcon) rootView.findViewById(R.id.examOpticButton);
        ButtonWithFontIcon showAnswerButton = (ButtonWithFontIcon) rootView.findViewById(R.id.showAnswerButton);
        questionApproachContainer = (LinearLayout) rootView.findViewById(R.id.questionApproachContainer);
        VelmevexFontImageView questionApproachIcon = (VelmevexFontImageView) rootView.findViewById(R.id.questionApproachIcon);
        questionApproachDescription = (TextView) rootView.findViewById(R.id.questionApproachDescription);
        questionApproachRouteBtn = (TextView) rootView.findViewById(R.id.questionApproachButton);
        questionApproachRouteBtn.setOnClickListener(this);
        questionProgressBar = (QuestionProgressBar) rootView.findViewById(R.id.questionProgressBar);
        examQuestionDescription = (TextView) rootView.findViewById(R.id.examQuestionDescription);
        examTimeDescription = (TextView) rootView.findViewById(R.id.examTimeDescription);
        // Matches the AllAnswers default that populateViews sets when the exam has not started.
        checkBoxAll.setChecked(true);

        // listiner
        examStartButton.setOnClickListener(this);
        examOpticButton.setOnClickListener(this);
        showAnswerButton.setOnClickListener(this);
        rootView.findViewById(R.id.allModeButton).setOnClickListener(this);
        rootView.findViewById(R.id.singleModeButton).setOnClickListener(this);
    }

    private void populateViews(){
        commonExamHeaderView.update(examHolder.exam);
        questionCountTextView.setText(String.valueOf(examHolder.questionCount));
        // The duration is in seconds and is shown as total whole minutes, e.g. 5400 →
        // 90.
        totalMinuteTextView.setText(String.valueOf(examHolder.duration / 60));
        // Dimming marks the unselected mode; All is the default visual state.
        checkBoxSingle.setAlpha(0.5f);
        checkBoxAll.setAlpha(1.0f);

        // already started
        if (examHolder.examApplicationMode != null){
            examApplicationMode = examHolder.examApplicationMode;
            if (examApplicationMode != null) {
                alreadyStarted = true;
                checkBoxSingle.setEnabled(false);
                checkBoxAll.setEnabled(false);
                examStartButton.setTitle(getResources().getString(R.string.exam_continue));
                if (examApplicationMode == ExamApplicationMode.SingleAnswer){
                    setSingleModActive();
                } else {
                    setAllModActive();
                }
            } else {
                examApplicationMode = ExamApplicationMode.AllAnswers;
            }
        // Not Started
        } else {
            examApplicationMode = ExamApplicationMode.AllAnswers;
            // Listeners are attached only before start. Checking one box calls set*ModActive,
            // which unchecks the other box. That fires the other listener with b false, which the
            // b test ignores, so there is no loop.
            checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!alreadyStarted && b){
                        setAllModActive();
                    }
                }
            });
            checkBoxSingle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!alreadyStarted && b){
                        setSingleModActive();
                    }
                }
            });
        }

        // Hide for work question exams or finished exams
        if (examHolder.exam.getExamType() == ExamType.WorkQuestion || examHolder.examIsFinished){
            examOpticButton.setVisibility(View.GONE);
        }

        // IF question count > 40 then hide
        if (examHolder.questionCount > 40){
            examOpticButton.setVisibility(View.GONE);
        }
    }

    private void callExamPopupInfo(){
        if (examHolder != null) {
            // Runs asynchronously; the isVisible check keeps the callback from touching views
            // after the fragment is hidden or gone.
            examHolder.getExamPopupInfo((canApproach, approachCompleted, popUpInfo) -> {
                if (!isVisible()){
                    return ;
                }

                // Without isAcikUcluSoru there are three cases. An unfinished exam with approach
                // allowed by both the server flag and the holder shows the approach panel. A
                // finished exam swaps the start row for the result info. Any other case shows only
                // the start row.
                if (!examHolder.isAcikUcluSoru) {
                    if (!examHolder.examIsFinished && canApproach && examHolder.canShowApproachToQuestion) {
                        setQuestionApproachView(approachCompleted);
                    }
                    else if (examHolder.examIsFinished) {
                        questionApproachContainer.setVisibility(View.GONE);
                        rootView.findViewById(R.id.linearExamStart).setVisibility(View.GONE);
                        rootView.findViewById(R.id.layExamInfo).setVisibility(View.VISIBLE);
                        showQuestionResult(examHolder.exam,popUpInfo);
                    }
                    else {
                        questionApproachContainer.setVisibility(View.GONE);
                        rootView.findViewById(R.id.layExamInfo).setVisibility(View.GONE);
                        rootView.findViewById(R.id.linearExamStart).setVisibility(View.VISIBLE);
                    }

                } else {

                    // In the isAcikUcluSoru branch, the optic button is hidden whatever the exam
                    // state.
                    examOpticButton.setVisibility(View.GONE);

                    // Test Bitmis
                    if (examHolder.examIsFinished && examHolder.religionCourse) {
                        // Hide Yaklasim
                        questionApproachContainer.setVisibility(View.GONE);

                        // Hide Exam Button
                        rootView.findViewById(R.id.linearExamStart).setVisibility(View.GONE);

                        // Show Exam Finish
                        rootView.findViewById(R.id.layExamInfo).setVisibility(View.VISIBLE);
                        showQuestionResult(examHolder.exam, popUpInfo);

                    } else if (examHolder.examIsFinished) {
                        // Show Open UCLU Sonuc
                        rootView.findViewById(R.id.layExamSubInfo).setVisibility(View.VISIBLE);

                        // Unlike the religionCourse case above, this path leaves the approach
                        // container as it was and also shows layExamSubInfo.
                        rootView.findViewById(R.id.linearExamStart).setVisibility(View.GONE);

                        rootView.findViewById(R.id.layExamInfo).setVisibility(View.VISIBLE);
                        showQuestionResult(examHolder.exam, popUpInfo);
                    } else {
                        questionApproachContainer.setVisibility(View.GONE);
                        // Show Open UCLU Text
                        TextView tvInfo = (TextView) rootView.findViewById(R.id.tvInfo);
                        // The question count from popUpInfo is inserted between HTML bold tags,
                        // and legacy HTML mode renders the tags as bold text.
                        tvInfo.setText(HtmlCompat.fromHtml("Bu testte <b>" + popUpInfo.examFrontEndObject.nonPerformanceQuestionCount + " adet açık uçlu soru</b>  yer almaktadır. " +
                                "Bu sorularda verilen çözümü kendi yanıtınla karşılaştırıp kendini değerlendir. Değerlendirmediğin sorular “boş” olarak konu yeterlik seviyesi hesaplamasına katılacaktır.",HtmlCompat.FROM_HTML_MODE_LEGACY));
                        rootView.findViewById(R.id.tvInfo).setVisibility(View.VISIBLE);
                        // Hide Show Answers Button
                        rootView.findViewById(R.id.layExamInfo).setVisibility(View.GONE);

                        rootView.findViewById(R.id.linearExamStart).setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Sums correct, wrong and empty counts over all sections for the progress bar; with no
     * sections all three are zero. For example, sections of 5/2/1 and 3/0/4 give 8/2/5. The two
     * texts come from the span builders.
     */
    public void showQuestionResult(MExam exam, DMPopUpInfoResult.DMPopUpInfo popUpInfo){
        if (exam.lastPerformance == null) {
            // Reload the exam and close the screen once it is done
            MainExamHolder tempHolder = new MainExamHolder(examID,true,false,getBaseActivity(),(success) -> getBaseActivity().finish());
        }
        // These totals are computed even when lastPerformance is null and a reload has just been
        // requested.
        int correctC = 0;
        int wrongC = 0;
        int emptyC = 0;
        for (MExamResult.MSection section : exam.sections) {
            correctC += section.result.correctQuestionCount;
            wrongC += section.result.wrongQuestionCount;
            emptyC  += section.result.emptyQuestionCount;
        }
        questionProgressBar.updateQuestionCount(correctC,wrongC,emptyC,null);

        examQuestionDescription.setText(getSpanExamQuestionInfo(exam,popUpInfo));
        examTimeDescription.setText(getSpanExamTimeInfo(exam,popUpInfo));

    }

    private void setQuestionApproachView(boolean approachCompleted) {

        // The panel's colors follow approachCompleted. Until completion the route button gets the
        // active background and the start button the passive one; after completion they swap.
        questionApproachContainer.setVisibility(View.VISIBLE);

        questionApproachContainer.setBackgroundColor(approachCompleted ? getResources().getColor(R.color.colorViewBackground) : getResources().getColor(R.color.colorWhite));
        questionApproachDescription.setText(getResources().getString(approachCompleted ? R.string.sorulara_yaklasim_test_baslangic_completed : R.string.sorulara_yaklasim_test_baslangic_not_completed));
        questionApproachDescription.setTextColor(getResources().getColor(approachCompleted ? R.color.colorWhiteTransparent70 : R.color.colorBlackTransparent70));

        // ROUTE
        questionApproachRouteBtn.setBackground(approachCompleted ? getResources().getDrawable(R.drawable.bg_button_passive_v1) : getResources().getDrawable(R.drawable.bg_button_active_v1));
        questionApproachRouteBtn.setTextColor(approachCompleted ? getResources().getColor(R.color.colorButtonBlue) : getResources().getColor(R.color.colorWhite));

        // EXAM START
        examStartButton.setBackground(approachCompleted ? getResources().getDrawable(R.drawable.bg_button_active_v1) : getResources().getDrawable(R.drawable.bg_button_passive_v1));
        examStartButton.setTextColor(approachCompleted ? getResources().getColor(R.color.colorWhite) : getResources().getColor(R.color.colorButtonBlue));

        // A finished exam hides the start row even while the approach panel is visible.
        if (examHolder.examIsFinished) {
            rootView.findViewById(R.id.linearExamStart).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.linearExamStart).setVisibility(View.VISIBLE);
        }
    }

    // MARK: MODE METHODS
    public void setSingleModActive(){
        // Setting checked state here fires the checkbox listeners; the other box turning false is
        // ignored by their b test.
        checkBoxSingle.setAlpha(1.0f);
        checkBoxSingle.setChecked(true);
        checkBoxAll.setAlpha(0.5f);
        checkBoxAll.setChecked(false);
        examApplicationMode = ExamApplicationMode.SingleAnswer;
    }

    public void setAllModActive(){
        checkBoxSingle.setAlpha(0.5f);
        checkBoxSingle.setChecked(false);
        checkBoxAll.setAlpha(1.0f);
        checkBoxAll.setChecked(true);
        examApplicationMode = ExamApplicationMode.AllAnswers;
    }

    /**
     * The row buttons only toggle the checkboxes; the listeners then update the mode. Nothing
     * changes after the exam has started.
     */
    public void onClickModeSingle(){
        if (!alreadyStarted){
            checkBoxSingle.setChecked(true);
            checkBoxAll.setChecked(false);
        }
    }

    public void onClickModeAll(){
        if (!alreadyStarted){
            checkBoxAll.setChecked(true);
            checkBoxSingle.setChecked(false);
        }
    }

    // MARK: PRINT
    public void onClickPrint(){
        // Prints the exam from the current holder, with no null check here.
        PrinterExamActivity.show(getContext(), examHolder.exam);
    }

    // MARK: START EXAM
    public void onClickStartExam(@Nullable OpticFormCameraView.OptikResult optikResult){
        // optikResult is null from the start button and non-null after a scan. The optic mapping
        // runs on the holder currently in AppDelegate, before and regardless of the success value.
        examHolder.startExam(getBaseActivity(), examApplicationMode, new MainExamHolder.OnExamStartListener() {
            @Override
            public void onSuccess(boolean success) {

                // Optic Result var ise oluşturduğun holderda kaydet
                if (optikResult != null) {
                    if (AppDelegate.getAppDelegate().mainExamHolder != null) {
                        // Burada soruları optik sırası ile eşleyiyoruz.
                        AppDelegate.getAppDelegate().mainExamHolder.opticAndSectionMappingForStudent(optikResult);
                    }
                }

                // The activity may be gone by the time the callback runs, so the UI update is
                // skipped when it is null.
                BaseActivity activity = getBaseActivity();
                if (activity != null) {
                    activity.dismissProgressDialog();
                    if (success) {
                        // Inside the landing activity the screen closes after a start; in other
                        // hosts it stays and switches to the continue state.
                        if (activity instanceof ExamLandingActivity) {
                            activity.finish();
                        }

                        examStartButton.setTitle(getResources().getString(R.string.exam_continue));
                        alreadyStarted = true;
                        // Tells listeners that this exam's node is now Incompleted.
                        BroadcastManager.broadcastContentStateChanged(examID, NodeState.Incompleted);
                    }
                }
            }
        });
    }

    // MARK: LIFECYCLE
    @Override
    public void onResume() {
        super.onResume();
        // Reads the holder again because AppDelegate's mainExamHolder may differ from the one
        // cached at creation.
        examHolder = AppDelegate.getAppDelegate().mainExamHolder;
        callExamPopupInfo();
    }

    // MARK: On Click Optic Form
    private void onClickOpenOpticRead(){
        Intent intent = new Intent(getContext(), OpticFormScannerActivity.class);
        intent.putExtra("forResult",true);
        // Picks the smallest form that fits: for example, 15 questions give 20 and 25 give 40.
        // Above 40 no size is sent, but populateViews hides the button in that case.
        if (examHolder.questionCount <= 20){
            intent.putExtra("opticFormSize", 20);
        } else if (examHolder.questionCount <= 40){
            intent.putExtra("opticFormSize", 40);
        }
        // Request code 99 is the one onActivityResult checks.
        startActivityForResult(intent,99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // data is expected to be non-null with an "opticResult" parcelable.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            OpticFormCameraView.OptikResult result = data.getExtras().getParcelable("opticResult");
            if (result != null) {
                // 1000 Millisecond Delay ile , onclickpen istek at
                final OpticFormCameraView.OptikResult finalResult = result;

                // The main looper makes the start run on the UI thread, where it updates views.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onClickStartExam(finalResult);
                    }
                },1000);
            }
        }
    }

    // MARK: Interface methods
    // MARK: ON CLICK BTN
    @Override
    public void onClick(View view) {
        // Each tapped view id is routed to its action; ids not listed do nothing.
        switch (view.getId()){
            case R.id.questionApproachButton:
                // Open Yaklasim list
                ModuleContainerActivity.startActivity(getContext(),ModuleMode.QuestionApproachListMode, examHolder.exam.id);
                break;

            case R.id.examStartButton:
                onClickStartExam(null);
                break;

            case R.id.allModeButton:
                onClickModeAll();
                break;

            case R.id.singleModeButton:
                onClickModeSingle();
                break;

            case R.id.printButton:
                onClickPrint();

            case R.id.examOpticButton:
                onClickOpenOpticRead();
                break;

            case R.id.showAnswerButton:
                // Opens the exam by the cached examID with false as the second argument.
                openExam(examID,false);
                break;
        }
    }

    /*******************/
    /* NOTIFICATION    */
    /*******************/
    // MARK: REGISTER BROADCAST
    private void registerBroadcast() {
        // Listens for the "examDidFinish" action; the receiver filters by the examID extra.
        BroadcastManager.registerWithIntentAction(getContext(),examDidFinishReceiver, "examDidFinish");
    }

    private void unregisterBroadcast() {
        BroadcastManager.unregister(examDidFinishReceiver);
    }

    /********************/
    /* OBSERVER METHODS */
    /********************/
    private final BroadcastReceiver examDidFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String examIdFromNotification = intent.getStringExtra("examID");
            // Broadcasts for other exams, or with no examID extra, are ignored.
            if (examIdFromNotification != null && examIdFromNotification.equals(examID)) {
                // The finished exam can no longer be started from this screen. In a
                // ModuleContainerActivity host, the bottom sheet is also toggled.
                examStartButton.setVisibility(View.GONE);
                BaseActivity activity = getBaseActivity();
                if (activity != null && activity instanceof ModuleContainerActivity) {
                    ((ModuleContainerActivity) activity).onClickOpenCloseBottomSheet(null);
                }
            }
        }
    };

    /*****************/
    /* Other Methods */
    /*****************/

    public SpannableString getSpanExamQuestionInfo(MExam exam, DMPopUpInfoResult.DMPopUpInfo popUpInfo){
        // Any exception here is swallowed and what was appended so far is returned. A null
        // lastPerformance or a date conversion failure fails before any append and gives empty
        // text, while a null popUpInfo gives the main text without the tail.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        try {
            // Tarih String Style
            SpannableString eodateSpan = new SpannableString(DateManager.convertDateStringFormat(exam.lastPerformance.perfFinishdate,"yyyy-MM-dd", "dd MMMM yyyy"));

            // Dogru Yanlis Bos String Style
            SpannableString trueSpan = new SpannableString(exam.lastPerformance.perfCorrect + " soru");
            SpannableString falseSpan = new SpannableString(exam.lastPerformance.perfWrong + " soru");
            SpannableString emptySpan = new SpannableString(exam.lastPerformance.perfEmpty + " soru");


            // Make Bolds
            eodateSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(eodateSpan).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            trueSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(trueSpan).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            falseSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(falseSpan).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            emptySpan.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(emptySpan).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // GEN
            stringBuilder.append(new SpannableString("Bu testi\n"));
            stringBuilder.append(eodateSpan);
            stringBuilder.append(new SpannableString(" tarihinde tamamladın.\n"));
            stringBuilder.append(trueSpan);
            stringBuilder.append(new SpannableString("yu doğru,\n"));
            stringBuilder.append(falseSpan);
            stringBuilder.append(new SpannableString("yu yanlış cevapladın,\n"));
            stringBuilder.append(emptySpan);
            stringBuilder.append(new SpannableString("yu boş bıraktın."));
            // The extra sentence is added only when there are questions outside the performance
            // count.
            if (popUpInfo.examFrontEndObject.nonPerformanceQuestionCount > 0) {
                stringBuilder.append(new SpannableString("\n\nTestteki "));
                stringBuilder.append(new SpannableString(String.valueOf(popUpInfo.examFrontEndObject.nonPerformanceQuestionCount)));
                stringBuilder.append(new SpannableString(" açık uçlu soru senin beyanına göre değerlendirildi."));
            }

        } catch (Exception ex) {

        }
        return SpannableString.valueOf(stringBuilder);
    }

    public SpannableString getSpanExamTimeInfo(MExam exam, DMPopUpInfoResult.DMPopUpInfo popUpInfo){
        // Seconds are cut to whole minutes, for example 125 seconds gives 2. The time comes from
        // popUpInfo's last performance, not from the exam passed in.
        int minute = popUpInfo.examFrontEndObject.lastPerformance.spendTimeInSec / 60;
        SpannableString timeSpan = new SpannableString(minute + " dakika");
        timeSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(timeSpan).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(new SpannableString("Testi tamamlaman "));
        stringBuilder.append(timeSpan);
        stringBuilder.append(new SpannableString("\nsürdü."));
        return SpannableString.valueOf(stringBuilder);
    }
}
