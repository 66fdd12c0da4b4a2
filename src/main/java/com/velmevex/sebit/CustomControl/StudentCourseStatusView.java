/*
 * Builds a card for one student's course that shows the course name and three progress bars, each
 * with a text line: homework done, extra study sessions attended, and study-plan subjects passed.
 * initViews inflates the layout, applies padding, a bottom margin and a gradient background, and
 * looks up the child views. updateCourse then fills them from an MStudentCourse.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevex.sebit.Model.Teacher.MStudentCourse;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

public class StudentCourseStatusView extends LinearLayout {

    private TextView courseNameTextView;

    private StudentCourseStatusProgressView hwProgressBar;
    private StudentCourseStatusProgressView extraStudyProgressBar;
    private StudentCourseStatusProgressView studyPlanProgressBar;

    private TextView hwProgressTextView;
    private TextView extraStudyProgressTextView;
    private TextView studyPlanProgressTextView;

    public StudentCourseStatusView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Convenience form for building cards in code: the views are looked up before updateCourse
     * runs, which needs them to be non-null.
     */
    public StudentCourseStatusView(Context context, MStudentCourse course) {
        super(context);
        initViews(context);
        updateCourse(course);
    }

    public StudentCourseStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StudentCourseStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public StudentCourseStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // The same 5 dp value is used for the inner padding on all sides and for the bottom margin
        // below the card.
        int padding = DimentionManager.convertDpToPixel(5);
        inflate(context, R.layout.layout_student_course_status, this);

        courseNameTextView = (TextView) findViewById(R.id.courseNameTextView);

        setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, padding);
        setLayoutParams(params);
        setBackgroundResource(R.drawable.gradient_left_to_right);

        hwProgressBar = (StudentCourseStatusProgressView) findViewById(R.id.hwProgressBar);
        extraStudyProgressBar = (StudentCourseStatusProgressView) findViewById(R.id.extraStudyProgressBar);
        studyPlanProgressBar = (StudentCourseStatusProgressView) findViewById(R.id.studyPlanProgressBar);

        hwProgressTextView = findViewById(R.id.hwProgressTextView);
        extraStudyProgressTextView = findViewById(R.id.extraStudyProgressTextView);
        studyPlanProgressTextView = findViewById(R.id.studyPlanProgressTextView);
    }

    public void updateCourse(MStudentCourse course) {
        // The course must be non-null; every field below is read from it without a check.
        courseNameTextView.setText(course.name);

        // Each bar receives (done, total), so 4 completed out of 8 homeworks fills half of its
        // track.
        hwProgressBar.updateProgress(course.completedHomeworkCount, course.homeworkCount);
        extraStudyProgressBar.updateProgress(course.attendedStudyTimeCount, course.studyTimeCount);

        studyPlanProgressBar.updateProgress(course.passedSubjectCount, course.subjectCountUntilNow);

        // The message arguments come in the opposite order to the bar: the total count first, then
        // the completed count.
        hwProgressTextView.setText(String.format("Gönderile %d ödevden %d adedini tamamladı.", course.homeworkCount, course.completedHomeworkCount));
        extraStudyProgressTextView.setText(String.format("Düzenlenen %d etüdün %d adedine katıldı.", course.studyTimeCount, course.attendedStudyTimeCount));
        // The number behind is the subjects due so far minus those passed; with 10 due and 7
        // passed, it reads 3 behind and (7/10).
        studyPlanProgressTextView.setText(String.format("Takvime göre %d konu geride. (%d/%d)",
                course.subjectCountUntilNow - course.passedSubjectCount, course.passedSubjectCount, course.subjectCountUntilNow));
    }
}
