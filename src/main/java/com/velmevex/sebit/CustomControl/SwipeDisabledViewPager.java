package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;

import com.velmevex.sebit.Controller.Common.ExamGroup.CustomViewPager;

/**
 * Tab bar pager: pages change only through the bottom bar, never by swiping.
 */
public class SwipeDisabledViewPager extends CustomViewPager {

    public SwipeDisabledViewPager(Context context) {
        super(context);
        setSwipeable(false);
    }

    public SwipeDisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSwipeable(false);
    }
}
