/*
 * Binds exam data onto an inflated header layout: title, description, exam icon, a time bar, a
 * question-count bar and a correct/wrong/empty result row. A caller fills the header through one
 * of the update overloads, refreshes the bars with updateTime and updateQuestionCount while the
 * exam runs, and ends with showResult, which swaps the bars for the result row. The MExam-based
 * helpers sum values over every section before passing them to the int-based versions.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Exam.MExam;
import com.velmevex.sebit.Model.Exam.MExamResult;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.Utils;

public class CommonExamHeaderViewV1 extends RelativeLayout {
    private TextView tvQuestion, tvTotalQuestion,tvTime,tvTotalTime, examTitleTextView, examDescTextView, correctQuestionCountTextView, wrongQuestionCountTextView, emptyQuestionCountTextView;
    private ExamIconView examIconView;
    private VelmevexFontImageView descIcon;
    private ExamProgressBar progressQuestion,progressTime;
    private LinearLayout layIconTitleContainer;

    public CommonExamHeaderViewV1(Context context) {
        super(context);
        initViews(context);
    }

    public CommonExamHeaderViewV1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CommonExamHeaderViewV1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CommonExamHeaderViewV1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflates the layout with this view as its attached parent, so findViewById on this view
     * finds the children. Every constructor calls this method, so the fields are set before any
     * public method runs. Only the question bar gets its own background drawable here.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_common_exam_header_view_v1, this, true);
        layIconTitleContainer = findViewById(R.id.layIconTitleContainer);
        examTitleTextView = findViewById(R.id.examTitleTextView);
        examDescTextView = findViewById(R.id.examDescTextView);
        examIconView = findViewById(R.id.examIconView);
        descIcon = findViewById(R.id.descIcon);

        tvTime = findViewById(R.id.tvTime);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        tvQuestion = findViewById(R.id.tvQuestion);
        tvTotalQuestion = findViewById(R.id.tvTotalQuestion);
        progressTime = findViewById(R.id.progressTime);
        progressQuestion = findViewById(R.id.progressQuestion);
        progressQuestion.setProgressBackground(R.drawable.bg_exam_question_progress);

        correctQuestionCountTextView = findViewById(R.id.correctQuestionCountTextView);
        wrongQuestionCountTextView = findViewById(R.id.wrongQuestionCountTextView);
        emptyQuestionCountTextView = findViewById(R.id.emptyQuestionCountTextView);
    }

    /**
     * The bar shows the remaining fraction, so it empties as time runs out. For example, 30000 of
     * 120000 ms gives 0.25. The cast to double comes before the division, so the result is not
     * truncated to 0.
     */
    public void updateTime(long remainingTime, long distTotalTimeInMsec){
        tvTime.setText(Utils.convertMilliSecondsToStringV1(remainingTime));
        tvTotalTime.setText("/" + Utils.convertMilliSecondsToStringV1(distTotalTimeInMsec));

        progressTime.setProgress((double) remainingTime/ distTotalTimeInMsec);
    }

    public void showHideProgress(boolean show) {
        findViewById(R.id.progressContainer).setVisibility(show ? VISIBLE : GONE);
    }
    public void hideDate() {
        layIconTitleContainer.setVisibility(GONE);
    }

    /**
     * The double cast keeps the ratio from being truncated, so 12 of 40 fills the bar to 0.3
     * rather than 0.
     */
    public void updateQuestionCount(int completedQuestion, int totalQuestion){
        tvQuestion.setText(String.valueOf(completedQuestion));
        tvTotalQuestion.setText("/" + totalQuestion);
        progressQuestion.setProgress((double) completedQuestion / totalQuestion);
    }


    /**
     * A two-section exam with 20 and 25 questions and 5 and 10 answered shows 15/45.
     */
    public void updateQuestionCount(MExam exam){
        int totalQuestion = 0;
        int completedQuestion = 0;
        for (MExamResult.MSection section: exam.sections) {
            totalQuestion += section.totalQuestion;
            completedQuestion += section.numberOfAnsweredQuestion;
        }

        updateQuestionCount(completedQuestion,totalQuestion);
    }

    public void update(MExam exam) {
        examIconView.setExamIcon(exam.getExamType(), exam.examShortName);
        examTitleTextView.setText(exam.title);
        if (exam.description != null){
            // Strips a leading code of 12 to 16 uppercase letters or digits followed by " - ". For
            // example, "ABCD12345678 - Algebra" becomes "Algebra".
            examDescTextView.setText(exam.description.replaceFirst("^([A-Z0-9]{12,16} - )", ""));

            // This test compares the raw description, not the stripped text. CoursePrefix.valueOf
            // throws IllegalArgumentException if courseName matches no constant.
            if (exam.description.equals("Aray\u0131 Kapat")){
                examDescTextView.setText(""+ CoursePrefix.valueOf(exam.courseName).getFullName());
            }
        }

        // Runs after the title is set, so the HBC/HBT branch overrides exam.title with a fixed
        // heading.
        if(exam.getExamType() == ExamType.ET || exam.getExamType() == ExamType.AT) {
            findViewById(R.id.layIconTitleContainer).setVisibility(GONE);
            examDescTextView.setMaxLines(2);

        } else if(exam.getExamType() == ExamType.HBC || exam.getExamType() == ExamType.HBT){
            findViewById(R.id.layIconTitleContainer).setVisibility(GONE);
            examTitleTextView.setText("HAZIR BULUNU\u015eLUK SINAVI");
        }
    }

    /**
     * Unlike update, the description slot shows the exam date next to a font glyph.
     */
    public void updateForTrialExam(MExam exam) {

        if (exam == null)
            return;

        examIconView.setExamIcon(exam.getExamType(), exam.examShortName);
        examTitleTextView.setText(exam.title);


        examDescTextView.setText(exam.getExamDate());
        descIcon.setFontIcon("\uf073");
        if (exam.getExamType() == ExamType.HBC || exam.getExamType() == ExamType.HBT){
            findViewById(R.id.layIconTitleContainer).setVisibility(GONE);
            examTitleTextView.setText("HAZIR BULUNU\u015eLUK SINAVI");
        }

        // Runs last, so whenever the preference is false the icon row is hidden, whatever the exam
        // type.
        if (!AppPrefManager.getStudentUsingVelmevexBundleType()) {
            layIconTitleContainer.setVisibility(GONE);
        }
    }

    /**
     * Corporate trials get their own icon style and skip the other checks. Otherwise a non-full
     * trial gets the diagonal overlay, and state id 3 with practice type 1 shows the border only
     * for corporate users.
     */
    public void update(MCommonExamApplication exam) {
        examIconView.setExamIcon(exam.getExamType(), null);
        examTitleTextView.setText(exam.title);
        descIcon.setFontIcon("\uf073");
        examDescTextView.setText(exam.getExamDate());

        if (exam.corpTrial) {
            examIconView.setExamIsCorpTrial();
        } else {
            if (!exam.fullTrial) {
                examIconView.showDiagonal();
            }
            if (exam.examFrontEndObject.state.id == 3 && exam.practiceType == 1) {
                if (AppPrefManager.isUserCorp()) {
                    examIconView.showBorder(false);
                }
            }
        }
    }

    /**
     * Hides the progress container, so the time and question bars stay hidden until
     * showHideProgress(true).
     */
    public void showResult(int correctQuestionCount, int wrongQuestionCount, int emptyQuestionCount) {
        showHideProgress(false);
        findViewById(R.id.layResult).setVisibility(VISIBLE);
        correctQuestionCountTextView.setText(String.valueOf(correctQuestionCount));
        wrongQuestionCountTextView.setText(String.valueOf(wrongQuestionCount));
        emptyQuestionCountTextView.setText(String.valueOf(emptyQuestionCount));
    }
    public void showResult(MExam exam){

        int totalCorrect = 0,totalWrong = 0, totalEmpty = 0;

        for (MExamResult.MSection section: exam.sections) {
            totalCorrect += section.result.correctQuestionCount;
            totalWrong += section.result.wrongQuestionCount;
            totalEmpty += section.result.emptyQuestionCount;
        }

        showResult(totalCorrect,totalWrong,totalEmpty);
    }
}
