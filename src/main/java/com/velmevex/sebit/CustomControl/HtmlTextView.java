/*
 * Shows an HTML string as styled text, parsed with HtmlCompat's legacy mode, and makes the links
 * in it respond to taps.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * TextView for HTML text such as agreements and info texts; its links can be tapped.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHTMLString(String html) {
        setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Without LinkMovementMethod the link spans would still be drawn, but tapping them would
        // not open them.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
