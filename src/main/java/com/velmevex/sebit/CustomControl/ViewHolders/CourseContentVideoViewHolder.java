/*
 * Binds a MMasterContentObject into a video-style row: bookmark, title, tag and question counts,
 * status icon, and a type icon. The type icon is chosen by the resourceType argument, not by the
 * content. Each bind first resets the type icon's background and padding, so only the 17 branch
 * changes them.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.DimentionManager;
import com.velmevex.sebit.Utils.VelmevexFontHelper;

public class CourseContentVideoViewHolder extends BaseCourseContentViewHolder {
    private final TextView titleTextView;
    private final TextView contentInfoTextView;
    private final TextView questionInfoTextView;
    private final VelmevexFontImageView bookmarkIcon;
    private final VelmevexFontImageView typeIcon;
    /**
     * Five dp converted to pixels once per holder, used as padding only when resourceType is 17.
     */
    private final int dpPixel = DimentionManager.convertDpToPixel(5f);
    private final LinearLayout layContentInfo;
    private final LinearLayout layQuestionInfo;

    public CourseContentVideoViewHolder(View itemView) {
        super(itemView);
        titleTextView = itemView.findViewById(R.id.titleTextView);
        contentInfoTextView = itemView.findViewById(R.id.contentInfoTextView);
        questionInfoTextView = itemView.findViewById(R.id.questionInfoTextView);
        bookmarkIcon = itemView.findViewById(R.id.bookmarkIcon);
        typeIcon = itemView.findViewById(R.id.playIcon);
        layContentInfo = itemView.findViewById(R.id.layContentInfo);
        layQuestionInfo = itemView.findViewById(R.id.layQuestionInfo);
    }

    public void updateView(MCourseInfoContentResult.MMasterContentObject content, int resourceType) {
        this.content = content;
        // Unlike CourseContentAllViewHolder, this row hides the bookmark with GONE, so it gives up
        // its space.
        bookmarkIcon.setVisibility(this.content.isSuggested ? View.VISIBLE : View.GONE);
        titleTextView.setText(this.content.getTitleHtml());
        // Each count's text is always set, and its block shows only for a count above zero. For
        // example, tagCount 2 writes "2  x  " and shows the block, while tagCount 0 hides it.
        contentInfoTextView.setText(this.content.tagCount + "  x  ");
        layContentInfo.setVisibility(this.content.tagCount > 0 ? View.VISIBLE : View.GONE);
        questionInfoTextView.setText(this.content.questionCount + "  x  ");
        layQuestionInfo.setVisibility(this.content.questionCount > 0 ? View.VISIBLE : View.GONE);
        contentStatusIcon.setFontIcon(this.content.getStatus().getIcon());
        // Reset before the switch because the 17 branch adds a background and padding that would
        // otherwise stay on a recycled row.
        typeIcon.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTransparent));
        typeIcon.setPadding(0, 0, 0, 0);
        // Both 11 and any unlisted value get the play-circle icon; only 17 differs.
        switch (resourceType) {
            case 11:
                typeIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("play-circle"));
                break;
            case 17:
                typeIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("rf-sorulara-yaklasim"));
                typeIcon.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorSorularaYaklasim));
                typeIcon.setPadding(dpPixel, dpPixel, dpPixel, dpPixel);
                break;
            default:
                typeIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("play-circle"));
                break;
        }
    }
}
