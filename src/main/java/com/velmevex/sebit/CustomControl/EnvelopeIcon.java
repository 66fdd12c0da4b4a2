/*
 * A font icon that starts tinted with the secondary text color and switches between two glyphs,
 * backgrounds and tints according to read state.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.UtilsKotlin;

public class EnvelopeIcon extends VelmevexFontImageView {

    public EnvelopeIcon(Context context) {
        super(context);
        initViews(context);
    }

    public EnvelopeIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EnvelopeIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public EnvelopeIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        setTintStateList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(context, R.attr.color_main_text_variant_1)));
    }

    /**
     * All three properties follow the same flag. Read uses the first glyph, the read background
     * and the same tint as initViews; unread uses the other glyph, the unread background and the
     * emphasis color. Each call fully replaces the previous state.
     */
    public void setRead(boolean isRead) {
        setFontIcon(isRead ? "\uf2b6" : "\uf0e0");
        setBackgroundResource(isRead ? R.drawable.envelope_bg_read : R.drawable.envelope_bg_not_read);
        setTintStateList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(getContext(), isRead ? R.attr.color_main_text_variant_1 : R.attr.color_primary_text_emphasis_variant_1)));
    }
}
