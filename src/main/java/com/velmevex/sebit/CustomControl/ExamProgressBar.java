/*
 * Draws a horizontal bar whose inner fill view covers a share of the width set through
 * setProgress. The padded outer background has a weight sum of 1, so the fill's layout weight is
 * directly its fraction of the inner width, and the fill starts empty at weight 0.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

public class ExamProgressBar extends LinearLayout {

    /**
     * Fill view whose width comes only from its weight, because its layout width is always 0.
     */
    public View progressView;

    public ExamProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public ExamProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExamProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ExamProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // The 1.5 dp padding on every side leaves a rim of the outer drawable visible around the
        // fill.
        int padding = DimentionManager.convertDpToPixel(1.5f);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.bg_exam_progress_main);
        progressView = new View(context);
        addView(progressView);

        // With a weight sum of 1, a weight of 0.25 gives the fill a quarter of the width inside
        // the padding.
        setWeightSum(1.0f);
        progressView.setBackgroundResource(R.drawable.bg_exam_progress);
        progressView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 0.0f));
    }

    /**
     * Narrows the double to float, so 0.4 fills 40% of the inner width.
     */
    public void setProgress(double value) {
        progressView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, (float) value));
    }

    public void setProgress(float value) {
        progressView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, value));
    }

    /**
     * Replaces the fill's drawable, which otherwise stays the one set in initView.
     */
    public void setProgressBackground(int id) {
        progressView.setBackgroundResource(id);
    }
}
