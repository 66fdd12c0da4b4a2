/*
 * Base row holder for course content lists. The constructor looks up the diagonal overlay, the
 * current-content indicator and the status icon once. When the layout has a status icon, it tints
 * that icon from a theme attribute. Subclasses store the item they bind in the public content
 * field, which holds the last bound MMasterContentObject.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.UtilsKotlin;

public class BaseCourseContentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by each subclass's updateView, and null until the first bind.
     */
    public MCourseInfoContentResult.MMasterContentObject content;
    public View diagonalImage;
    public View currentContentIndicator;
    public VelmevexFontImageView contentStatusIcon;

    public BaseCourseContentViewHolder(View itemView) {
        super(itemView);
        diagonalImage = itemView.findViewById(R.id.diagonalImage);
        currentContentIndicator = itemView.findViewById(R.id.currentContentIndicator);
        contentStatusIcon = itemView.findViewById(R.id.contentStatusIcon);
        // findViewById returns null when the layout lacks this id, so the tint is applied only
        // when the view exists.
        if (contentStatusIcon != null) {
            contentStatusIcon.setTintStateList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(contentStatusIcon.getContext(), R.attr.color_primary_variant_2)));
        }
    }
}
