/*
 * An Animation that, on each frame, writes an interpolated height and width into the target view's
 * existing LayoutParams and requests a new layout. willChangeBounds returns true because the
 * view's size changes during the run.
 */
package com.velmevex.sebit.CustomControl;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeAnimation extends Animation {
    View view;
    int startWidth;
    final int targetWidth;
    int startHeight;
    final int targetHeight;

    /**
     * The arguments come in the order start height, target height, start width, target width;
     * swapping the pairs would animate the wrong dimension.
     */
    public ResizeAnimation(View view, int startHeight, int targetHeight, int startWidth, int targetWidth) {
        this.view = view;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The sizes go from start to target: start 100 and target 50 end at 50 when
        // interpolatedTime is 1. Results are truncated to int.
        int newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        int newWidth = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        // The view must already have LayoutParams, since they are changed in place rather than
        // replaced.
        view.getLayoutParams().height = newHeight;
        view.getLayoutParams().width = newWidth;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
