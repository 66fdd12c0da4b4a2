/*
 * Header for an exam card that fills an ExamIconView, a title and a description line from either
 * an MExam or an MCommonExamApplication. For MExam the description depends on which activity
 * AppDelegate reports as current: teacher exam screens show a course name, others prefer the
 * exam's own description. For applications it shows the exam date next to a font glyph and adjusts
 * the icon's trial markers.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevex.sebit.Controller.Teacher.Exam.TeacherExamDetailActivity;
import com.velmevex.sebit.Controller.Teacher.Tests.TeacherTestActivity;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.Exam.MExam;
import com.velmevex.sebit.Model.MCommonExamApplication;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppDelegate;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.DimentionManager;

public class CommonExamHeaderView extends RelativeLayout {

    private TextView examTitleTextView;
    private TextView examDescTextView;
    private ExamIconView examIconView;
    private VelmevexFontImageView descIcon;

    public CommonExamHeaderView(Context context) {
        super(context);
        this.initViews(context);
    }

    public CommonExamHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public CommonExamHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    public CommonExamHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initViews(context);
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_common_exam_header_view, this, true);

        examTitleTextView = findViewById(R.id.examTitleTextView);
        examDescTextView = findViewById(R.id.examDescTextView);
        examIconView = findViewById(R.id.examIconView);
        descIcon = findViewById(R.id.descIcon);

        int p = DimentionManager.dpToPx(10);
        setPadding(p, p, p, p);
    }

    public void update(MExam exam){
        examIconView.setExamIcon(exam.getExamType(), exam.examShortName);
        examTitleTextView.setText(exam.title);

        // Subtype 112 with a cover letter replaces the title just set.
        if(exam.subType != null && exam.subType.id == 112 && exam.coverLetter != null)
            examTitleTextView.setText(exam.coverLetter);

        AppDelegate appDelegate = AppDelegate.getAppDelegate();

        // Teacher screens show a course label: several subSubjectNodes give the karma prefix, one
        // gives that node's course, and an empty or absent list falls through to the first
        // currNode and then courseName. CoursePrefix.valueOf throws IllegalArgumentException when
        // a name is not one of its constants.
        if(appDelegate.currentActivity instanceof TeacherExamDetailActivity || appDelegate.currentActivity instanceof TeacherTestActivity){
            if(exam.subSubjectNodes != null) {
                if (exam.subSubjectNodes.size() > 1)
                    examDescTextView.setText("" + CoursePrefix.valueOf("karma").getFullName());
                else if (exam.subSubjectNodes.size() == 1)
                    examDescTextView.setText("" + CoursePrefix.valueOf(exam.subSubjectNodes.get(0).courseName).getFullName());
                else if(exam.currNodes != null && exam.currNodes.size() > 0)
                    examDescTextView.setText("" + CoursePrefix.valueOf(exam.currNodes.get(0).courseName).getFullName());
                else if (exam.courseName != null)
                    examDescTextView.setText("" + CoursePrefix.valueOf(exam.courseName).getFullName());
            }
            else if(exam.currNodes != null && exam.currNodes.size() > 0)
                examDescTextView.setText("" + CoursePrefix.valueOf(exam.currNodes.get(0).courseName).getFullName());
            else if (exam.courseName != null)
                examDescTextView.setText("" + CoursePrefix.valueOf(exam.courseName).getFullName());
        }
        else {
            // Elsewhere several subSubjectNodes still give the karma label, but zero or one show
            // the description as is, possibly null. Without the list the description is used
            // unless it is null, empty or one fixed placeholder text, with courseName as the
            // fallback; if nothing matches, the previous text stays.
            if(exam.subSubjectNodes != null){
                if(exam.subSubjectNodes.size() > 1)
                    examDescTextView.setText("" + CoursePrefix.valueOf("karma").getFullName());
                else
                    examDescTextView.setText(exam.description);
            }
            else if (exam.description != null && !exam.description.equals("") && !exam.description.equals("Aray\u0131 Kapat"))
                examDescTextView.setText(exam.description);
            else if (exam.courseName != null)
                examDescTextView.setText("" + CoursePrefix.valueOf(exam.courseName).getFullName());
        }

        // For ET and AT the icon-and-title row is hidden and nothing here shows it again, so a
        // reused header keeps it hidden for later exam types.
        if (exam.getExamType() == ExamType.ET || exam.getExamType() == ExamType.AT) {
            findViewById(R.id.layIconTitleContainer).setVisibility(GONE);
            examDescTextView.setMaxLines(2);
        }
    }

    public void updateForTrialExam(MExam exam){
        examIconView.setExamIcon(exam.getExamType(), exam.examShortName);
        examTitleTextView.setText(exam.title);
        // Trial exams show the date in place of a course description.
        examDescTextView.setText(exam.getExamDate());
        descIcon.setFontIcon("\uf073");
    }

    public void update(MCommonExamApplication exam){
        examIconView.setExamIcon(exam.getExamType(), null);
        examTitleTextView.setText(exam.title);

        // Only TT applications with a cover letter swap the title.
        if(exam.examType == ExamType.TT){
            if(exam.coverLetter != null) {
                examTitleTextView.setText(exam.coverLetter);
            }
        }

        descIcon.setFontIcon("\uf073");
        examDescTextView.setText(exam.getExamDate());

        // Corporate trials get only the corp marker. Otherwise a diagonal marks a trial that is
        // not full, and a border appears when state id is 3, practiceType is 1 and the user is
        // corporate; examFrontEndObject and its state must be non-null here.
        if(exam.corpTrial)
            examIconView.setExamIsCorpTrial();
        else {
            if(!exam.fullTrial)
                examIconView.showDiagonal();

            if(exam.examFrontEndObject.state.id == 3 && exam.practiceType == 1 && AppPrefManager.isUserCorp())
                examIconView.showBorder(false);
        }
    }
}
