/*
 * Shows one badge as a title, a background image and a font glyph, filled from an MBadgeItem by
 * updateView. Every constructor inflates the layout first, so the three cached child views exist
 * before any update.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmevex.sebit.Model.Badge.MBadgeItem;
import com.velmevex.sebit.R;

public class BadgeIconView extends RelativeLayout {

    private TextView titleTextView;
    private ImageView bgImageView;
    private VelmevexFontImageView badgeFontIcon;

    public BadgeIconView(Context context) {
        super(context);
        this.initView(context);
    }

    public BadgeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }


    public BadgeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }


    public BadgeIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView(context);
    }

    /**
     * Inflates into this view (attach true) and caches the three children; the ids must exist in
     * layout_badge_icon or the fields stay null for updateView.
     */
    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_badge_icon, this, true);
        titleTextView = findViewById(R.id.titleTextView);
        bgImageView = findViewById(R.id.bgImageView);
        badgeFontIcon = findViewById(R.id.badgeFontIcon);
    }

    public void updateView(MBadgeItem item){
        if(item != null) {
            // prepareIcon is called before title and fontIcon are read; given picks the won
            // background, otherwise the blank one.
            item.prepareIcon();
            titleTextView.setText(item.title);
            bgImageView.setImageResource(item.given ? R.drawable.ic_badge_won : R.drawable.ic_badge_blank);
            badgeFontIcon.setFontIcon(item.fontIcon);
        }else{
            // A null item shows an empty placeholder: no glyph, no title and the null-badge
            // background.
            badgeFontIcon.setFontIcon("");
            bgImageView.setImageResource(R.drawable.ic_badge_null);
            titleTextView.setText("");
        }
    }
}
