// Stand-in for PinEditTextField (com.poovam.pinedittextfield): a digits-only EditText drawn as a row of squares, one
// digit in each. The number of squares is android:maxLength, 4 when the layout gives none.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class SquarePinField extends EditText {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int accentColor;
    private int fields = 4;

    public SquarePinField(Context context) {
        this(context, null);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * Only android:maxLength sets the number of squares here, while the library takes its field
     * count from its own noOfFields attribute.
     */
    public SquarePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        accentColor = colors.getColor(0, 0xFF3F51B5);
        colors.recycle();
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                fields = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(fields)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = paint.getStrokeWidth() * 4;
        float size = Math.min(getHeight() - paint.getStrokeWidth(), (getWidth() - gap * (fields - 1)) / fields);
        float left = (getWidth() - size * fields - gap * (fields - 1)) / 2;
        float top = (getHeight() - size) / 2;
        CharSequence text = getText() == null ? "" : getText();
        Paint textPaint = new Paint(getPaint());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < fields; i++) {
            float x = left + i * (size + gap);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(i == text.length() && hasFocus() ? accentColor : getCurrentHintTextColor());
            canvas.drawRect(x, top, x + size, top + size, paint);
            if (i < text.length()) {
                canvas.drawText(text, i, i + 1, x + size / 2, top + size / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }
    }
}
