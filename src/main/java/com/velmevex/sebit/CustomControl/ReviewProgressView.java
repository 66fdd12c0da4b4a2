/*
 * Draws a horizontal progress bar: this LinearLayout is the track and holds one child view whose
 * width is a weighted share of the track. setProgressMaxValue sets the weight sum and setProgress
 * gives the child its weight. The direction methods pick the rounded drawables and the gravity,
 * and set the flag that decides which side of the bar is left without a margin.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

public class ReviewProgressView extends LinearLayout {

    private View progressView;
    public ReviewProgressView(Context context) {
        super(context);

        initView(context);
    }

    public ReviewProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ReviewProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ReviewProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        progressView = new View(context);
        addView(progressView);

        setOrientation(HORIZONTAL);
    }

    public void setProgressMaxValue(int maxValue){

        // The maximum becomes the weight sum, so progress is read as a fraction of it.
        setWeightSum(maxValue);
    }

    public void setProgress(int value){

        int padding = DimentionManager.convertDpToPixel(2.0f);
        // Width 0 with weight value: a maximum of 10 and a value of 3 give the bar 30% of the
        // track. The bar gets a 2dp margin on three sides; the side it grows from gets none.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, value);
        if (this.isRight){
            layoutParams.setMargins(0, padding, padding, padding);
        }
        else {
            layoutParams.setMargins(padding, padding, 0, padding);
        }
        progressView.setLayoutParams(layoutParams);
    }

    /**
     * Defaults to right, but the drawables and gravity are applied only when a direction method
     * runs. setProgress reads this flag, so set the direction before setting progress.
     */
    private boolean isRight = true;
    public void setDirectionToRight(){
        this.isRight = true;
        setBackgroundResource(R.drawable.review_progress_track_right_corner);
        progressView.setBackgroundResource(R.drawable.review_progress_right_corner);
        setGravity(Gravity.LEFT);
    }

    public void setDirectionToLeft(){
        this.isRight = false;
        setBackgroundResource(R.drawable.review_progress_track_left_corner);
        progressView.setBackgroundResource(R.drawable.review_progress_left_corner);
        setGravity(Gravity.RIGHT);
    }
}
