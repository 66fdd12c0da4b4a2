/*
 * A small badge view that inflates its own layout into itself, binds the count TextView, and shows
 * a review count passed as a string. Every constructor runs initViews, whether or not XML
 * attributes are given.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevex.sebit.R;

public class ReviewIconView extends RelativeLayout {

    private TextView reviewCountItem;

    public ReviewIconView(Context context) {
        super(context);
        initViews(context);
    }

    public ReviewIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ReviewIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ReviewIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public void initViews(Context context) {
        //init layout and bind views
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.layout_review_icon_view, this, true);
        reviewCountItem = findViewById(R.id.tvCount);
    }

    /**
     * The count view is made visible only for a non-null value other than "0", and this method
     * never hides it. After "0" or null, visibility stays whatever it was before. The text is set
     * in every case, including "0".
     */
    public void updateCount(String reviewCount) {
        if (reviewCountItem != null) {
            if (reviewCount != null && !reviewCount.equals("0"))
                reviewCountItem.setVisibility(VISIBLE);
            reviewCountItem.setText(reviewCount);
        }
    }
}
