/*
 * Binds a MMasterContentObject into a teacher's content row that adds an add/remove toggle to the
 * shared base views. updateView picks the exam badge or a font icon by contentType, styles the
 * icon container for one type, sets the title and description, then calls updateAddRemoveButton.
 * updateAddRemoveButton is public and reads the already bound content, so it can be called alone
 * after isAdded changes, but only once updateView has run at least once.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.Model.Enums.ContentItemType;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.UtilsKotlin;

public class CourseContentTeacherViewHolder extends BaseCourseContentViewHolder {
    private final ExamIconView examIcon;
    private final VelmevexFontImageView contentIcon;
    private final TextView examDescTextView;
    private final TextView titleTextView;
    /**
     * Its icon and tint follow content.isAdded and are set by updateAddRemoveButton.
     */
    public VelmevexFontImageView addRemoveButton;
    private final RelativeLayout layIconContainer;

    public CourseContentTeacherViewHolder(View itemView) {
        super(itemView);
        examIcon = itemView.findViewById(R.id.examIcon);
        contentIcon = itemView.findViewById(R.id.contentIcon);
        examDescTextView = itemView.findViewById(R.id.examDescTextView);
        titleTextView = itemView.findViewById(R.id.titleTextView);
        addRemoveButton = itemView.findViewById(R.id.addRemoveButton);
        layIconContainer = itemView.findViewById(R.id.layIconContainer);
    }

    public void updateView(MCourseInfoContentResult.MMasterContentObject content) {
        this.content = content;
        // Exam rows reset the container to transparent because a recycled row may still carry the
        // ApproachToQuestion background.
        if (this.content.contentType == ContentItemType.ExamContent) {
            layIconContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTransparent));
            examIcon.setVisibility(View.VISIBLE);
            contentIcon.setVisibility(View.GONE);
            examDescTextView.setVisibility(View.VISIBLE);
            examIcon.setExamIcon(content.getExamType(), content.examShortName);
        } else {
            contentIcon.setFontIcon(this.content.contentType.getIcon());
            examIcon.setVisibility(View.GONE);
            contentIcon.setVisibility(View.VISIBLE);
            examDescTextView.setVisibility(View.GONE);
            if (this.content.contentType == ContentItemType.ApproachToQuestion) {
                // ApproachToQuestion gets a 4-pixel inset and its own container color. Other types
                // reset padding and color so a reused row doesn't keep them.
                contentIcon.setPadding(4, 4, 4, 4);
                layIconContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorSorularaYaklasim));
            } else {
                contentIcon.setPadding(0, 0, 0, 0);
                layIconContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTransparent));
            }

        }

        // SummaryContent uses a fixed title and leaves the description text unchanged. Because
        // SummaryContent is not ExamContent, the else branch above has already hidden the
        // description.
        if (this.content.contentType == ContentItemType.SummaryContent) {
            titleTextView.setText("\u00d6zet");
        } else {
            titleTextView.setText(content.getTitleHtml());
            examDescTextView.setText(content.description);
        }

        updateAddRemoveButton();
    }

    /**
     * Added items get a red tint and one glyph, and other items get a different glyph with the
     * theme variant color. Both branches set both icon and tint, so toggling back and forth leaves
     * nothing stale.
     */
    public void updateAddRemoveButton() {
        if (this.content.isAdded) {
            addRemoveButton.setTintStateList(ColorStateList.valueOf(Color.RED));
            addRemoveButton.setFontIcon("\uf056");
        } else {
            addRemoveButton.setFontIcon("\uf055");
            addRemoveButton.setTintStateList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(itemView.getContext(), R.attr.color_primary_variant_2)));
        }
    }
}
