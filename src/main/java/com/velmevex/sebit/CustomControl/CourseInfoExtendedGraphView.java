/*
 * Shows a course's coverage and performance as two nested circles with percentage labels, a
 * coloured side line and an info icon. Every constructor inflates the layout and caches the child
 * views in initViews, which is what lets the updateView overloads run. Each of the four updateView
 * overloads reads the same count, target and performance fields from a different model type. From
 * these it derives a coverage percentage and a target percentage, picks a colour and background
 * through Utils, and sizes the inner circle by layout weight. Tapping the info icon opens
 * CourseStatusGraphInfoActivity.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevex.sebit.Controller.Student.Report.CourseStatusGraphInfoActivity;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.Model.MCourseInfoResult;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.Model.Teacher.MStudentCourse;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Utils;

public class CourseInfoExtendedGraphView extends RelativeLayout implements View.OnClickListener {
    /**
     * Public, so callers can replace the title that updateView sets.
     */
    public TextView courseNameTextView;
    private View leftLineView;
    private TextView innerCircleTotalTextView;
    private TextView outerCircleTotalTextView;
    private TextView innerCirclePercentageTextView;
    private TextView outerCirclePercentageTextView;
    private SquareLinearLayout innerCircle;
    /**
     * Public so callers can reach the icon; its click listener is this view, which routes taps to
     * onClick.
     */
    public VelmevexFontImageView infoIconButton;

    public CourseInfoExtendedGraphView(Context context) {
        super(context);
        initViews(context);
    }

    public CourseInfoExtendedGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CourseInfoExtendedGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CourseInfoExtendedGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_course_info_extended_graph_view, this, true);

        courseNameTextView = findViewById(R.id.courseNameTextView);
        leftLineView = findViewById(R.id.leftLineView);
        findViewById(R.id.rightLineView);

        outerCircleTotalTextView = findViewById(R.id.outerCircleTotalTextView);
        innerCircleTotalTextView = findViewById(R.id.innerCircleTotalTextView);

        outerCirclePercentageTextView = findViewById(R.id.outerCirclePercentageTextView);
        innerCirclePercentageTextView = findViewById(R.id.innerCirclePercentageTextView);

        innerCircle = findViewById(R.id.innerCircle);
        SquareLinearLayout outerCircle = findViewById(R.id.outerCircle);
        infoIconButton = findViewById(R.id.infoIconButton);
        infoIconButton.setOnClickListener(this);
    }

    /**
     * course.courseName must equal a CoursePrefix constant name, because Enum.valueOf throws
     * IllegalArgumentException for any other string.
     */
    public void updateView(MStudentDashboardResult.MDashboardCourse course) {
        courseNameTextView.setText(CoursePrefix.valueOf(course.courseName).getFullName());
        // Coverage is touched over touchable tags times 100, rounded, with a zero touchable count
        // divided by 1 instead; for example, 7 of 20 gives 35.
        double allPercentage = Math.round((100 * course.touchedTagCount) / (course.touchableTagCount == 0 ? 1 : (double)course.touchableTagCount));
        // Negative targets and performances are clamped to 0 before they choose the colour.
        double target = course.target <= 0 ? 0 : course.target;
        double performance = course.performance <= 0 ? 0 : course.performance;
        int color = Utils.getColorByScore(target, performance);
        // Target marker scales 70 by the share of tags touchable so far; for example, 10 of 20
        // gives 35. A zero so-far count yields 0 here, which the label shows as " - ".
        double targetPercent = Math.round((70.0 * course.touchableTagCountUntilNow) / (course.touchableTagCount == 0 ? 1 : (double)course.touchableTagCount));


        innerCirclePercentageTextView.setTextColor(color);
        leftLineView.setBackgroundColor(color);
        // Coverage is capped at 100 after rounding, so more touched than touchable tags still
        // reads 100.
        if (allPercentage > 100) allPercentage = 100;
        innerCircle.setBackgroundResource(Utils.getBackgroundByColor(target, performance));
        // Converts coverage to a 0–1 ratio and then floors it at 0.1, so the inner circle keeps a
        // visible size; for example, 35 gives 0.35 and 4 gives 0.1.
        float imageSizeRate = (float)(allPercentage / 100) > 1.0f ? 0.1f : (float)(allPercentage / 100);
        if (imageSizeRate < 0.1f) imageSizeRate = 0.1f;
        // The ratio times 100 becomes the inner circle's weight in its parent LinearLayout, so 35%
        // coverage gives weight 35.
        innerCircle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,  imageSizeRate * 100));

        // The label uses the unclamped performance; a rounded value of 0 or less prints " - ",
        // otherwise a leading percent sign, such as "%68".
        innerCirclePercentageTextView.setText(Math.round(course.performance) <= 0 ? " - " : "%" + Math.round(course.performance));
        innerCircleTotalTextView.setText(Math.round(target) <= 0 ? " - " : "%" + Math.round(target));

        // Both outer labels truncate to int and print " - " for zero.
        outerCirclePercentageTextView.setText((int)allPercentage <= 0 ? " - " : "%" + (int)allPercentage);
        outerCircleTotalTextView.setText((int)targetPercent <= 0 ? " - " : "%" + (int)targetPercent);
    }

    /**
     * Same computation as the dashboard overload, with a fixed title and no CoursePrefix lookup.
     */
    public void updateView(MCourseInfoContentResult course) {
        courseNameTextView.setText("Ders Yeterlik Durumu");
        double allPercentage = Math.round((100 * course.touchedTagCount) / (course.touchableTagCount == 0 ? 1 : (double)course.touchableTagCount));
        double target = course.target <= 0 ? 0 : course.target;
        double performance = course.performance <= 0 ? 0 : course.performance;
        // Unlike the dashboard overload, a zero so-far count falls back to the full 70 instead of
        // 0; for example, 5 of 20 gives 17.5, which rounds to 18.
        double targetPercent = Math.round(course.touchableTagCountUntilNow == 0 ? 70.0 : (70.0 * course.touchableTagCountUntilNow) / (course.touchableTagCount == 0 ? 1 : (double)course.touchableTagCount));
        int color = Utils.getColorByScore(target, performance);

        innerCirclePercentageTextView.setTextColor(color);
        leftLineView.setBackgroundColor(color);
        if (allPercentage > 100) allPercentage = 100;
        innerCircle.setBackgroundResource(Utils.getBackgroundByColor(target, performance));
        float imageSizeRate = (float)(allPercentage / 100) > 1.0f ? 0.1f : (float)(allPercentage / 100);
        if (imageSizeRate < 0.1f) imageSizeRate = 0.1f;
        innerCircle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,  imageSizeRate * 100));

        innerCirclePercentageTextView.setText(Math.round(course.performance) <= 0 ? " - " : "%" + Math.round(course.performance));
        innerCircleTotalTextView.setText(Math.round(target) <= 0 ? " - " : "%" + Math.round(target));

        outerCirclePercentageTextView.setText((int)allPercentage <= 0 ? " - " : "%" + (int)allPercentage);
        outerCircleTotalTextView.setText((int)targetPercent <= 0 ? " - " : "%" + (int)targetPercent);
    }

    /**
     * Identical computation to the content-result overload, with its own fixed title text.
     */
    public void updateView(MCourseInfoResult course) {
        courseNameTextView.setText("Ders Yeterlik Durumun");
        double allPercentage = Math.round((100 * course.touchedTagCount) / (course.touchableTagCount == 0 ? 1 : (double)course.touchableTagCount));
        double target = course.target <= 0 ? 0 : course.target;
        double performance = course.performance <= 0 ? 0 : course.performance;
        double targetPercent = Math.round(course.touchableTagCountUntilNow == 0 ? 70.0 : (70.0 * course.touchableTagCountUntilNow) / (course.touchableTagCount == 0 ? 1 : (double)course.touchableTagCount));
        int color = Utils.getColorByScore(target, performance);

        innerCirclePercentageTextView.setTextColor(color);
        leftLineView.setBackgroundColor(color);
        if (allPercentage > 100) allPercentage = 100;
        innerCircle.setBackgroundResource(Utils.getBackgroundByColor(target, performance));
        float imageSizeRate = (float)(allPercentage / 100) > 1.0f ? 0.1f : (float)(allPercentage / 100);
        if (imageSizeRate < 0.1f) imageSizeRate = 0.1f;
        innerCircle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,  imageSizeRate * 100));

        innerCirclePercentageTextView.setText(Math.round(course.performance) <= 0 ? " - " : "%" + Math.round(course.performance));
        innerCircleTotalTextView.setText(Math.round(target) <= 0 ? " - " : "%" + Math.round(target));

        outerCirclePercentageTextView.setText((int)allPercentage <= 0 ? " - " : "%" + (int)allPercentage);
        outerCircleTotalTextView.setText((int)targetPercent <= 0 ? " - " : "%" + (int)targetPercent);
    }

    /**
     * Same computation for a teacher-side student course record, including the 70 fallback when no
     * tags are touchable yet.
     */
    public void updateView(MStudentCourse course) {
        courseNameTextView.setText("Ders Yeterlik Durumu");
        double allPercentage = Math.round((100 * course.touchedTagCount) / (course.touchableTagCount == 0 ? 1 : (double)course.touchableTagCount));
        double target = course.target <= 0 ? 0 : course.target;
        double performance = course.performance <= 0 ? 0 : course.performance;
        double targetPercent = Math.round(course.touchableTagCountUntilNow == 0 ? 70.0 : (70.0 * course.touchableTagCountUntilNow) / (course.touchableTagCount == 0 ? 1 : (double)course.touchableTagCount));
        int color = Utils.getColorByScore(target, performance);

        innerCirclePercentageTextView.setTextColor(color);
        leftLineView.setBackgroundColor(color);
        if (allPercentage > 100) allPercentage = 100;
        innerCircle.setBackgroundResource(Utils.getBackgroundByColor(target, performance));
        float imageSizeRate = (float)(allPercentage / 100) > 1.0f ? 0.1f : (float)(allPercentage / 100);
        if (imageSizeRate < 0.1f) imageSizeRate = 0.1f;
        innerCircle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,  imageSizeRate * 100));

        innerCirclePercentageTextView.setText(Math.round(course.performance) <= 0 ? " - " : "%" + Math.round(course.performance));
        innerCircleTotalTextView.setText(Math.round(target) <= 0 ? " - " : "%" + Math.round(target));

        outerCirclePercentageTextView.setText((int)allPercentage <= 0 ? " - " : "%" + (int)allPercentage);
        outerCircleTotalTextView.setText((int)targetPercent <= 0 ? " - " : "%" + (int)targetPercent);
    }

    @Override
    public void onClick(View v) {
        // Starts the info screen from the view's own context and passes no extras.
        Intent intent = new Intent(getContext(), CourseStatusGraphInfoActivity.class);
        getContext().startActivity(intent);
    }
}
