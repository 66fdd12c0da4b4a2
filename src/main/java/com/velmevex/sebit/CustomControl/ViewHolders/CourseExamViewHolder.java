/*
 * Binds a MMasterContentObject into an exam row. It sets bookmark visibility from isSuggested, the
 * HTML title, the description, the question count with a spaced x suffix, and the status icon from
 * getStatus. It also builds an exam badge from the exam type and short name. Each call overwrites
 * all of these views, so a recycled row keeps none of them from its earlier item.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.view.View;
import android.widget.TextView;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;

public class CourseExamViewHolder extends BaseCourseContentViewHolder {
    private final ExamIconView examIcon;
    private final TextView titleTextView;
    private final TextView examDescTextView;
    private final TextView questionInfoTextView;
    private final VelmevexFontImageView bookmarkIcon;

    public CourseExamViewHolder(View itemView) {
        super(itemView);
        examIcon = itemView.findViewById(R.id.examIcon);
        titleTextView = itemView.findViewById(R.id.titleTextView);
        examDescTextView = itemView.findViewById(R.id.examDescTextView);
        questionInfoTextView = itemView.findViewById(R.id.questionInfoTextView);
        bookmarkIcon = itemView.findViewById(R.id.bookmarkIcon);
    }

    public void updateView(MCourseInfoContentResult.MMasterContentObject content) {
        this.content = content;
        bookmarkIcon.setVisibility(this.content.isSuggested ? View.VISIBLE : View.GONE);
        titleTextView.setText(this.content.getTitleHtml());
        examDescTextView.setText(this.content.description);
        // Reads numberOfQuestions, while the video row reads questionCount.
        questionInfoTextView.setText(this.content.numberOfQuestions + "  x  ");
        contentStatusIcon.setFontIcon(this.content.getStatus().getIcon());
        examIcon.setExamIcon(this.content.getExamType(), this.content.examShortName);
    }
}
