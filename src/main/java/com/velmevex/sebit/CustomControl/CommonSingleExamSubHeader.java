/*
 * Sub-header for a single-section exam screen that switches between three panels: a running panel
 * with time and question bars, a finished panel with result counts and a result bar, and a teacher
 * info panel. updateView picks the panel from the user role, the exam type, the holder's flags and
 * the first section's first answer. updateTime, updateQuestionCount and setUpForExtraTime then
 * refresh the running panel. Results are read from the first section only, so the exam needs at
 * least one section with a result.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Model.Enums.ExamApplicationMode;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Exam.MExam;
import com.velmevex.sebit.Model.MainExamHolder;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Utils;

public class CommonSingleExamSubHeader extends RelativeLayout {

    private View finishedLayout, layExamQuestionInfoForTeacher, progressContainer;
    private TextView tvSectionCorrectCount, tvSectionWrongCount, tvSectionEmptyCount, finishCloseButton, tvTime, tvTotalTime,tvQuestion,tvTotalQuestion;
    private ExamQuestionProgressView progressQuestionResult;
    private ExamProgressBar progressTime, progressQuestion;
    private ImageView imgShowAnswerSwitch;


    public CommonSingleExamSubHeader(Context context) {
        super(context);

        initView(context);
    }

    public CommonSingleExamSubHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonSingleExamSubHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommonSingleExamSubHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Caches every child once after inflating into this view. The question bar's background
     * drawable is set here.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_common_exam_sub_header, this, true);

        finishedLayout = this.findViewById(R.id.finishedLayout);
        layExamQuestionInfoForTeacher = this.findViewById(R.id.layExamQuestionInfoForTeacher);
        tvSectionCorrectCount = this.findViewById(R.id.tvSectionCorrectCount);
        tvSectionWrongCount = this.findViewById(R.id.tvSectionWrongCount);
        tvSectionEmptyCount = this.findViewById(R.id.tvSectionEmptyCount);
        finishCloseButton = this.findViewById(R.id.finishCloseButton);
        progressQuestionResult = this.findViewById(R.id.progressQuestionResult);
        progressContainer = this.findViewById(R.id.progressContainer);
        tvTime = findViewById(R.id.tvTime);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvTotalQuestion = findViewById(R.id.tvTotalQuestion);
        progressTime = findViewById(R.id.progressTime);
        progressQuestion = findViewById(R.id.progressQuestion);
        progressQuestion.setProgressBackground(R.drawable.bg_exam_question_progress);

        imgShowAnswerSwitch = findViewById(R.id.imgShowAnswerSwitch);
    }

    /**
     * Teachers and the COZEMEDIGIM_SORULAR type take the first branch and are forced visible.
     * Other users keep the view's current visibility and are routed by the isFinished argument.
     */
    public void updateView(MainExamHolder examHolder, boolean isFinished, ExamApplicationMode applicationMode) {
        MExam exam = examHolder.exam;
        if (AppPrefManager.isUserTeacher() || exam.examType == ExamType.COZEMEDIGIM_SORULAR){
            setVisibility(View.VISIBLE);
            // For optic results the holder's examIsFinished flag decides, not the isFinished
            // argument. A finished exam shows results with the "TESTİ KAPAT" label; otherwise the
            // bars show with the "TESTİ BİTİR" label.
            if (examHolder.isOpticResult){
                    if (examHolder.examIsFinished) {
                        showExamResult(exam);
                        finishCloseButton.setText("TEST\u0130 KAPAT");
                    } else {
                        finishedLayout.setVisibility(View.GONE);
                        progressContainer.setVisibility(View.VISIBLE);
                        finishCloseButton.setText("TEST\u0130 B\u0130T\u0130R");
                    }

            } else if (exam.sections.get(0).questions.get(0).answer != null && exam.sections.get(0).questions.get(0).answer.isTeacherViewingStudentAnswer){
                tvSectionCorrectCount.setText("" + exam.sections.get(0).result.correctQuestionCount);
                tvSectionWrongCount.setText("" + exam.sections.get(0).result.wrongQuestionCount);
                tvSectionEmptyCount.setText("" + exam.sections.get(0).result.emptyQuestionCount);

                progressQuestionResult.updateView(exam.sections.get(0).result.correctQuestionCount, exam.sections.get(0).result.wrongQuestionCount, exam.sections.get(0).totalQuestion);
                layExamQuestionInfoForTeacher.setVisibility(GONE);
                progressContainer.setVisibility(GONE);
                finishedLayout.setVisibility(View.VISIBLE);
                finishCloseButton.setText("TEST\u0130 KAPAT");
            } else {
                layExamQuestionInfoForTeacher.setVisibility(View.VISIBLE);
                progressContainer.setVisibility(GONE);
                finishedLayout.setVisibility(View.GONE);
                finishCloseButton.setText("TEST\u0130 KAPAT");
            }
        }else {
            // A finished exam shows the same first-section results as showExamResult. An
            // unfinished one shows the running bars.
            if (isFinished) {
                finishedLayout.setVisibility(View.VISIBLE);
                tvSectionCorrectCount.setText("" + exam.sections.get(0).result.correctQuestionCount);
                tvSectionWrongCount.setText("" + exam.sections.get(0).result.wrongQuestionCount);
                tvSectionEmptyCount.setText("" + exam.sections.get(0).result.emptyQuestionCount);

                progressQuestionResult.updateView(exam.sections.get(0).result.correctQuestionCount, exam.sections.get(0).result.wrongQuestionCount, exam.sections.get(0).totalQuestion);
                finishCloseButton.setText("TEST\u0130 KAPAT");
                progressContainer.setVisibility(GONE);

            } else {
                finishedLayout.setVisibility(View.GONE);
                progressContainer.setVisibility(VISIBLE);
                // OSYMQuestion hides the timer block, if the layout has timer_layout, and shows
                // the "TESTİ KAPAT" label instead of "TESTİ BİTİR".
                if (exam.getExamType() == ExamType.OSYMQuestion) {

                    View v = findViewById(R.id.timer_layout);
                    if (v != null)
                        v.setVisibility(View.GONE);

                    finishCloseButton.setText("TEST\u0130 KAPAT");

                } else {
                    finishCloseButton.setText("TEST\u0130 B\u0130T\u0130R");
                }

            }
        }

    }

    /**
     * The result bar gets the correct and wrong counts plus the section total, so the empty share
     * is left for that view to derive.
     */
    public void showExamResult(MExam exam){
        finishedLayout.setVisibility(View.VISIBLE);
        tvSectionCorrectCount.setText("" + exam.sections.get(0).result.correctQuestionCount);
        tvSectionWrongCount.setText("" + exam.sections.get(0).result.wrongQuestionCount);
        tvSectionEmptyCount.setText("" + exam.sections.get(0).result.emptyQuestionCount);

        progressQuestionResult.updateView(exam.sections.get(0).result.correctQuestionCount, exam.sections.get(0).result.wrongQuestionCount, exam.sections.get(0).totalQuestion);
        finishCloseButton.setText("TEST\u0130 KAPAT");
        progressContainer.setVisibility(GONE);
    }

    /**
     * Only swaps the switch drawable; no answer state changes here.
     */
    public void showAnswerChanged(boolean thisStudentAnswer) {
        imgShowAnswerSwitch.setImageResource(thisStudentAnswer ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
    }

    /**
     * The bar moves only while remaining does not exceed total. For example, 90000 of 60000 ms
     * leaves the bar unchanged instead of passing 1.5.
     */
    public void updateTime(long remainingTime, long distTotalTimeInMsec){
        tvTime.setText(Utils.convertMilliSecondsToStringV1(remainingTime));
        tvTotalTime.setText("/" + Utils.convertMilliSecondsToStringV1(distTotalTimeInMsec));

        if (remainingTime <= distTotalTimeInMsec) {
            progressTime.setProgress((double) remainingTime / distTotalTimeInMsec);
        }
    }

    /**
     * The double cast avoids integer division, so 3 of 12 fills a quarter rather than 0.
     */
    public void updateQuestionCount(int completedQuestion, int totalQuestion){
        tvQuestion.setText(String.valueOf(completedQuestion));
        tvTotalQuestion.setText("/" + totalQuestion);
        progressQuestion.setProgress((double) completedQuestion / totalQuestion);
    }

    /**
     * Marks overtime by coloring the time text with the wrong-answer color and hiding the time
     * bar. Nothing in this class undoes either change.
     */
    public void setUpForExtraTime() {
        tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOpticWrong));
        progressTime.setVisibility(GONE);
    }
}
