// Stand-in for CalendarView (com.haibin.calendarview): a month grid under a bar of weekday names. A sideways fling
// turns the month, a tap selects a day, days in the scheme map get a dot in their colour; the grid can fold to the
// selected week (CalendarLayout.shrink, a fling up) and open again (a fling down).
package com.haibin.calendarview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

/**
 * Taps go through dayAt to select, which tells the listener and copies any marker from the scheme
 * map. Sideways flings go to showMonth, which fires the year and month listeners only on a real
 * change. Vertical flings and CalendarLayout.shrink animate the expanded fraction through expand.
 * That fraction sets the height in onMeasure and shifts gridTop, so that the selected week's row
 * stays in sight when the grid is folded. onDraw places each day from firstColumn and draws the
 * selection circle, the number and the marker dot.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /**
         * Never called here, since the stub has no date range, whereas the library reports taps on
         * days outside its set range through it.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final float density = getResources().getDisplayMetrics().density;
    private final float weekBarHeight = 32 * density;
    private final float rowHeight = 44 * density;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor;
    private final int accentColor;
    private final GestureDetector gestureDetector;
    private final java.util.Calendar month = java.util.Calendar.getInstance();
    private final Calendar selected = new Calendar();
    private Map<String, Calendar> schemes = new HashMap<>();
    private float expanded = 1f;
    private ValueAnimator animator;
    private OnCalendarSelectListener onCalendarSelectListener;
    private OnYearChangeListener onYearChangeListener;
    private OnMonthChangeListener onMonthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary, android.R.attr.colorAccent});
        textColor = colors.getColor(0, 0xFF000000);
        accentColor = colors.getColor(1, 0xFF3F51B5);
        colors.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        selected.setYear(month.get(java.util.Calendar.YEAR));
        selected.setMonth(month.get(java.util.Calendar.MONTH) + 1);
        selected.setDay(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int day = dayAt(e.getX(), e.getY());
                if (day > 0) {
                    select(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1, day, true);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    showMonth(month.get(java.util.Calendar.YEAR), month.get(java.util.Calendar.MONTH) + 1 + (velocityX < 0 ? 1 : -1));
                } else {
                    expand(velocityY > 0 ? 1f : 0f, 300);
                }
                return true;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        onYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        onMonthChangeListener = listener;
    }

    /**
     * The map's keys are the days' toString(); its values carry the marker colour.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        invalidate();
    }

    /**
     * Shows the day's month and selects the day; the change is not animated.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        showMonth(year, month);
        select(year, month, day, false);
    }

    private void showMonth(int year, int monthOfYear) {
        int oldYear = month.get(java.util.Calendar.YEAR);
        int oldMonth = month.get(java.util.Calendar.MONTH);
        month.set(year, monthOfYear - 1, 1);
        int newYear = month.get(java.util.Calendar.YEAR);
        if (newYear != oldYear && onYearChangeListener != null) {
            onYearChangeListener.onYearChange(newYear);
        }
        if ((newYear != oldYear || month.get(java.util.Calendar.MONTH) != oldMonth) && onMonthChangeListener != null) {
            onMonthChangeListener.onMonthChange(newYear, month.get(java.util.Calendar.MONTH) + 1);
        }
        requestLayout();
        invalidate();
    }

    private void select(int year, int monthOfYear, int day, boolean isClick) {
        selected.setYear(year);
        selected.setMonth(monthOfYear);
        selected.setDay(day);
        invalidate();
        if (onCalendarSelectListener != null) {
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(monthOfYear);
            calendar.setDay(day);
            Calendar scheme = schemes.get(calendar.toString());
            if (scheme != null) {
                calendar.setScheme(scheme.getScheme());
                calendar.setSchemeColor(scheme.getSchemeColor());
            }
            onCalendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /**
     * Opens (1) or folds (0) the grid to the selected week over the given milliseconds.
     */
    void expand(float to, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(expanded, to).setDuration(duration);
        animator.addUpdateListener(animation -> {
            expanded = (float) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }

    /**
     * Column of the month's first day, counted from the locale's first weekday.
     */
    private int firstColumn() {
        return (month.get(java.util.Calendar.DAY_OF_WEEK) - month.getFirstDayOfWeek() + 7) % 7;
    }

    private int rows() {
        return (firstColumn() + month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
    }

    /**
     * The row that stays in sight when the grid is folded: the selected day's, or the first.
     */
    private int foldedRow() {
        boolean shown = selected.getYear() == month.get(java.util.Calendar.YEAR) && selected.getMonth() == month.get(java.util.Calendar.MONTH) + 1;
        return shown ? (firstColumn() + selected.getDay() - 1) / 7 : 0;
    }

    private float gridTop() {
        return weekBarHeight - foldedRow() * rowHeight * (1 - expanded);
    }

    private int dayAt(float x, float y) {
        if (y < weekBarHeight) {
            return 0;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - gridTop()) / rowHeight);
        int day = row * 7 + column - firstColumn() + 1;
        return day >= 1 && day <= month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) ? day : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (weekBarHeight + rowHeight * (1 + (rows() - 1) * expanded));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2;
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        textPaint.setColor(textColor);
        for (int column = 0; column < 7; column++) {
            String name = weekdays[(month.getFirstDayOfWeek() - 1 + column) % 7 + 1];
            canvas.drawText(name, cellWidth * (column + 0.5f), weekBarHeight / 2 + textOffset, textPaint);
        }

        canvas.save();
        canvas.clipRect(0, weekBarHeight, getWidth(), getHeight());
        int days = month.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        Calendar calendar = new Calendar();
        calendar.setYear(month.get(java.util.Calendar.YEAR));
        calendar.setMonth(month.get(java.util.Calendar.MONTH) + 1);
        for (int day = 1; day <= days; day++) {
            int cell = firstColumn() + day - 1;
            float x = cellWidth * (cell % 7 + 0.5f);
            float y = gridTop() + rowHeight * (cell / 7 + 0.5f);
            calendar.setDay(day);
            boolean isSelected = calendar.toString().equals(selected.toString());
            if (isSelected) {
                paint.setColor(accentColor);
                canvas.drawCircle(x, y, Math.min(cellWidth, rowHeight) * 0.4f, paint);
            }
            textPaint.setColor(isSelected ? 0xFFFFFFFF : textColor);
            canvas.drawText(String.valueOf(day), x, y + textOffset, textPaint);
            Calendar scheme = schemes.get(calendar.toString());
            if (scheme != null) {
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(x, y + rowHeight * 0.3f, 3 * density, paint);
            }
        }
        canvas.restore();
    }
}
