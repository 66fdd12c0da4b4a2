/*
 * Binds a MMasterContentObject into a critical-questions row whose title is a fixed string rather
 * than the content's own title. The bookmark and status icon follow the content, and the question
 * count is shown with a spaced x suffix. When showExtracurricularWarning is set, the same title
 * passes through Utils.getWholeSpannable before display.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.view.View;
import android.widget.TextView;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Utils;

public class CourseCriticalQuestionViewHolder extends BaseCourseContentViewHolder {
    private final TextView titleTextView;
    private final TextView questionInfoTextView;
    private final VelmevexFontImageView bookmarkIcon;

    public CourseCriticalQuestionViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.titleTextView);
        questionInfoTextView = itemView.findViewById(R.id.questionInfoTextView);
        bookmarkIcon = itemView.findViewById(R.id.bookmarkIcon);
    }

    public void updateView(MCourseInfoContentResult.MMasterContentObject content) {
        this.content = content;
        bookmarkIcon.setVisibility(this.content.isSuggested ? View.VISIBLE : View.GONE);
        // The count text is set with no visibility check, so a count of 0 still shows as "0  x  ".
        questionInfoTextView.setText(content.numberOfQuestions + "  x  ");
        contentStatusIcon.setFontIcon(this.content.getStatus().getIcon());
        if (content.showExtracurricularWarning) {
            titleTextView.setText(Utils.getWholeSpannable("Kritik Sorular"));
        } else {
            titleTextView.setText("Kritik Sorular");
        }
    }
}
