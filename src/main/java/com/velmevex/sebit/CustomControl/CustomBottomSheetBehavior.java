/*
 * Extends BottomSheetBehavior so that, while the sheet is not expanded, a vertical drag longer
 * than the system touch slop is intercepted from the sheet's children. Once the sheet is seen
 * expanded, the rest of that gesture goes only to the base behavior. An up or cancel event ends
 * that state and the recorded start position.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * The platform's scaled slop in pixels, read once from the context the behavior is built with.
     */
    private final int touchSlop;
    private float initialY;
    /**
     * Set whenever an event arrives while the sheet is expanded; only ACTION_UP or ACTION_CANCEL
     * clears it.
     */
    private boolean ignoreUntilClose;

    public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        if (getState() == STATE_EXPANDED) {
            ignoreUntilClose = true;
            return super.onInterceptTouchEvent(parent, child, event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the absolute screen Y of the touch-down as the base for later drag
                // distance.
                initialY = Math.abs(event.getRawY());
                return super.onInterceptTouchEvent(parent, child, event);
            case MotionEvent.ACTION_CANCEL:
                // falls through to the ACTION_UP reset
            case MotionEvent.ACTION_UP:
                initialY = 0.0f;
                ignoreUntilClose = false;
                return super.onInterceptTouchEvent(parent, child, event);
            case MotionEvent.ACTION_MOVE:
                // intercept a vertical drag beyond the touch slop unless the sheet was expanded during this gesture
                if (!ignoreUntilClose && Math.abs(initialY - Math.abs(event.getRawY())) > touchSlop) {
                    return true;
                }
                return super.onInterceptTouchEvent(parent, child, event);
            default:
                return super.onInterceptTouchEvent(parent, child, event);
        }
    }

}
