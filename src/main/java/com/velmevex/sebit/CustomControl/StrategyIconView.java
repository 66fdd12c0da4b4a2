/*
 * Wraps a single font-icon image inflated from a layout and lets callers switch its glyph to the
 * icon of a given strategy type. Every constructor inflates the layout and looks up the icon view,
 * so updateIcon can be called on any instance once it is constructed.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.velmevex.sebit.Model.Enums.StrategyType;
import com.velmevex.sebit.R;

public class StrategyIconView extends RelativeLayout {

    private VelmevexFontImageView iconStrategy;

    public StrategyIconView(Context context) {
        super(context);
        initViews(context);
    }

    public StrategyIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StrategyIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public StrategyIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.layout_strategy_icon, this);

        iconStrategy = (VelmevexFontImageView) findViewById(R.id.iconStrategy);
    }

    public void updateIcon(StrategyType strategyType) {
        // The strategy type must be non-null; its icon value is passed straight to the font image
        // view.
        iconStrategy.setFontIcon(strategyType.getIcon());
    }
}
