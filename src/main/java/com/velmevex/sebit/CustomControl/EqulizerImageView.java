package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Equalizer icon of the content that is playing. An animated drawable (e.g. an animation-list)
 * runs only while the view is shown and stops when it is hidden.
 */
public class EqulizerImageView extends ImageView {

    public EqulizerImageView(Context context) {
        super(context);
    }

    public EqulizerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EqulizerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (getDrawable() instanceof Animatable) {
            if (isShown()) {
                ((Animatable) getDrawable()).start();
            } else {
                ((Animatable) getDrawable()).stop();
            }
        }
    }
}
