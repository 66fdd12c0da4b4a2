/*
 * Renders a horizontal progress bar: a padded, framed track holding one child view whose layout
 * weight is the progress fraction, measured against a weight sum of 1.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

public class ParentProgressBar extends LinearLayout {
    public View progressView;

    public ParentProgressBar(Context context) {
        super(context);

        initView(context);
    }

    public ParentProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ParentProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public ParentProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);

        // 1.5 dp of padding on all sides insets the fill from the edge of the track.
        int padding = DimentionManager.convertDpToPixel(1.5F);


        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.bg_exam_progress_main);

        progressView = new View(context);

        addView(progressView);

        setWeightSum(1);

        progressView.setBackgroundResource(R.drawable.bg_exam_progress);
        // A width of 0 with weight 0 starts the fill empty, since the width comes only from the
        // weight.
        progressView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Replaces the layout params on each call. The value is a fraction of the weight sum, so 0.4
     * fills 40 percent of the padded width; this double overload narrows the value to float.
     */
    public void setProgress(double value) {
        progressView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, (float) value));
    }
    public void setProgress(float value) {
        progressView.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, value));
    }
}
