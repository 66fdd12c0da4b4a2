/*
 * A compound ConstraintLayout that inflates a course progress card and fills it from one of four
 * course result models. The card holds a name, a donut progress bar, a coloured background and
 * bottom line, and three percentage labels. Each updateView overload derives the same figures: the
 * share of touched tags, target and performance with negatives folded to -1, and a 0 to 70 figure
 * from tags touchable so far. The bottom line and background colours come from Utils using target
 * and performance. The overloads differ in title handling, in whether the 70-based total is capped
 * at 100, and in the text shown for empty values. Tapping the info icon opens
 * CourseStatusGraphInfoActivity.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Controller.Student.Report.CourseStatusGraphInfoActivity;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Model.Teacher.MStudentCourse;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Utils;

public class OCourseInfoExtendedGraphView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Assigned in initViews from the inflated layout; each constructor runs it, so they are set
     * once construction ends.
     */
    public TextView courseNameTextView;
    public View donutBackground, donutBottomLine;
    public ProgressBar donutProgressbar, donutProgressbarBackground;
    public TextView donutLessonCompetencePercentage, donutTotalTextView, circleTotalTextView, donutProgressPerformance;
    public VelmevexFontImageView infoIconButton;

    public OCourseInfoExtendedGraphView(Context context) {
        super(context);
        initViews(context, null);
    }

    public OCourseInfoExtendedGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public OCourseInfoExtendedGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public OCourseInfoExtendedGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Passing this as the root attaches the inflated children to this layout, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_course_info_extended_graph_view_o, this);
        courseNameTextView = (TextView)findViewById(R.id. courseNameTextView);
        donutBackground = findViewById(R.id.donutBackground);
        donutBottomLine = findViewById(R.id.donutBottomLine);
        donutProgressbarBackground = (ProgressBar)findViewById(R.id.donutProgressbarBackground);
        donutProgressbar = (ProgressBar)findViewById(R.id.donutProgressbar);
        donutProgressPerformance = (TextView)findViewById(R.id.donutProgressPerformance);
        donutTotalTextView = (TextView)findViewById(R.id.donutTotalTextView);
        donutLessonCompetencePercentage = (TextView)findViewById(R.id.donutLessonCompetencePercentage);
        circleTotalTextView = (TextView)findViewById(R.id.circleTotalTextView);
        infoIconButton = (VelmevexFontImageView)findViewById(R.id.infoIconButton);
        // The view handles the icon's clicks itself in onClick.
        infoIconButton.setOnClickListener(this);
    }

    /**
     * Shows the title and icon, which the MCourseInfoContentResult and MCourseInfoResult overloads
     * never make visible themselves.
     */
    public void setCourseNameTextView(String _courseNameTextView) {
        infoIconButton.setVisibility(View.VISIBLE);
        courseNameTextView.setVisibility(View.VISIBLE);
        courseNameTextView.setText(_courseNameTextView);
    }

    /**
     * Enum.valueOf needs an exact constant name; it throws IllegalArgumentException for any other
     * name and NullPointerException for null.
     */
    public void updateView(MStudentDashboardResult.MDashboardCourse course) {
        infoIconButton.setVisibility(View.VISIBLE);
        courseNameTextView.setVisibility(View.VISIBLE);
        String courseFullName;
        try {
            courseFullName = CoursePrefix.valueOf(course.courseName).getFullName();
        } catch (IllegalArgumentException | NullPointerException e) {
            // Unknown or missing names are shown as they came.
            courseFullName = course.courseName;
        }
        courseNameTextView.setText(courseFullName);
        // The 1.0 fallback avoids dividing by zero and makes the division floating point. For
        // example, 7 of 20 tags gives 35, while 3 touched with 0 touchable gives 300, which is
        // later capped to 100.
        double touchablePercentage = Math.round((course.touchedTagCount * 100)/(course.touchableTagCount == 0 ? 1.0 : course.touchableTagCount));
        // A negative target or performance becomes -1 before reaching the colour lookups.
        double courseTarget = course.target < 0 ? (-1) : course.target;
        double coursePerformance = course.performance < 0 ? (-1) : course.performance;
        // Maps tags touchable so far onto 0 to 70, so 10 of 20 gives 35. The result passes 100
        // only when the count so far exceeds the total or the total is 0.
        double lessonCompetencySumPercent = Math.round((course.touchableTagCountUntilNow * 70.0) / (course.touchableTagCount == 0 ? 1.0 : course.touchableTagCount));

        int bottomLineColor = Utils.getColorByCompetence(courseTarget, coursePerformance);
        int backgroundColor = Utils.getDonutBackgroundByCompetence(courseTarget,coursePerformance);

        // Both figures are capped at 100 before they are shown.
        double percentage = touchablePercentage > 100 ? 100 : touchablePercentage;
        double lessonCompetencySumWithSyllabus = lessonCompetencySumPercent > 100 ? 100 : lessonCompetencySumPercent;
        donutBackground.setBackground(ContextCompat.getDrawable(getContext(), backgroundColor));
        donutBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), bottomLineColor));
        donutProgressbar.setProgress((int)percentage);

        // Zero or less shows " - ". The 0.75 span on the first character shrinks the leading
        // percent sign, or the space in " - ".
        SpannableString ssLessonTakenPercentageText = new SpannableString(((int)percentage) <= 0 ? " - " : ("%" + ((int)percentage)));
        ssLessonTakenPercentageText.setSpan(new RelativeSizeSpan(0.75f), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        donutProgressPerformance.setText(ssLessonTakenPercentageText);

        // Uses the raw performance, not coursePerformance. Math.round rounds half up, so -0.4
        // becomes 0 and shows "%0", while -1 shows " - ".
        SpannableString ssLessonCompetencePercentage = new SpannableString(Math.round(course.performance) >= 0 ? ("%" + Math.round(course.performance)) : " - ");
        ssLessonCompetencePercentage.setSpan(new RelativeSizeSpan(0.75f), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        donutLessonCompetencePercentage.setText(ssLessonCompetencePercentage);
        // The competence label takes the bottom line's colour.
        donutLessonCompetencePercentage.setTextColor(ContextCompat.getColor(getContext(), bottomLineColor));
        // A total of zero or less shows "%0".
        donutTotalTextView.setText(((int)lessonCompetencySumWithSyllabus) <= 0 ? "%" + 0 : ("%" + ((int)lessonCompetencySumWithSyllabus)));
        // A target rounding to zero or less, including the -1 marker, shows "%0".
        circleTotalTextView.setText(Math.round(courseTarget) > 0 ? "%" + Math.round(courseTarget) : "%0");
    }

    /**
     * Shows a fixed title instead of the course name. Unlike the dashboard overload, zero tags
     * touched so far yields 70, and the 70-based total is not capped.
     */
    public void updateView(MStudentCourse course) {
        infoIconButton.setVisibility(View.VISIBLE);
        courseNameTextView.setVisibility(View.VISIBLE);
        courseNameTextView.setText("Ders Yeterlik Durumu");
        double touchablePercentage = Math.round((course.touchedTagCount * 100)/(course.touchableTagCount == 0 ? 1.0 : course.touchableTagCount));
        double courseTarget = course.target < 0 ? (-1) : course.target;
        double coursePerformance = course.performance < 0 ? (-1) : course.performance;
        // For example, nothing so far gives 70, and 5 of 20 gives 17.5, which rounds to 18.
        double lessonCompetencySumPercent = Math.round(course.touchableTagCountUntilNow == 0 ? 70.0 : (course.touchableTagCountUntilNow * 70) / (course.touchableTagCount == 0 ? 1.0 : course.touchableTagCount));

        int bottomLineColor = Utils.getColorByCompetence(courseTarget, coursePerformance);
        int backgroundColor = Utils.getDonutBackgroundByCompetence(courseTarget,coursePerformance);

        double percentage = touchablePercentage > 100 ? 100 : touchablePercentage;
        donutBackground.setBackground(ContextCompat.getDrawable(getContext(), backgroundColor));
        donutBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), bottomLineColor));
        donutProgressbar.setProgress((int)percentage);

        SpannableString ssLessonTakenPercentageText = new SpannableString(((int)percentage) <= 0 ? " - " : ("%" + ((int)percentage)));
        ssLessonTakenPercentageText.setSpan(new RelativeSizeSpan(0.75f), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        donutProgressPerformance.setText(ssLessonTakenPercentageText);

        SpannableString ssLessonCompetencePercentage = new SpannableString(Math.round(course.performance) >= 0 ? ("%" + Math.round(course.performance)) : " - ");
        ssLessonCompetencePercentage.setSpan(new RelativeSizeSpan(0.75f), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        donutLessonCompetencePercentage.setText(ssLessonCompetencePercentage);
        donutLessonCompetencePercentage.setTextColor(ContextCompat.getColor(getContext(), bottomLineColor));
        // With no cap here, a total above 100 is shown as it is.
        donutTotalTextView.setText(((int)lessonCompetencySumPercent) <= 0 ? "%" + 0 : ("%" + ((int)lessonCompetencySumPercent)));
        circleTotalTextView.setText(Math.round(courseTarget) > 0 ? "%" + Math.round(courseTarget) : "%0");
    }

    /**
     * Leaves title and icon visibility unchanged, so they stay as setCourseNameTextView or the
     * layout left them. Empty values fall back to "%70" rather than "%0", and the total is not
     * capped.
     */
    public void updateView(MCourseInfoContentResult course) {
        double touchablePercentage = Math.round((course.touchedTagCount * 100)/(course.touchableTagCount == 0 ? 1.0 : course.touchableTagCount));
        double courseTarget = course.target < 0 ? (-1) : course.target;
        double coursePerformance = course.performance < 0 ? (-1) : course.performance;
        // Same 70 rule as the MStudentCourse overload: no tags so far gives 70.
        double lessonCompetencySumPercent = Math.round(course.touchableTagCountUntilNow == 0 ? 70.0 : (course.touchableTagCountUntilNow * 70) / (course.touchableTagCount == 0 ? 1.0 : course.touchableTagCount));

        int bottomLineColor = Utils.getColorByCompetence(courseTarget, coursePerformance);
        int backgroundColor = Utils.getDonutBackgroundByCompetence(courseTarget,coursePerformance);

        double percentage = touchablePercentage > 100 ? 100 : touchablePercentage;
        donutBackground.setBackground(ContextCompat.getDrawable(getContext(), backgroundColor));
        donutBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), bottomLineColor));
        donutProgressbar.setProgress((int)percentage);

        SpannableString ssLessonTakenPercentageText = new SpannableString(((int)percentage) <= 0 ? " - " : ("%" + ((int)percentage)));
        ssLessonTakenPercentageText.setSpan(new RelativeSizeSpan(0.75f), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        donutProgressPerformance.setText(ssLessonTakenPercentageText);

        SpannableString ssLessonCompetencePercentage = new SpannableString(Math.round(course.performance) >= 0 ? ("%" + Math.round(course.performance)) : " - ");
        ssLessonCompetencePercentage.setSpan(new RelativeSizeSpan(0.75f), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        donutLessonCompetencePercentage.setText(ssLessonCompetencePercentage);
        donutLessonCompetencePercentage.setTextColor(ContextCompat.getColor(getContext(), bottomLineColor));
        // Reached only when the rounded total is zero or less. For example, 1 of 200 tags gives
        // 0.35, which rounds to 0, so the label shows "%70".
        donutTotalTextView.setText(((int)lessonCompetencySumPercent) <= 0 ? "%70" : ("%" + ((int)lessonCompetencySumPercent)));
        // A target rounding to zero or less, including the -1 marker, shows "%70".
        circleTotalTextView.setText(Math.round(courseTarget) > 0 ? "%" + Math.round(courseTarget) : "%70");
    }

    /**
     * Same figures as the MCourseInfoContentResult overload, but the total is capped at 100 and
     * empty values fall back to "%0". Title and icon visibility are left unchanged.
     */
    public void updateView(MCourseInfoResult course) {
        double touchablePercentage = Math.round((course.touchedTagCount * 100)/(course.touchableTagCount == 0 ? 1.0 : course.touchableTagCount));
        double courseTarget = course.target < 0 ? (-1) : course.target;
        double coursePerformance = course.performance < 0 ? (-1) : course.performance;
        double lessonCompetencySumPercent = Math.round(course.touchableTagCountUntilNow == 0 ? 70.0 : (course.touchableTagCountUntilNow * 70) / (course.touchableTagCount == 0 ? 1.0 : course.touchableTagCount));

        int bottomLineColor = Utils.getColorByCompetence(courseTarget, coursePerformance);
        int backgroundColor = Utils.getDonutBackgroundByCompetence(courseTarget,coursePerformance);

        double percentage = touchablePercentage > 100 ? 100 : touchablePercentage;
        // Only the total reaches 100 through the cap; the 70 fallback itself stays under it.
        double lessonCompetencySumWithSyllabus = lessonCompetencySumPercent > 100 ? 100 : lessonCompetencySumPercent;
        donutBackground.setBackground(ContextCompat.getDrawable(getContext(), backgroundColor));
        donutBottomLine.setBackgroundColor(ContextCompat.getColor(getContext(), bottomLineColor));
        donutProgressbar.setProgress((int)percentage);

        SpannableString ssLessonTakenPercentageText = new SpannableString(((int)percentage) <= 0 ? " - " : ("%" + ((int)percentage)));
        ssLessonTakenPercentageText.setSpan(new RelativeSizeSpan(0.75f), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        donutProgressPerformance.setText(ssLessonTakenPercentageText);

        SpannableString ssLessonCompetencePercentage = new SpannableString(Math.round(course.performance) >= 0 ? ("%" + Math.round(course.performance)) : " - ");
        ssLessonCompetencePercentage.setSpan(new RelativeSizeSpan(0.75f), 0,1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        donutLessonCompetencePercentage.setText(ssLessonCompetencePercentage);
        donutLessonCompetencePercentage.setTextColor(ContextCompat.getColor(getContext(), bottomLineColor));
        donutTotalTextView.setText(((int)lessonCompetencySumWithSyllabus) <= 0 ? "%0" : ("%" + ((int)lessonCompetencySumWithSyllabus)));
        circleTotalTextView.setText(Math.round(courseTarget) > 0 ? "%" + Math.round(courseTarget) : "%0");
    }

    /**
     * Starts the activity from the view's own context with an intent that carries no extras.
     */
    @Override
    public void onClick(View v) {
        getContext().startActivity(new Intent(getContext(), CourseStatusGraphInfoActivity.class));
    }
}
