/*
 * Binds a MMasterContentObject into a row with a fixed title, in the same way as the
 * critical-questions row. The bookmark and status icon follow the content, the question count gets
 * a spaced x suffix, and showExtracurricularWarning sends the title through
 * Utils.getWholeSpannable.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.view.View;
import android.widget.TextView;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Utils;

public class CourseOSYMQuestionViewHolder extends BaseCourseContentViewHolder {
    private final TextView titleTextView;
    private final TextView questionInfoTextView;
    private final VelmevexFontImageView bookmarkIcon;

    public CourseOSYMQuestionViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.titleTextView);
        questionInfoTextView = itemView.findViewById(R.id.questionInfoTextView);
        // Same id the base constructor already resolved, so this returns the same view, which
        // keeps the base's tint.
        contentStatusIcon = itemView.findViewById(R.id.contentStatusIcon);
        bookmarkIcon = itemView.findViewById(R.id.bookmarkIcon);
    }

    public void updateView(MCourseInfoContentResult.MMasterContentObject content) {
        this.content = content;
        bookmarkIcon.setVisibility(this.content.isSuggested ? View.VISIBLE : View.GONE);
        questionInfoTextView.setText(content.numberOfQuestions + "  x  ");
        contentStatusIcon.setFontIcon(this.content.getStatus().getIcon());
        // Both branches set the title, so a reused row never keeps the styled version from an
        // earlier item.
        if (content.showExtracurricularWarning) {
            titleTextView.setText(Utils.getWholeSpannable("\u00d6SYM Sorular\u0131"));
        } else {
            titleTextView.setText("\u00d6SYM Sorular\u0131");
        }

    }
}
