/*
 * Builds a single answer-choice cell in code: a RelativeLayout wrapping a centered horizontal
 * LinearLayout that holds a font icon and a label. The public tag field picks between two looks.
 * Tags 5, 101 and 102 show the icon with a bordered style, and all other tags hide it and use the
 * plain choice backgrounds. setDefaults paints the resting look, and the state methods (selected,
 * wrong, correct, uncounted) reset alpha to 1 and then recolor the label, the inner layout's
 * background and sometimes the outer background. Because initViews runs setDefaults while tag is
 * still 0, a caller that changes tag must then call setDefaults or a state method before the new
 * look appears.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class CustomChoiceTextView extends RelativeLayout {


    private TextView textView;
    private VelmevexFontImageView velmevexFontImageView;
    private LinearLayout linearLayout;
    /**
     * Mirrors the last value passed to setChoiceSelected; nothing else in this class writes it.
     */
    public boolean isSelected = false;

    /**
     * Selects the styling branch: only 5, 101 and 102 are special, and each of them also picks a
     * different icon glyph in setDefaults. Every state method reads it, so it must be set before
     * they are called.
     */
    public int tag = 0;

    public CustomChoiceTextView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomChoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomChoiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CustomChoiceTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * All sizes are in dp and are converted to pixels through DimentionManager. The outer cell and
     * the inner layout share the same 80 by 40 dp size and the same 3 dp padding.
     */
    private void initViews(Context context) {
        int convertedValueForPadding = 3;
        int convertedValueForLinearLayoutWidth = 80;
        int convertedValueForLinearLayoutHeight = 40;

        setLayoutParams(new RelativeLayout.LayoutParams(DimentionManager.convertDpToPixel(convertedValueForLinearLayoutWidth), DimentionManager.convertDpToPixel(convertedValueForLinearLayoutHeight)));
        this.setPadding(DimentionManager.convertDpToPixel(convertedValueForPadding), DimentionManager.convertDpToPixel(convertedValueForPadding), DimentionManager.convertDpToPixel(convertedValueForPadding), DimentionManager.convertDpToPixel(convertedValueForPadding));

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        linearLayout.setPadding(DimentionManager.convertDpToPixel(convertedValueForPadding), DimentionManager.convertDpToPixel(convertedValueForPadding), DimentionManager.convertDpToPixel(convertedValueForPadding), DimentionManager.convertDpToPixel(convertedValueForPadding));
        RelativeLayout.LayoutParams layoutParamsLinear = new RelativeLayout.LayoutParams(DimentionManager.convertDpToPixel(convertedValueForLinearLayoutWidth), DimentionManager.convertDpToPixel(convertedValueForLinearLayoutHeight));
        // Centers the inner layout in this cell, so the icon and label stay in the middle
        // regardless of the outer padding.
        layoutParamsLinear.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(layoutParamsLinear);
        //init iconview for choice.
        velmevexFontImageView = new VelmevexFontImageView(context);
        RelativeLayout.LayoutParams layoutParamsIcon = new RelativeLayout.LayoutParams(DimentionManager.convertDpToPixel(18), DimentionManager.convertDpToPixel(18));
        layoutParamsIcon.setMargins(0, 0, DimentionManager.convertDpToPixel(2), 0);
        velmevexFontImageView.setLayoutParams(layoutParamsIcon);
        // Starts hidden; setDefaults makes it visible only for the special tags.
        velmevexFontImageView.setVisibility(GONE);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setGravity(Gravity.CENTER);

        //init view
        linearLayout.addView(velmevexFontImageView);
        // The icon is added before the label, so in the horizontal row it sits on the left, with
        // its 2 dp right margin as the gap.
        linearLayout.addView(textView);
        addView(linearLayout);

        // The font is applied after the views exist, and setDefaults runs last so the colors and
        // backgrounds already match the current tag.
        CalligraphyUtils.applyFontToTextView(context, textView, context.getString(R.string.font_regular));
        this.setDefaults();
    }

    /**
     * Selecting recolors the label, swaps the inner background and clears any outer background
     * left by setCorrect or setCorrectChoiceForWrong; tag 5 then overrides the label color and
     * icon tint. Deselecting also clears the outer background and falls back to setDefaults, which
     * undoes any earlier wrong or correct styling.
     */
    public void setChoiceSelected(boolean selected) {
        setAlpha(1f);

        isSelected = selected;
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorChoiceSelectedText));
            linearLayout.setBackgroundResource(R.drawable.choice_selected_background_v1);
            setBackground(null);
            if (tag == 5) {
                textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
                velmevexFontImageView.setTintStateList(ColorStateList.valueOf(Color.parseColor("#50FFFFFF")));
            }
        } else {
            setBackground(null);
            this.setDefaults();
        }
    }

    public void setDefaults() {
        // Tags 101, 102 and 5 share one look (visible icon tinted like the label, bordered
        // background) and differ only in the glyph chosen below. Any other tag hides the icon.
        if (tag == 101 || tag == 102 || tag == 5) {
            //these choice have check or uncheck so we need to show it before.
            velmevexFontImageView.setVisibility(VISIBLE);
            textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2));
            linearLayout.setBackgroundResource(R.drawable.blue_button_bordered);
            switch (tag) {
                case 5:
                    velmevexFontImageView.setFontIcon("\uf068");
                    break;
                case 101:
                    velmevexFontImageView.setFontIcon("\uf00c");
                    break;
                case 102:
                    velmevexFontImageView.setFontIcon("\uf00d");
                    break;
            }
            velmevexFontImageView.setTintStateList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_variant_2)));
        } else {
            velmevexFontImageView.setVisibility(GONE);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorChoiceDefault));
            linearLayout.setBackgroundResource(R.drawable.choice_default_background);
        }
    }

    /**
     * Both branches use the same wrong background. Special tags also get the emphasis label color
     * and the same fixed icon tint that setCorrect uses. setDefaults is not called here, so icon
     * visibility stays as the last setDefaults call left it.
     */
    public void setWrong() {
        setAlpha(1f);
        if (tag == 101 || tag == 102 || tag == 5) {
            textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
            linearLayout.setBackgroundResource(R.drawable.choice_wrong_bg);
            velmevexFontImageView.setTintStateList(ColorStateList.valueOf(Color.parseColor("#50FFFFFF")));
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorChoiceWrongText));
            linearLayout.setBackgroundResource(R.drawable.choice_wrong_bg);
        }
    }

    /**
     * Marks the right answer after a wrong pick. It resets through setDefaults, colors the label
     * and puts the highlight drawable on the outer cell, so the inner default background stays
     * visible inside it.
     */
    public void setCorrectChoiceForWrong() {
        setAlpha(1f);
        this.setDefaults();
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorChoiceWrongCorrectText));
        this.setBackgroundResource(R.drawable.choice_main_bg_selected);
    }

    /**
     * Same as setCorrectChoiceForWrong, except the highlight drawable replaces the inner layout's
     * background instead of the outer cell's.
     */
    public void setCorrectChoiceForWrongForExtendedQuestions() {
        setAlpha(1f);
        this.setDefaults();
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorChoiceWrongCorrectText));
        linearLayout.setBackgroundResource(R.drawable.choice_main_bg_selected);
    }

    /**
     * setDefaults runs first so icon visibility and glyph match the tag before the correct colors
     * are laid over them. Plain tags additionally get the outer highlight drawable.
     */
    public void setCorrect() {
        setAlpha(1f);
        this.setDefaults();

        if (tag == 101 || tag == 102 || tag == 5) {
            textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
            linearLayout.setBackgroundResource(R.drawable.choice_correct_bg);
            velmevexFontImageView.setTintStateList(ColorStateList.valueOf(Color.parseColor("#50FFFFFF")));
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorChoiceCorrectText));
            linearLayout.setBackgroundResource(R.drawable.choice_correct_bg);
            this.setBackgroundResource(R.drawable.choice_main_bg_selected);
        }
    }

    /**
     * Applies the special-tag correct look whatever the tag is. Plain choices therefore also get
     * the emphasis label color, while their icon stays hidden from setDefaults.
     */
    public void setCorrectForExtendedQuestions() {
        setAlpha(1f);
        this.setDefaults();

        textView.setTextColor(UtilsKotlin.Companion.getColorFromAttr(getContext(), R.attr.color_primary_text_emphasis_variant_1));
        linearLayout.setBackgroundResource(R.drawable.choice_correct_bg);
        velmevexFontImageView.setTintStateList(ColorStateList.valueOf(Color.parseColor("#50FFFFFF")));
    }

    /**
     * Only recolors the label and swaps the inner background; the icon, its tint and the outer
     * background keep whatever the previous state set.
     */
    public void setUncountQuestion() {
        setAlpha(1f);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorChoiceDefault));
        linearLayout.setBackgroundResource(R.drawable.choice_selected_background);
    }

    /**
     * text must not be null, because its length is read. A single character keeps 18 sp and
     * anything longer drops to 12 sp: "B" shows at 18 sp, "10" at 12 sp.
     */
    public void setText(String text) {
        textView.setText(text);
        // longer texts get a smaller font
        if (text.length() > 1) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

}
