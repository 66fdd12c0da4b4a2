/*
 * Draws one course as two circles with percentage labels. The inner circle's weight follows the
 * share of touchable tags already touched, and its colour and background follow performance
 * against target. Any constructor inflates the layout once, and updateView can then be called
 * again for each course, as a reused list cell does.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.Model.Enums.CoursePrefix;
import com.velmevex.sebit.Model.MStudentDashboardResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Utils;

public class CourseInfoGraphView extends RelativeLayout {
    private TextView textViewCourseName;
    private TextView textViewOrtalama;
    private TextView textViewToplam;

    private SquareLinearLayout laySquareCircleInner;

    public CourseInfoGraphView(Context context) {
        super(context);
        initViews(context);
    }

    public CourseInfoGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CourseInfoGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CourseInfoGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_course_info_graph_view, this, true);
        textViewCourseName = (TextView) findViewById(R.id.courseNameTextView);
        textViewToplam = (TextView) findViewById(R.id.outerCirclePercentageTextView);
        textViewOrtalama = (TextView) findViewById(R.id.innerCirclePercentageTextView);
        laySquareCircleInner = (SquareLinearLayout) findViewById(R.id.innerCircle);
        SquareLinearLayout laySquareCircleOuter = (SquareLinearLayout) findViewById(R.id.outerCircle);
    }

    public void updateView(MStudentDashboardResult.MDashboardCourse course) {
        String courseShortName;
        try {
            // The raw name must equal a CoursePrefix constant name; the enum's short name is shown
            // instead.
            courseShortName = CoursePrefix.valueOf(course.courseName).getShortName();
        } catch (IllegalArgumentException | NullPointerException e) {
            // Unknown or missing names are shown as they came.
            courseShortName = course.courseName;
        }
        textViewCourseName.setText(courseShortName);

        // With no touchable tags the divider is 1, so the percentage is just touchedTagCount *
        // 100.
        double divider = course.touchableTagCount == 0 ? 1.0 : course.touchableTagCount;
        // Example: 3 touched of 8 gives 300 / 8 = 37.5, rounded to 38.
        double touchedPercentage = Math.round((course.touchedTagCount * 100) / divider);

        // A negative target or performance reaches the colour helpers as 0.
        double target = course.target <= 0 ? 0 : course.target;
        double performance = course.performance <= 0 ? 0 : course.performance;
        int color = Utils.getColorByScore(target, performance);
        textViewOrtalama.setTextColor(color);
        laySquareCircleInner.setBackgroundResource(Utils.getBackgroundByColor(target, performance));

        // Half the tags touched fills the circle: 38% gives 0.76, 50% or more gives 1, and under
        // 5% the value is held at 0.1.
        float value = (float) (touchedPercentage / 50);

        if (value > 1)
            value = 1f;
        if (value < 0.1f) {
            value = 0.1f;
        }

        // The value is applied as the inner circle's LinearLayout weight, which ranges from 10 to
        // 100.
        laySquareCircleInner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 100 * value));

        // This uses the unclamped performance, so a score that rounds below 0 prints " - " and
        // 72.4 prints %72.
        textViewOrtalama.setText(Math.round(course.performance) < 0 ? " - " : "%" + Math.round(course.performance));
        textViewToplam.setText((int) touchedPercentage < 0 ? " - " : "%" + ((int) touchedPercentage));
    }
}
