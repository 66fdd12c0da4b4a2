/*
 * Binds a MMasterContentObject into a row where only two views depend on the item. The bookmark
 * icon is visible when isSuggested and removed from layout with GONE otherwise. The status icon
 * comes from getStatus.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.view.View;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;

public class CourseMyMissingViewHolder extends BaseCourseContentViewHolder {
    private final VelmevexFontImageView bookmarkIcon;

    public CourseMyMissingViewHolder(View itemView) {
        super(itemView);
        bookmarkIcon = itemView.findViewById(R.id.bookmarkIcon);
    }

    public void updateView(MCourseInfoContentResult.MMasterContentObject content) {
        this.content = content;
        bookmarkIcon.setVisibility(this.content.isSuggested ? View.VISIBLE : View.GONE);
        contentStatusIcon.setFontIcon(this.content.getStatus().getIcon());
    }
}
