/*
 * A RelativeLayout subclass whose four constructors only pass their arguments to the matching
 * RelativeLayout constructors. It inflates no layout of its own, so it shows only the children
 * that XML or calling code add to it.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.HashMap;

public class ProfileUpdateFlowView extends RelativeLayout {

    private final HashMap<String, Object> updateFlow = new HashMap<>();

    public ProfileUpdateFlowView(Context context) {
        super(context);
    }

    public ProfileUpdateFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileUpdateFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProfileUpdateFlowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
