/*
 * Composite button showing a title and an optional font icon, configured from XML attributes of
 * the Text styleable during inflation or later through setTitle, setIcon and setTextColor.
 * setTextColor keeps title and icon the same color by tinting the icon with it.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

public class ButtonWithFontIcon extends RelativeLayout {

    private TextView titleTextView;
    public VelmevexFontImageView iconView;

    public ButtonWithFontIcon(Context context) {
        super(context);
        this.initViews(context, null);
    }

    public ButtonWithFontIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context, attrs);
    }

    public ButtonWithFontIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context, attrs);
    }

    public ButtonWithFontIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initViews(context, attrs);
    }

    /**
     * The one-argument constructor passes null attrs, in which case no attributes are present and
     * the loop below does nothing.
     */
    private void initViews(Context context, AttributeSet attrs){
        LayoutInflater.from(context)
                .inflate(R.layout.layout_open_question_form_button, this, true);

        titleTextView = findViewById(R.id.titleTextView);
        iconView = findViewById(R.id.iconView);

        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.Text);

        try {
            int attributeCount = a.getIndexCount();

            // getIndex walks only the attributes actually set, so absent ones keep the layout's
            // defaults; the 12 dp and white fallbacks apply only to a present attribute that
            // cannot be resolved.
            for (int i = 0; i < attributeCount; i++) {
                int attr = a.getIndex(i);

                // indices into R.styleable.Text
                switch (attr) {
                    case 1:
                        setTitle(a.getString(attr));
                        break;

                    case 5:
                        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(attr,DimentionManager.dpToPx(12)));
                        break;

                    case 2:
                        setIcon(a.getString(attr));
                        break;

                    case 4:
                        setTextColor(a.getColor(attr, Color.WHITE));
                        break;
                }
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a setter throws.
            a.recycle();
        }
    }

    /**
     * A null icon leaves the icon view's visibility and glyph unchanged; any other string shows
     * it.
     */
    public void setIcon(String fIcon){
        if(fIcon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setFontIcon(fIcon);
        }
    }

    public void setTitle(String title){
        titleTextView.setText(title);
    }

    public void setTextColor(int color){
        titleTextView.setTextColor(color);
        iconView.setTintStateList(ColorStateList.valueOf(color));
    }

    public void changeLayoutForTag(){
        // The cast needs the title's direct parent to be a RelativeLayout; only the width changes,
        // to wrap content.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)titleTextView.getLayoutParams();
        params.width =  RelativeLayout.LayoutParams.WRAP_CONTENT;
        titleTextView.setLayoutParams(params);
    }

}
