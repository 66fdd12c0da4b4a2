/*
 * A compound button that inflates its own layout into itself and keeps its container, title and
 * icon views. It then applies any attributes from the Text styleable that the XML sets. The public
 * setters forward to those inner views, so text, color, size, icon, background and alpha change
 * the children rather than the outer LinearLayout. Every constructor calls initViews; the
 * one-argument constructor passes null attrs, so no XML values are applied.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevex.sebit.R;

public class QuestionApproachInfoButton extends LinearLayout {

    private LinearLayout buttonView;
    private TextView btnText;
    private VelmevexFontImageView velmevexFontIcon;

    public QuestionApproachInfoButton(Context context) {
        super(context);
        initViews(context, null);
    }

    public QuestionApproachInfoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public QuestionApproachInfoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public QuestionApproachInfoButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * Must run before any setter, because each setter dereferences a view that is found here after
     * inflation.
     */
    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_question_approach_button, this, true);

        buttonView = findViewById(R.id.buttonView);
        btnText = findViewById(R.id.txtTitle);
        velmevexFontIcon = findViewById(R.id.velmevexFontIcon);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Text);

        try {
            // Only attributes actually present in the TypedArray are visited, so any attribute
            // left unset keeps what the inflated layout already has.
            int n = a.getIndexCount();
            for (int i = 0; i < n; ++i) {
                int attr = a.getIndex(i);

                // Indices within the Text styleable
                switch (attr) {
                    case 3:
                        setText(a.getString(attr));
                        break;
                    case 4:
                        setTextColor(a.getInt(attr, R.color.colorTextBlueH1));
                        break;
                    case 5:
                        // getDimensionPixelSize already returns pixels, and setTextSize uses
                        // COMPLEX_UNIT_PX, so the size is not scaled a second time.
                        setTextSize(a.getDimensionPixelSize(attr, 13));
                        break;
                    case 2:
                        setIcon(a.getString(attr));
                        break;
                    case 0:
                        setBackground(a.getDrawable(attr));
                        break;
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even when a setter above throws.
            a.recycle();
        }
    }

    @Override
    public void setAlpha(float alpha) {
        // Only the inner container's alpha changes; this LinearLayout keeps its own alpha.
        buttonView.setAlpha(alpha);
    }

    public void setText(String text) {
        btnText.setText(text);
    }

    public void setTextColor(int color) {
        btnText.setTextColor(color);
    }

    public void setIcon(String text) {
        velmevexFontIcon.setFontIcon(text);
    }

    public void setTextSize(int size) {
        btnText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setBackground(Drawable drawable) {
        // The View constructor can call setBackground for an XML background before initViews has
        // assigned buttonView; such a call is ignored here rather than crashing.
        if (buttonView == null) {
            return;
        }
        buttonView.setBackground(drawable);
    }
}
