/*
 * A stacked answer-summary bar that inflates three ProgressBars for blank, wrong and correct
 * answers, along with count labels and a total label. updateQuestionCount turns the counts into
 * percentages and gives each bar a cumulative value. The blank bar gets the full sum, the wrong
 * bar gets wrong plus correct, and the correct bar gets correct alone. Drawn in layers, the
 * visible parts then line up as correct, then wrong, then blank. Bars with a zero count are hidden
 * and their labels cleared.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velmevex.sebit.R;

public class QuestionProgressBar extends LinearLayout {

    private ProgressBar blankBar, wrongBar, correctBar;
    private LinearLayout barBackground;
    private TextView questionBlankCountTextView, questionTrueCountTextView, questionWrongCountTextView, questionTotalCountTextView;

    public QuestionProgressBar(Context context) {
        super(context);
        initViews(context, null);
    }

    public QuestionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public QuestionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public QuestionProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_question_progress, this, true);

        blankBar = findViewById(R.id.blankBar);
        wrongBar = findViewById(R.id.wrongBar);
        correctBar = findViewById(R.id.correctBar);

        questionWrongCountTextView = findViewById(R.id.questionWrongCount);
        questionTrueCountTextView = findViewById(R.id.questionTrueCount);
        questionBlankCountTextView = findViewById(R.id.questionBlankCount);
        questionTotalCountTextView = findViewById(R.id.questionTotalCount);
    }

    public void updateQuestionCount(int trueCount, int wrongCount, int emptyCount, String totalText) {
        // A float sum makes the divisions below fractional; with int operands, 1 / 4 would be 0.
        float totalCount = trueCount + wrongCount + emptyCount;

        // With no answers at all, every bar and count label is cleared, and no percentage is
        // computed.
        if (totalCount > 0) {

            float progressWrong = wrongCount / totalCount * 100;
            float progressEmpty = emptyCount / totalCount * 100;
            float progressCorrect = trueCount / totalCount * 100;

            // The three shares add up to about 100. Example with 2 correct, 1 wrong and 1 blank:
            // the shares are 50, 25 and 25, and progress starts at 100.
            float progress = progressCorrect + progressWrong + progressEmpty;

            if (emptyCount > 0) {
                blankBar.setVisibility(VISIBLE);
                // Gets the whole sum (100 in the example), so the blank colour shows only past the
                // other two bars.
                blankBar.setProgress((int)progress);
                questionBlankCountTextView.setText(String.valueOf(emptyCount));

                // Removing the blank share leaves wrong plus correct: 75 in the example.
                progress -= progressEmpty;
            } else {
                blankBar.setVisibility(GONE);
                questionBlankCountTextView.setText("");
            }

            if (wrongCount > 0) {
                wrongBar.setVisibility(VISIBLE);
                // Set to 75 in the example, after which the wrong share is removed, leaving 50 for
                // the correct bar.
                wrongBar.setProgress((int)progress);
                questionWrongCountTextView.setText(String.valueOf(wrongCount));

                progress -= progressWrong;
            } else {
                wrongBar.setVisibility(GONE);
                questionWrongCountTextView.setText("");
            }

            if (trueCount > 0) {
                correctBar.setVisibility(VISIBLE);
                correctBar.setProgress((int)progress);
                questionTrueCountTextView.setText(String.valueOf(trueCount));
            } else {
                correctBar.setVisibility(GONE);
                questionTrueCountTextView.setText("");
            }
        } else {
            blankBar.setVisibility(GONE);
            correctBar.setVisibility(GONE);
            wrongBar.setVisibility(GONE);
            questionBlankCountTextView.setText("");
            questionTrueCountTextView.setText("");
            questionWrongCountTextView.setText("");
        }

        // A null totalText leaves the total label as it was: it is neither hidden nor cleared.
        if (totalText != null) {
            questionTotalCountTextView.setVisibility(VISIBLE);
            questionTotalCountTextView.setText(totalText);
        }
    }
}
