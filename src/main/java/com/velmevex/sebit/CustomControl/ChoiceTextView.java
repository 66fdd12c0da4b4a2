/*
 * Square answer-choice cell: a padded horizontal LinearLayout holding a centred TextView, whose
 * text color and backgrounds switch between default, selected, wrong, correct and uncounted looks.
 * The state setters other than setDefaults restore full opacity and write the inner row's
 * background and text color, some also the outer background, so the last call wins; setDefaults is
 * the baseline several of them start from.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class ChoiceTextView extends RelativeLayout {

    private TextView textView;
    /**
     * Written only by setChoiceSelected; the other state setters leave it unchanged.
     */
    public boolean isSelected = false;
    public int tag = 0;
    private LinearLayout linearLayout;

    public ChoiceTextView(Context context) {
        super(context);
        this.initViews(context);
    }

    public ChoiceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public ChoiceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context);
    }

    public ChoiceTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initViews(context);
    }

    /**
     * The width spec is passed for both dimensions, so the cell is measured as tall as it is wide.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private void initViews(Context context){

        // 3 dp padding on this view and on the inner row: the inner background sits 3 dp inside
        // the edge, so an outer background set by the correct states shows as a frame around it.
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        int padding = DimentionManager.convertDpToPixel(3);
        setPadding(padding, padding, padding, padding);

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(layoutParams);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);
        this.addView(linearLayout);

        // Applies the regular font from the font_regular string to the TextView built in code.
        CalligraphyUtils.applyFontToTextView(context, textView, context.getString(R.string.font_regular));

        setDefaults();
    }

    public void setChoiceSelected(boolean isSelected){
        this.setAlpha(1);
        this.isSelected = isSelected;
        if (isSelected)
        {
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.colorChoiceSelectedText));
            linearLayout.setBackgroundResource(R.drawable.choice_selected_background_v1);
            // Selecting clears the outer frame so only the inner selected background shows;
            // deselecting clears it too and falls back to defaults.
            this.setBackground(null);
        }
        else{
            setBackground(null);
            setDefaults();
        }

    }

    public void setDefaults(){
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.colorChoiceDefault));
        linearLayout.setBackgroundResource(R.drawable.choice_default_background);
    }

    public void setWrong(){
        this.setAlpha(1);
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.colorChoiceWrongText));
        linearLayout.setBackgroundResource(R.drawable.choice_wrong_bg);
    }

    public void setCorrectChoiceForWrong(){
        this.setAlpha(1);
        // setDefaults runs first to reset the inner background, then the text color is overridden
        // and the outer frame is set, so the inner background keeps its default look.
        setDefaults();
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.colorChoiceWrongCorrectText));

        this.setBackgroundResource(R.drawable.choice_main_bg_selected);
    }

    public void setCorrect(){
        this.setAlpha(1);
        setDefaults();
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.colorChoiceCorrectText));
        linearLayout.setBackgroundResource(R.drawable.choice_correct_bg);
        this.setBackgroundResource(R.drawable.choice_main_bg_selected);
    }

    public void setUncountQuestion(){
        this.setAlpha(1);
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.colorChoiceDefault));
        linearLayout.setBackgroundResource(R.drawable.choice_selected_background);
    }

    public void setText(String title){
        textView.setText(title);
        // Text longer than one character shrinks to 12 sp; nothing sets it back to 18 sp, so a
        // later single-character text stays small.
        if (title.length() > 1)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
    }

}
