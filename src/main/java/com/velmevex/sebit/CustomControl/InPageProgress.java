/*
 * Full overlay that inflates a progress layout into itself over a translucent background color.
 * show and dismiss only switch visibility, and dismiss uses GONE, so the hidden overlay takes no
 * layout space.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.R;

public class InPageProgress extends RelativeLayout {
    public InPageProgress(Context context) {
        super(context);
        initViews(context);
    }

    public InPageProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public InPageProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public InPageProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the inflated views become direct children of this layout.
        LayoutInflater.from(context).inflate(R.layout.layout_in_page_progress_dialog, this, true);
        setBackgroundColor(ContextCompat.getColor(context,R.color.colorBlackTransparent));
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }
}
