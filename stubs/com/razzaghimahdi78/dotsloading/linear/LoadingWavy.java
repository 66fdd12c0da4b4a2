// Stand-in for DotsLoading (com.razzaghimahdi78.dotsloading): a loading indicator of three dots that rise and fall in
// a wave while the view is shown.
package com.razzaghimahdi78.dotsloading.linear;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class LoadingWavy extends View {

    private static final int DOTS = 3;
    private static final long PERIOD = 900;

    private final float density = getResources().getDisplayMetrics().density;
    private final float dotRadius = 4 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Layout attributes are not read, so the dots always take the theme's accent colour, whatever
     * colour or size the layout gives the library's view.
     */
    public LoadingWavy(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        paint.setColor(colors.getColor(0, 0xFF3F51B5));
        colors.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (dotRadius * 2 * (DOTS * 2 - 1)), widthMeasureSpec),
                resolveSize((int) (dotRadius * 6), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) DOTS;
        float phase = (SystemClock.uptimeMillis() % PERIOD) / (float) PERIOD;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * (phase - i / (float) DOTS);
            float y = getHeight() / 2f - (float) Math.sin(angle) * (getHeight() / 2f - dotRadius);
            canvas.drawCircle(step * (i + 0.5f), y, dotRadius, paint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
