/*
 * Draws a horizontal row of page dots, one ImageView per page, and marks the current page by
 * opacity. setCount rebuilds every dot and reapplies the stored index, so setCurrentIndex can be
 * called before or after it. The row is hidden when there are fewer than two pages.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

import java.util.ArrayList;

public class PageIndicator extends LinearLayout {

    private int count;
    private int currentIndex;
    private int radiusInDP = 10;
    private final ArrayList<ImageView> indicators = new ArrayList<>();

    public PageIndicator(Context context) {
        super(context);

        initViews();
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
    }


    public void setCount(int count) {
        this.count = count;

        if (this.count < 2)
            setVisibility(GONE);
        else
            setVisibility(VISIBLE);

        setUpIndicator();
    }

    /**
     * Read only when dots are built, so it must be set before setCount; existing dots keep their
     * size.
     */
    public void setRadiusInDP(int radius) {
        this.radiusInDP = radius;
    }

    private void setUpIndicator() {
        indicators.clear();

        int inDexMargin = DimentionManager.dpToPx(2);
        // This value becomes each dot's width and height, and each dot gets a 2 dp margin on both
        // sides.
        int radius = DimentionManager.dpToPx(radiusInDP);

        removeAllViews();

        Context context = getContext();
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(context);
            iv.setImageResource(R.drawable.widged_page_indicator_view);

            LayoutParams params = new LayoutParams(radius, radius);
            params.setMargins(inDexMargin, 0, inDexMargin, 0);

            iv.setLayoutParams(params);

            addView(iv);

            indicators.add(iv);
        }

        setCurrentIndex(currentIndex);
    }


    public void setCurrentIndex(int index) {
        this.currentIndex = index;

        // The selected dot is fully opaque and the others are at half opacity; an index outside
        // 0..count-1 leaves every dot at half opacity.
        for (int i = 0; i < count; i++) {
            if (i == index)
                indicators.get(i).setAlpha(1f);
            else
                indicators.get(i).setAlpha(0.5f);
        }
    }
}
