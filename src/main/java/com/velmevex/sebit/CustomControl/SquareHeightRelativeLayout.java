package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose width always equals its measured height, e.g. an icon box as tall as the
 * header row beside it.
 */
public class SquareHeightRelativeLayout extends RelativeLayout {

    public SquareHeightRelativeLayout(Context context) {
        super(context);
    }

    public SquareHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
