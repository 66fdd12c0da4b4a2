/*
 * Shows a small exam badge from an inflated layout: a code label, a type label or font icon, a
 * per-type background color, and optional diagonal and border overlays. setExamIcon drives the
 * base look and resets both overlays, so showDiagonal, showBorder and setExamIsCorpTrial must be
 * called after it to take effect. setupAnsweredStyle switches the badge to an outlined look: it
 * strokes the border in the type color, clears the background and colors the type label to match.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.R;

public class ExamIconView extends RelativeLayout {

    private TextView examCodeTextView;
    private TextView examTypeTextView;
    private View border;
    private ImageView diagonalImage;
    private VelmevexFontImageView fontIcon;

    public ExamIconView(Context context) {
        super(context);
        initViews(context);
    }

    public ExamIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ExamIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ExamIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates into this view itself (attachToRoot true), so the lookups below search its new
        // children; the layout must provide all five ids.
        LayoutInflater.from(context).inflate(R.layout.layout_exam_icon_view, this, true);
        examCodeTextView = findViewById(R.id.examCodeTextView);
        examTypeTextView = findViewById(R.id.examTypeTextView);
        diagonalImage = findViewById(R.id.diagonalImage);
        border = findViewById(R.id.border);
        fontIcon = findViewById(R.id.fontIcon);
    }

    /**
     * Color resource last applied by setExamIcon. It starts at 0, which no resource id uses, so
     * the first call always sets a background.
     */
    private int lastBgColor;

    /**
     * examTypeValue must not be null, since it is switched on below. The code label is filled
     * first and hidden when the code is null or blank. Otherwise it is hidden for AT,
     * WorkQuestion, OSYMQuestion, KOA, Konular and SORULARA_YAKLASIM, so TT with a code shows it
     * while AT does not.
     */
    public void setExamIcon(ExamType examTypeValue, String examCode) {
        examCodeTextView.setText(examCode);
        if (examCode == null || examCode.trim().isEmpty()) {
            examCodeTextView.setVisibility(GONE);
        } else {
            if (examTypeValue == ExamType.AT ||
                    examTypeValue == ExamType.WorkQuestion ||
                    examTypeValue == ExamType.OSYMQuestion ||
                    examTypeValue == ExamType.KOA ||
                    examTypeValue == ExamType.Konular ||
                    examTypeValue == ExamType.SORULARA_YAKLASIM){
                examCodeTextView.setVisibility(GONE);
            } else {
                examCodeTextView.setVisibility(VISIBLE);
            }
        }

        //show and hide from here depends on exam type. and show correspond icon for exam type.
        if (examTypeValue == ExamType.AT ||
                examTypeValue == ExamType.TT) {
            fontIcon.setVisibility(VISIBLE);
            fontIcon.setFontIcon(examTypeValue.toFontIcon());
            examTypeTextView.setText("");
        } else if (examTypeValue == ExamType.WorkQuestion ||
                examTypeValue == ExamType.OSYMQuestion ||
                examTypeValue == ExamType.KOA ||
                examTypeValue == ExamType.Konular ||
                examTypeValue == ExamType.SORULARA_YAKLASIM) {
            fontIcon.setVisibility(VISIBLE);
            fontIcon.setFontIcon(examTypeValue.toFontIcon());
            examTypeTextView.setText("");
        } else if (examTypeValue == ExamType.HomeWork) {
            fontIcon.setVisibility(VISIBLE);
            fontIcon.setFontIcon(examTypeValue.toFontIcon());
            examTypeTextView.setText("");
        } else {
            fontIcon.setVisibility(GONE);
            examTypeTextView.setText(examTypeValue.toString());
            // Text longer than three characters shrinks to 10 sp: "LYS1" (four characters)
            // shrinks, while "TYT" (three) keeps the layout's size.
            if (examTypeValue.toString().length() > 3) {
                examTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }

        //reset for clean view
        diagonalImage.setVisibility(INVISIBLE);
        border.setVisibility(INVISIBLE);

        int bgColor;
        // Konular reuses the AYT color and the four LYS parts share one color; every unlisted type
        // falls to the default color.
        switch (examTypeValue) {
            case SDS:
                bgColor = R.color.colorCommonExamSDSColor;
                break;
            case TYT:
                bgColor = R.color.colorCommonExamTYTColor;
                break;
            case AYT:
                bgColor = R.color.colorCommonExamAYTColor;
                break;
            case LYS1:
            case LYS2:
            case LYS3:
            case LYS4:
                bgColor = R.color.colorCommonExamLYSColor;
                break;
            case YGS:
                bgColor = R.color.colorCommonExamYGSColor;
                break;
            case Konular:
                bgColor = R.color.colorCommonExamAYTColor;
                break;
            case SORULARA_YAKLASIM:
                bgColor = R.color.colorSorularaYaklasim;
                break;

            default:
                bgColor = R.color.colorCommonExamHBColor;
                break;
        }

        // Skips the color lookup and the background reset when this type maps to the same color
        // resource as the previous call.
        if (lastBgColor != bgColor) {
            lastBgColor = bgColor;
            setBackgroundColor(ContextCompat.getColor(getContext(), bgColor));
        }
    }

    /**
     * Replaces the background with a fixed color; call it after setExamIcon.
     */
    public void setExamIsCorpTrial() {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorCalendarCorporationTrialExam));
    }

    public void showDiagonal() {
        diagonalImage.setVisibility(VISIBLE);
    }

    /**
     * With false, the border keeps whatever background it already has; with true, it switches to
     * the rounded drawable. Either way it becomes visible.
     */
    public void showBorder(boolean hasCornerRadius) {
        if (hasCornerRadius) {
            border.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.exam_icon_border_with_corner));
        }
        border.setVisibility(VISIBLE);
    }

    /**
     * Uses the same type-to-color mapping as setExamIcon. showBorder(true) runs first so the
     * border holds the rounded drawable, which the cast below requires to be a GradientDrawable.
     * The stroke is 4 px wide, because setStroke takes pixels.
     */
    public void setupAnsweredStyle(ExamType partTypeValue) {
        int borderColor;
        switch (partTypeValue) {
            case SDS:
                borderColor = R.color.colorCommonExamSDSColor;
                break;
            case TYT:
                borderColor = R.color.colorCommonExamTYTColor;
                break;
            case AYT:
                borderColor = R.color.colorCommonExamAYTColor;
                break;
            case LYS1:
            case LYS2:
            case LYS3:
            case LYS4:
                borderColor = R.color.colorCommonExamLYSColor;
                break;
            case YGS:
                borderColor = R.color.colorCommonExamYGSColor;
                break;
            case Konular:
                borderColor = R.color.colorCommonExamAYTColor;
                break;
            case SORULARA_YAKLASIM:
                borderColor = R.color.colorSorularaYaklasim;
                break;
            default:
                borderColor = R.color.colorCommonExamHBColor;
        }

        showBorder(true);

        GradientDrawable drawable = (GradientDrawable) this.border.getBackground();
        drawable.setStroke(4, ContextCompat.getColor(getContext(), borderColor));

        // The transparent background leaves only the colored outline and label visible.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorTransparent));

        examTypeTextView.setTextColor(ContextCompat.getColor(getContext(), borderColor));
    }

}
