package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Section header of the module video list (topic lecture, question solving).
 */
public class ModuleSectionHeaderView extends RelativeLayout {

    public ModuleSectionHeaderView(Context context) {
        super(context);
    }

    public ModuleSectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
