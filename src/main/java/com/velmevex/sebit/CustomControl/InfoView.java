/*
 * Centered message panel with an optional icon above the text. initView paints the background,
 * then builds a vertical container centered in the RelativeLayout. It adds the image first and the
 * text second, so the icon sits above the message. The icon stays GONE until setIcon supplies a
 * drawable, and setMessageAndErrorCode only replaces the text.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class InfoView extends RelativeLayout {

    private ImageView infoImageView;
    private TextView messageTextView;
    private LinearLayout containerLayout;

    public InfoView(Context context) {
        super(context);
        initView(context);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public InfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * The container must be built first, because both later steps add their views to
     * containerLayout.
     */
    private void initView(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorViewBackground));
        /* Creating Container Layout */
        createContainerLayout(context);
        /* Creating Image View */
        createErrorImageView(context);
        /* Creating Message TextView */
        createMessageTextView(context);
    }

    /**
     * Method to create and add the container layout
     */
    private void createContainerLayout(Context context) {
        containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setGravity(Gravity.CENTER);
        LayoutParams containerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 20 dp side margins keep wrapped message lines away from the screen edges.
        containerLayoutParams.setMargins(DimentionManager.dpToPx(20), 0, DimentionManager.dpToPx(20), 0);
        containerLayoutParams.addRule(CENTER_IN_PARENT);
        containerLayout.setLayoutParams(containerLayoutParams);
        addView(containerLayout);
    }

    private void createErrorImageView(Context context) {
        infoImageView = new ImageView(context);
        infoImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        containerLayout.addView(infoImageView);
        // While GONE the image takes no space, so a text-only panel stays centered without an
        // empty gap above it.
        infoImageView.setVisibility(GONE);
    }

    private void createMessageTextView(Context context) {
        messageTextView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int margin = DimentionManager.dpToPx(5);
        layoutParams.setMargins(0, margin, 0, margin);
        messageTextView.setLayoutParams(layoutParams);
        messageTextView.setGravity(Gravity.CENTER);
        // The size is 18 in dip units, and the bold font named by a string resource is applied
        // through Calligraphy.
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        CalligraphyUtils.applyFontToTextView(context, messageTextView, context.getString(R.string.font_bold));
        messageTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTextH1));
        containerLayout.addView(messageTextView);
    }

    /**
     * Method to set the message text
     */
    public void setMessageAndErrorCode(String message) {
        // Only the text changes; the icon and its visibility are left as they were.
        messageTextView.setText(message);
    }

    /**
     * Sets the drawable and shows the image. No method here hides it again once it is visible.
     */
    public void setIcon(int resId) {
        infoImageView.setImageResource(resId);
        infoImageView.setVisibility(VISIBLE);
    }
}
