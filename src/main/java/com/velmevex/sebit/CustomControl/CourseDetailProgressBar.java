/*
 * Turns a value/total pair into a horizontal fill by giving the inflated progress view a layout
 * weight proportional to the ratio. The constructors inflate the layout and look up that view, so
 * update can be called any time after construction.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velmevex.sebit.R;

public class CourseDetailProgressBar extends RelativeLayout {
    private View progressView;

    public CourseDetailProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public CourseDetailProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseDetailProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CourseDetailProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_course_detail_progress_bar, this, true);

        progressView = findViewById(R.id.progressView);
    }

    public void update(int value, int total) {
        // Weight is the ratio scaled to 0–100 and truncated by the int cast, with zero width so
        // the weight alone sets the size; for example, 1 of 3 gives (int) 33.33 = 33.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, (int) (((float) value / (float) total) * 100));
        progressView.setLayoutParams(lp);
    }
}
