/*
 * Shows a solution as a white vertical panel: a heading from R.string.cozum above a WebView that
 * renders HTML. setSolutionText appends a bold line with the correct choice letter unless the
 * question is extended, then loads the result with no base URL.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevex.sebit.R;

public class SolutionTextView extends LinearLayout {
    private WebView solutionWv;

    public SolutionTextView(Context context) {
        super(context);
        initViews(context);
    }

    public SolutionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SolutionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public SolutionTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(final Context context) {
        this.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        this.setOrientation(VERTICAL);


        this.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        TextView myTextView = new TextView(context);
        myTextView.setTextColor(context.getResources().getColor(R.color.colorButtonBlue));
        myTextView.setTextSize(16f);
        myTextView.setText(context.getResources().getString(R.string.cozum));

        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so these margins take up a different physical size on screens
        // of different density.
        params.setMargins(60,60,60,60);
        myTextView.setLayoutParams(params);

        addView(myTextView);



        // The WebView fills the rest of the panel, with scrollbars and overscroll effects turned
        // off.
        solutionWv = new WebView(context);
        solutionWv.setVerticalScrollBarEnabled(false);
        solutionWv.setHorizontalScrollBarEnabled(false);

        solutionWv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        params.setMargins(60,0,60,20);
        solutionWv.setLayoutParams(params);

        addView(solutionWv);
    }

    public void setSolutionText(String solutionText, String answer, Boolean isExtendedQuestion) {
        // isExtendedQuestion is unboxed, so a null value throws a NullPointerException. Example:
        // answer "2" appends a bold line ending in C.
        if (!isExtendedQuestion)
            solutionText = solutionText + "<br /><br /> <b>Doğru seçenek : " + answerMatchByCode(answer) + "</b>";

        solutionWv.loadDataWithBaseURL(null, solutionText, "text/html", "UTF-8", null);
    }

    private String answerMatchByCode(String answer) {
        // Maps "0" through "4" to A through E, and any other string gives an empty letter. A null
        // answer throws a NullPointerException, because a switch on a null String does.
        switch (answer) {
            case ("0"):
                return "A";
            case ("1"):
                return "B";
            case ("2"):
                return "C";
            case ("3"):
                return "D";
            case ("4"):
                return "E";
        }
        return "";
    }

}
