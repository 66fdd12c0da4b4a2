// Stand-in for CalendarView (com.haibin.calendarview): the vertical layout around a CalendarView that folds it to the
// selected week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Folds the calendar to the week of the selected day over the given milliseconds; a fling
     * down on the calendar opens it again.
     */
    public void shrink(int duration) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                ((CalendarView) getChildAt(i)).expand(0f, duration);
            }
        }
    }
}
