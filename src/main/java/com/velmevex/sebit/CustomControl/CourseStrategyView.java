/*
 * Shows the chosen study strategy as an icon and a text label inside an inflated layout. While
 * constructing, it restyles the layout's title when the title is visible, left-aligning it with
 * the label below and colouring it blue. updateView then sets the icon from the StrategyType and
 * sets a fixed label text.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.R;

public class CourseStrategyView extends RelativeLayout {
    private TextView strategySpinner;
    private VelmevexFontImageView strategyIcon;

    public CourseStrategyView(Context context) {
        super(context);
        initView(context);
    }

    public CourseStrategyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CourseStrategyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CourseStrategyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_course_info_strategy_view, this, true);

        strategyIcon = findViewById(R.id.strategyIcon);
        TextView strategyTitle = findViewById(R.id.tvStrategyTitle);
        strategySpinner = findViewById(R.id.strategySpinner);
        // Restyling runs only when the layout leaves the title visible. The title gets fixed
        // two-line text and left gravity, its left edge is aligned to the strategy label, and its
        // margins are zeroed.
        if(strategyTitle.getVisibility() == VISIBLE) {
            strategyTitle.setText("Konu için\nÇalışma Stratejin");
            strategyTitle.setGravity(Gravity.LEFT);
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) strategyTitle.getLayoutParams());
            // ALIGN_LEFT refers to the label by its id, so the label must have an id in the
            // layout.
            layoutParams.addRule(RelativeLayout.ALIGN_LEFT, strategySpinner.getId());
            layoutParams.setMargins(0, 0, 0, 0);
            strategyTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextBlueH2));
        }

    }

    public void updateView(StrategyType strategyType) {
        // A null strategy leaves the icon and label as inflated.
        if (strategyType != null) {
            strategyIcon.setFontIcon(strategyType.getIcon());
            strategySpinner.setText("Stratejini Değiştir");
        }
    }
}
