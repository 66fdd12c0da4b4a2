/*
 * Loading placeholder that inflates a shimmer layout over a background color and animates it while
 * visible. The animation starts at construction. hide stops it and then removes the view from
 * layout with GONE, and show restarts it before making the view visible again.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmevex.sebit.R;

public class LoadingShimmerView extends LinearLayout {

    private ShimmerFrameLayout shimmerViewContainer;

    public LoadingShimmerView(Context context) {
        super(context);
        initViews(context);
    }

    public LoadingShimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoadingShimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public LoadingShimmerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorVideoTagViewBackground));
        LayoutInflater.from(context).inflate(R.layout.layout_loading_shimmer, this, true);
        // The inflated layout must contain a ShimmerFrameLayout with this id, because initViews,
        // hide and show all use it.
        shimmerViewContainer = findViewById(R.id.shimmerViewContainer);
        shimmerViewContainer.startShimmer();
    }

    public void hide() {
        // Stopping first keeps the animation from running while the view is hidden.
        shimmerViewContainer.stopShimmer();
        setVisibility(View.GONE);
    }

    public void show() {
        shimmerViewContainer.startShimmer();
        setVisibility(View.VISIBLE);
    }
}
