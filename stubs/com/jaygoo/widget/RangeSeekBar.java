// Stand-in for RangeSeekBar (com.jaygoo.widget): a track with two thumbs for the low and high ends of a range. The
// app sets no bounds, so the track runs from 0 to 100 or to the highest value set, if that is higher.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private final float density = getResources().getDisplayMetrics().density;
    private final float thumbRadius = 10 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int accentColor;
    private float max = 100f;
    private float leftValue;
    private float rightValue = 100f;
    private boolean trackingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes go only to View here: the library's own ones, such as its min and max, are
     * not read, so a range set in the layout has no effect on this bar.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        accentColor = colors.getColor(0, 0xFF3F51B5);
        colors.recycle();
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Values are stored as given, with no check against a range or against each other, where the
     * library checks them against the min and max it was given.
     */
    public void setProgress(float leftValue, float rightValue) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        changed(false);
    }

    public void setProgressLeft(float leftValue) {
        setProgress(leftValue, rightValue);
    }

    public void setProgressRight(float rightValue) {
        setProgress(leftValue, rightValue);
    }

    private void changed(boolean isFromUser) {
        max = Math.max(max, rightValue);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, isFromUser);
        }
    }

    private float xOf(float value) {
        return thumbRadius + (getWidth() - 2 * thumbRadius) * value / max;
    }

    private float valueAt(float x) {
        return Math.max(0, Math.min(max, (x - thumbRadius) / (getWidth() - 2 * thumbRadius) * max));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                trackingLeft = Math.abs(value - leftValue) < Math.abs(value - rightValue);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, trackingLeft);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (trackingLeft) {
                    leftValue = Math.min(value, rightValue);
                } else {
                    rightValue = Math.max(value, leftValue);
                }
                changed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, trackingLeft);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        paint.setStrokeWidth(4 * density);
        paint.setColor(0xFFD0D0D0);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(accentColor);
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, paint);
        canvas.drawCircle(xOf(leftValue), y, thumbRadius, paint);
        canvas.drawCircle(xOf(rightValue), y, thumbRadius, paint);
    }
}
