/*
 * Binds a MMasterContentObject into a summary row with a fixed title. The bookmark follows
 * isSuggested and the status icon follows getStatus. showExtracurricularWarning selects the
 * Utils.getWholeSpannable form of the title.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.view.View;
import android.widget.TextView;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.Utils;

public class CourseSummaryViewHolder extends BaseCourseContentViewHolder {
    private final VelmevexFontImageView bookmarkIcon;
    private final TextView titleTextView;

    public CourseSummaryViewHolder(View itemView) {
        super(itemView);
        // Re-resolving the base's id returns the same view, so the base's tint still applies.
        contentStatusIcon = itemView.findViewById(R.id.contentStatusIcon);
        bookmarkIcon = itemView.findViewById(R.id.bookmarkIcon);
        titleTextView = itemView.findViewById(R.id.titleTextView);
    }

    public void updateView(MCourseInfoContentResult.MMasterContentObject content) {
        this.content = content;
        bookmarkIcon.setVisibility(this.content.isSuggested ? View.VISIBLE : View.GONE);
        contentStatusIcon.setFontIcon(this.content.getStatus().getIcon());
        // Only the flag picks the styling; the text is the same in both branches.
        if (content.showExtracurricularWarning) {
            titleTextView.setText(Utils.getWholeSpannable("\u00d6zet"));
        } else {
            titleTextView.setText("\u00d6zet");
        }
    }
}
