/*
 * Binds one MContentElement into a row that does not extend the shared base holder. updateView
 * stores the element and sets the status, bookmark, selection and hidden markers from its flags.
 * It then branches on contentType to show either the exam badge with its description or a font
 * icon, and finally shows the tag and question counts. Each bind sets the visibility of every view
 * it controls, so a recycled row shows no marker left from its previous item. The status icon is
 * tinted once in the constructor from a color resource instead of a theme attribute.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;

public class CourseContentAllViewHolder extends RecyclerView.ViewHolder {
    private final ExamIconView examIconView;
    private final VelmevexFontImageView contentIcon;
    private final TextView tvTitle;
    private final TextView tvExamDesc;
    private final VelmevexFontImageView bookmarkIcon;
    public View diagonalImage;
    public View currentContentIndicator;
    public VelmevexFontImageView contentStatusIcon;
    /**
     * Last bound element; its nested content object supplies the title, the counts and the exam
     * data.
     */
    public MCourseInfoContentResult.MContentElement content;
    private final LinearLayout layQuestionTagInfo;
    private final LinearLayout layVideoTagInfo;
    private final TextView tvVideoTagCount;
    private final TextView tvQuestionTagCount;

    public CourseContentAllViewHolder(View itemView) {
        super(itemView);
        examIconView = itemView.findViewById(R.id.examIconView);
        contentIcon = itemView.findViewById(R.id.contentIcon);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvExamDesc = itemView.findViewById(R.id.tvExamDesc);
        bookmarkIcon = itemView.findViewById(R.id.bookmarkIcon);
        diagonalImage = itemView.findViewById(R.id.diagonalImage);
        currentContentIndicator = itemView.findViewById(R.id.currentContentIndicator);
        contentStatusIcon = itemView.findViewById(R.id.contentStatusIcon);
        if (contentStatusIcon != null) {
            contentStatusIcon.setTintStateList(ColorStateList.valueOf(ContextCompat.getColor(contentStatusIcon.getContext(), R.color.colorCourseContentSectionTitleColor)));
        }
        layQuestionTagInfo = itemView.findViewById(R.id.layQuestionTagInfo);
        layVideoTagInfo = itemView.findViewById(R.id.layVideoTagInfo);
        tvVideoTagCount = itemView.findViewById(R.id.tvVideoTagCount);
        tvQuestionTagCount = itemView.findViewById(R.id.tvQuestionTagCount);
    }

    public void updateView(MCourseInfoContentResult.MContentElement content) {
        this.content = content;
        // When status is null, the status icon is hidden so it shows no icon from its last row.
        if (this.content.status != null) {
            contentStatusIcon.setFontIcon(this.content.status.getIcon());
            contentStatusIcon.setVisibility(View.VISIBLE);
        } else {
            contentStatusIcon.setVisibility(View.INVISIBLE);
        }
        // These markers switch between VISIBLE and INVISIBLE rather than GONE, so the row keeps
        // the same layout space whether or not they show.
        bookmarkIcon.setVisibility(this.content.isSuggested ? View.VISIBLE : View.INVISIBLE);
        currentContentIndicator.setVisibility(this.content.isSelected ? View.VISIBLE : View.INVISIBLE);
        diagonalImage.setVisibility(this.content.hide ? View.VISIBLE : View.INVISIBLE);
        tvTitle.setText(this.content.content.getTitleHtml());
        // Both counts are read before the switch and applied after it by updateTagValues.
        int questionCount = this.content.content.getNumberOfQuestions();
        int tagCount = this.content.content.tagCount;

        // Exam rows show the description and allow only two title lines to leave room for it.
        // Every other type hides the description with GONE and allows three lines. For example, an
        // ExamContent item shows the exam badge built from its type and short name, while any
        // other type shows that type's own font icon.
        switch (this.content.contentType) {
            case ExamContent:
                tvExamDesc.setVisibility(View.VISIBLE);
                tvExamDesc.setText(this.content.content.description);
                tvTitle.setMaxLines(2);
                showExamIconView();
                hideFontIconVIew();
                examIconView.setExamIcon(this.content.content.getExamType(), this.content.content.examShortName);
                break;
            default:
                tvExamDesc.setVisibility(View.GONE);
                tvTitle.setMaxLines(3);
                hideExamIconView();
                showFontIconVIew();
                contentIcon.setFontIcon(this.content.contentType.getIcon());
                break;
        }
        updateTagValues(tagCount, questionCount);
    }

    /**
     * Each count's block is shown only when the count is nonzero, but its text is set either way,
     * so a zero still writes "0" into a hidden view. For example, videoTag 3 and questionCount 0
     * show the video block with "3" and its separator, and hide the question block.
     */
    private void updateTagValues(int videoTag, int questionCount) {
        layVideoTagInfo.setVisibility(videoTag != 0 ? View.VISIBLE : View.GONE);
        layQuestionTagInfo.setVisibility(questionCount != 0 ? View.VISIBLE : View.GONE);
        tvVideoTagCount.setText(videoTag + "  \u00D7  ");
        tvQuestionTagCount.setText(questionCount + "  \u00D7  ");
    }

    /**
     * These four show/hide helpers compare before setting, so setVisibility runs only on an actual
     * change. They use INVISIBLE, so the icon slot keeps its size when the badge and the font icon
     * swap.
     */
    private void hideExamIconView() {
        if (examIconView.getVisibility() != View.INVISIBLE) {
            examIconView.setVisibility(View.INVISIBLE);
        }
    }

    private void hideFontIconVIew() {
        if (contentIcon.getVisibility() != View.INVISIBLE) {
            contentIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void showExamIconView() {
        if (examIconView.getVisibility() != View.VISIBLE) {
            examIconView.setVisibility(View.VISIBLE);
        }
    }

    private void showFontIconVIew() {
        if (contentIcon.getVisibility() != View.VISIBLE) {
            contentIcon.setVisibility(View.VISIBLE);
        }
    }
}
