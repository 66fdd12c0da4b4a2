/*
 * A CoordinatorLayout whose child hit test also accepts points inside one extra view registered
 * with setView. A touch that misses the tested child still counts as inside it when it lands on
 * that view.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class CustomCoordinatorLayout extends CoordinatorLayout {

    private View view;

    public CustomCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isPointInChildBounds(View child, int x, int y) {
        // The registered view is checked only when the child itself misses. With no view
        // registered, the result is false.
        if (super.isPointInChildBounds(child, x, y)) {
            System.out.println("42 truetrue");
            return true;

        } else if (view != null) {
            System.out.println("super.isPointInChildBounds(view, x, y)" + super.isPointInChildBounds(view, x, y));
            return super.isPointInChildBounds(view, x, y);
        } else {
            System.out.println("48 false");
            return false;
        }
    }

    public void setView(View v) {
        this.view = v;
    }
}
