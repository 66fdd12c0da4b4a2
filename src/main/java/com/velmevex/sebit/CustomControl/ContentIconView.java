/*
 * Square icon for a content item. An exam shows its type text, an optional short code and a
 * type-specific background color, while other content shows a font glyph on a transparent
 * background. updateView dispatches on the content type, and setExamIcon does the exam styling.
 * changeBackgroundColor caches the last color resource so that repeated calls skip repainting.
 */
package com.velmevex.sebit.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.Model.Enums.ExamType;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;

public class ContentIconView extends RelativeLayout {
    private TextView examCodeTextView;
    private TextView examTypeTextView;
    private ImageView diagonalImage;
    private View border;
    private VelmevexFontImageView fontIcon;

    public ContentIconView(Context context) {
        super(context);
        initViews(context);
    }

    public ContentIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ContentIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ContentIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_icon_view, this, true);
        examCodeTextView = findViewById(R.id.examCodeTextView);
        examTypeTextView = findViewById(R.id.examTypeTextView);
        diagonalImage = findViewById(R.id.diagonalImage);
        border = findViewById(R.id.border);
        fontIcon = findViewById(R.id.fontIcon);
    }

    /**
     * Non-exam content clears the type text and shows the glyph from contentType.getIcon().
     */
    public void updateView(MCourseInfoContentResult.MContentElement content) {
        switch (content.contentType){
            case ExamContent:
                fontIcon.setVisibility(GONE);
                setExamIcon(content.content.getExamType(), content.content.examShortName);
                break;
            default:
                changeBackgroundColor(R.color.colorTransparent);
                fontIcon.setVisibility(VISIBLE);
                examTypeTextView.setText("");
                fontIcon.setFontIcon(content.contentType.getIcon());
                break;
        }
    }

    public void setExamIcon(ExamType examType, String shortName) {
        examCodeTextView.setText(shortName);

        // A null or blank short name hides the code, and so does any of these five types.
        if (shortName == null || shortName.trim().isEmpty() || examType == ExamType.AT || examType == ExamType.WorkQuestion ||
                examType == ExamType.OSYMQuestion || examType == ExamType.KOA || examType == ExamType.Konular)
            examCodeTextView.setVisibility(View.GONE);
        else
            examCodeTextView.setVisibility(View.VISIBLE);


        // AT and TT show the font icon without setting a glyph, so it keeps whatever it already
        // holds. The next four types take their glyph from toFontIcon. Every other type shows its
        // name as text.
        if (examType == ExamType.AT || examType == ExamType.TT) {
            fontIcon.setVisibility(VISIBLE);
            examTypeTextView.setText("");
        } else if(examType == ExamType.WorkQuestion || examType == ExamType.OSYMQuestion || examType == ExamType.KOA || examType == ExamType.Konular){
            fontIcon.setVisibility(VISIBLE);
            fontIcon.setFontIcon(examType.toFontIcon());
            examTypeTextView.setText("");
        }

        else {
            fontIcon.setVisibility(GONE);
            examTypeTextView.setText(examType.toString());
            // Names longer than three characters shrink to 10dp. For example, LYS1 shrinks while
            // TYT keeps the layout size.
            if(examType.toString().length() > 3)
                examTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);

        }

        // Both overlays are reset on every call, so showDiagonal and showBorder must be called
        // after this method.
        diagonalImage.setVisibility(INVISIBLE);
        border.setVisibility(INVISIBLE);

        // Any type the switch below does not list, such as HBC or ET, keeps this default color.
        int colorCode = R.color.colorCommonExamHBColor;
        switch (examType) {
            case LYS1:
            case LYS2:
            case LYS3:
            case LYS4:
                colorCode = R.color.colorCommonExamLYSColor;
                break;
            case YGS:
                colorCode = R.color.colorCommonExamYGSColor;
                break;
            case TYT:
                colorCode = R.color.colorCommonExamTYTColor;
                break;
            case Konular:
            case AYT:
                colorCode = R.color.colorCommonExamAYTColor;
                break;
            case SDS:
                colorCode = R.color.colorCommonExamSDSColor;
                break;
        }

        changeBackgroundColor(colorCode);
    }

    /**
     * Holds the last color resource id applied. It starts at 0, which no resource id equals, so
     * the first call always paints.
     */
    private int lastBgColor;
    private void changeBackgroundColor(int colorCode){
        if (lastBgColor != colorCode) {
            lastBgColor = colorCode;
            setBackgroundColor(ContextCompat.getColor(getContext(), colorCode));
        }
    }

    /**
     * Writes the color directly without updating lastBgColor.
     */
    public void setExamIsCorpTrial() {
        setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.colorCalendarCorporationTrialExam));
    }

    public void showDiagonal() {
        diagonalImage.setVisibility(VISIBLE);
    }

    public void showBorder() {
        border.setVisibility(VISIBLE);
    }
}
