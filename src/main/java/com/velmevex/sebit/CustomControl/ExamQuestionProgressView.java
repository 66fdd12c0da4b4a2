/*
 * Shows correct and wrong answers as two segments of one bar. Two full-size horizontal
 * LinearLayouts overlap inside the padded RelativeLayout, and each holds one zero-width fill view
 * under a weight sum of 1. updateView turns the counts into fractions and sizes both fills. The
 * correct fill covers the start of the wrong fill, so only the wrong part beyond it stays visible.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;

public class ExamQuestionProgressView extends RelativeLayout {
    private View wrongProgressView;
    private View correctProgressView;

    public ExamQuestionProgressView(Context context) {
        super(context);
        initView(context);
    }

    public ExamQuestionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExamQuestionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ExamQuestionProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        int padding = DimentionManager.convertDpToPixel(1.5f);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.bg_exam_progress_main);

        LinearLayout layoutWrong = new LinearLayout(context);
        LinearLayout layoutCorrect = new LinearLayout(context);

        // The wrong layout is added first, so the later correct layout is drawn over it in the
        // RelativeLayout's child order.
        addView(layoutWrong);
        LayoutParams layoutParamsWrong = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutWrong.setLayoutParams(layoutParamsWrong);
        layoutWrong.setOrientation(LinearLayout.HORIZONTAL);

        addView(layoutCorrect);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutCorrect.setLayoutParams(layoutParams);
        layoutCorrect.setOrientation(LinearLayout.HORIZONTAL);

        wrongProgressView = new View(context);
        layoutWrong.addView(wrongProgressView);
        layoutWrong.setWeightSum(1.0f);
        wrongProgressView.setBackgroundResource(R.drawable.bg_exam_progress_wrong);
        // Both fills start at weight 0, so the bar stays empty until updateView runs.
        wrongProgressView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 0.0f));

        correctProgressView = new View(context);
        layoutCorrect.addView(correctProgressView);
        layoutCorrect.setWeightSum(1.0f);
        correctProgressView.setBackgroundResource(R.drawable.bg_exam_progress_correct);
        correctProgressView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 0.0f));
    }

    /**
     * Each count is divided by numberOfQuestions as a float. The wrong fill's weight is wrong plus
     * correct, so it ends where the wrong answers end. For example, with 10 questions, 3 correct
     * and 2 wrong, the weights are 0.3 and 0.5. The correct fill then covers 0 to 30%, and the
     * wrong fill shows from 30% to 50%.
     */
    public void updateView(int correctQuestionCount, int wrongQuestionCount, int numberOfQuestions) {
        float progressCorrect = correctQuestionCount / (float) numberOfQuestions;
        float progressWrong = wrongQuestionCount / (float) numberOfQuestions;

        correctProgressView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, progressCorrect));
        wrongProgressView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, progressWrong + progressCorrect));
    }
}
