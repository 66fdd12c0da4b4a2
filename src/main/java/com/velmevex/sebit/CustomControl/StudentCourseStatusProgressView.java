/*
 * Draws a horizontal progress bar: a coloured child strip sits inside a track whose weight sum is
 * 100, and the strip's layout weight is set to the percentage to fill.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.UtilsKotlin;

public class StudentCourseStatusProgressView extends LinearLayout {
    private LinearLayout progressLayout;

    public StudentCourseStatusProgressView(Context context) {
        super(context);
        initViews(context);
    }

    public StudentCourseStatusProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StudentCourseStatusProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public StudentCourseStatusProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setWeightSum(100);
        setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(context, R.attr.color_body_bg_variant_2));

        progressLayout = new LinearLayout(context);
        progressLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStudentProgressColor));
        // A width of 0 with a weight of 0 means the strip starts empty; its width comes only from
        // its weight.
        progressLayout.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 0));
        addView(progressLayout);
    }

    public void updateProgress(float progressPercent) {
        // The value is used as a weight out of 100, so 40 fills forty percent of the track.
        progressLayout.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, progressPercent));
    }

    public void updateProgress(float current, float total) {
        // Converts a count to a percentage first; for example, 3 of 12 gives 3 × 100 / 12 = 25.
        progressLayout.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, current * 100f / total));
    }
}
