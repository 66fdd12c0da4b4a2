/*
 * An ImageView that draws a font glyph as its image through DrawableText. init reads the icon name
 * from the Text styleable. setFontIcon turns long names into glyph text through VelmevexFontHelper
 * and builds a new drawable each time. setTintStateList stores a colour list and redraws the
 * current glyph; that stored list takes priority over the view's image tint.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.VelmevexFontHelper;

public class VelmevexFontImageView extends ImageView {

    private String iconText;
    private ColorStateList stateList;
    private boolean avatarMenu = false;

    public VelmevexFontImageView(Context context) {
        super(context);
        init(context, null);
    }

    public VelmevexFontImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VelmevexFontImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public VelmevexFontImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With null attrs (the one-argument constructor), getString yields null, which setFontIcon
        // ignores.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Text);

        try {
            // Icon attribute index within the Text styleable
            setFontIcon(a.getString(2));
        } finally {
            a.recycle();
        }

    }

    /**
     * Null is ignored and keeps the current drawable. Text longer than two characters is taken as
     * a name and converted with VelmevexFontHelper; shorter text is used as given.
     */
    public void setFontIcon(String iconText) {
        if (iconText != null) {
            if (iconText.length() > 2)
                iconText = VelmevexFontHelper.fontCharNameToUnicode(iconText);
            // The converted glyph text is kept so setTintStateList can redraw the same icon in its
            // new colour.
            this.iconText = iconText;
            DrawableText icon = new DrawableText(getContext());
            icon.setText(iconText);

            if (stateList != null)
                icon.setTextColor(stateList);
            else
                icon.setTextColor(getImageTintList());
            setImageDrawable(icon);
        }
    }

    public void setTintStateList(ColorStateList stateList) {
        // The colour list is stored even when no icon is set yet, and it is used by the next
        // setFontIcon call.
        this.stateList = stateList;
        if (iconText != null) {
            setFontIcon(iconText);
        }
    }

    public void setAvatarMenu(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
