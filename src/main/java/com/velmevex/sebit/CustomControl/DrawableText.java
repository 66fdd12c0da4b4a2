package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.velmevex.sebit.Utils.FontManager;

/**
 * Drawable that draws a text, usually one glyph of the app's icon font, centred in its bounds.
 * With a text size set, that size is also its intrinsic size (menu icons); without one the glyph
 * fills the smaller side of the bounds (VelmevexFontImageView), and its intrinsic size is that of
 * an icon (24dp), so that a view that wraps it shows it.
 */
public class DrawableText extends Drawable {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    /**
     * Null draws black.
     */
    private ColorStateList textColor;
    private int textSizePx = -1;
    private int alpha = 255;

    public DrawableText(Context context) {
        this.context = context;
        paint.setTypeface(FontManager.getVelmevexTypeFace());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        invalidateSelf();
    }

    public void setTextColor(int color) {
        setTextColor(ColorStateList.valueOf(color));
    }

    public void setTextColor(ColorStateList colors) {
        textColor = colors;
        invalidateSelf();
    }

    /**
     * In sp, like TextView.setTextSize.
     */
    public void setTextSize(float size) {
        textSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics()));
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return textSizePx > 0 ? textSizePx : Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public int getIntrinsicHeight() {
        return getIntrinsicWidth();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setTextSize(textSizePx > 0 ? textSizePx : Math.min(bounds.width(), bounds.height()));
        int color = textColor == null ? Color.BLACK : textColor.getColorForState(getState(), textColor.getDefaultColor());
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        // The baseline is moved down by half the glyph height so the glyph is centred vertically.
        float y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), y, paint);
    }

    @Override
    public boolean isStateful() {
        return textColor != null && textColor.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
