/*
 * Renders a panel filled with the theme's primary color and a centered icon button that, when
 * tapped, calls its OnReloadListener's reload so a widget can retry a failed load.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.UtilsKotlin;

/**
 * Only the Context-based constructors build the icon; the XML constructors leave the layout empty.
 */
public class WidgetReloadView extends RelativeLayout implements View.OnClickListener {
    private BaseWidget.OnReloadListener listener;

    /**
     * No listener is set here, so setListener must be called before the icon is tapped.
     */
    public WidgetReloadView(Context context) {
        super(context);

        initViews(context);
    }

    public WidgetReloadView(Context context, BaseWidget.OnReloadListener listener) {
        super(context);

        this.listener = listener;
        initViews(context);
    }

    public WidgetReloadView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public WidgetReloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetReloadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(Context context) {
        // Background comes from the theme's colorPrimary attribute rather than a fixed color.
        setBackgroundColor(UtilsKotlin.Companion.getColorFromAttr(context, R.attr.colorPrimary));

        VelmevexFontImageView iv = new VelmevexFontImageView(context);
        iv.setImageTintList(ColorStateList.valueOf(0xffffffff));
        // Fixed 50dp square centered in the panel, tinted opaque white.
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(DimentionManager.dpToPx(50), DimentionManager.dpToPx(50));
        rlParams.addRule(CENTER_IN_PARENT, TRUE);
        iv.setLayoutParams(rlParams);
        iv.setOnClickListener(this);
        addView(iv);
        iv.setFontIcon("\uf01e");
    }

    @Override
    public void onClick(View v) {
        listener.reload();
    }

    /**
     * Hides the panel as it replaces the listener, so it must be made visible again before it can
     * be tapped.
     */
    public void setListener(BaseWidget.OnReloadListener listener) {
        setVisibility(View.GONE);
        this.listener = listener;
    }
}
