/*
 * Keeps the layout square from its width: onMeasure gives the width spec to the superclass for
 * both dimensions.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose height always equals its measured width.
 */
public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so an exact 120 px width gives a 120x120 layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
