/*
 * Binds one course content element to a recycler row. The three-argument updateView stores the
 * status-icon flag and chooses between the add/remove button and the text block, then hands off to
 * the one-argument updateView. That method sets the title, card background, icon, tag counts,
 * status badge and selection highlight. Rows are recycled, so each bind sets both the shown and
 * the hidden state of every view it touches. The status-icon flag is shared state: the
 * one-argument form reads whatever the last three-argument call stored, or the default set at
 * construction.
 */
package com.velmevex.sebit.CustomControl.ViewHolders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velmevex.sebit.CustomControl.EqulizerImageView;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.Model.Enums.ContentItemType;
import com.velmevex.sebit.Model.Enums.NodeState;
import com.velmevex.sebit.Model.MCourseInfoContentResult;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppPrefManager;
import com.velmevex.sebit.Utils.VelmevexFontHelper;
import com.velmevex.sebit.Utils.UtilsKotlin;

public class OCourseContentAllViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleTextView;
    private final LinearLayout textInfoContainer;

    private final ConstraintLayout layConstraintCard;
    private final SquareLinearLayout squareLinearLayout;

    private final TextView tvVideoTagCount;
    private final TextView tvQuestionTagCount;

    private final ExamIconView examIconView;
    private final VelmevexFontImageView contentIcon;
    private final VelmevexFontImageView lectureStatusIcon;
    private final EqulizerImageView equlizerIcon;

    private final View diagonalImage;
    private final TextView headerTextView;
    private final VelmevexFontImageView velmevexFontImageView;
    private final LinearLayout layVideoTagInfo;
    private final LinearLayout layQuestionTagInfo;
    /**
     * Public, unlike the other views, so code outside the holder can reach it; its visibility is
     * decided only in the three-argument updateView.
     */
    public final VelmevexFontImageView addOrRemoveButton;

    private final View layIconContainer;


    private final Context context;

    /**
     * Evaluated once when the holder is built: true unless the user is a teacher. The
     * three-argument updateView overwrites it on every call.
     */
    private boolean showStatusIcon = !AppPrefManager.isUserTeacher();

    public OCourseContentAllViewHolder(View itemView) {
        super(itemView);

        layIconContainer = itemView.findViewById(R.id.layIconContainer);
        context = itemView.getContext();

        titleTextView = itemView.findViewById(R.id.titleTextView);

        tvVideoTagCount = itemView.findViewById(R.id.tvVideoTagCount);
        tvQuestionTagCount = itemView.findViewById(R.id.tvQuestionTagCount);

        layVideoTagInfo = itemView.findViewById(R.id.layVideoTagInfo);
        layQuestionTagInfo = itemView.findViewById(R.id.layQuestionTagInfo);

        textInfoContainer = itemView.findViewById(R.id.textInfoContainer);

        layConstraintCard = itemView.findViewById(R.id.layConstraintCard);

        contentIcon = itemView.findViewById(R.id.contentIcon);
        examIconView = itemView.findViewById(R.id.examIconView);

        lectureStatusIcon = itemView.findViewById(R.id.lectureStatusIcon);
        squareLinearLayout = itemView.findViewById(R.id.squareLinearLayout);

        diagonalImage = itemView.findViewById(R.id.diagonalImage);

        equlizerIcon = itemView.findViewById(R.id.equlizerImageView);
        headerTextView = itemView.findViewById(R.id.headerTextView);
        velmevexFontImageView = itemView.findViewById(R.id.velmevexFontImageView);

        addOrRemoveButton = itemView.findViewById(R.id.addOrRemoveButton);

    }

    public void updateView(MCourseInfoContentResult.MContentElement info, boolean showRemoveOrAddButton, boolean showStatusIcon) {

        this.showStatusIcon = showStatusIcon;

        // The button and the text block swap places. Both are hidden with INVISIBLE rather than
        // GONE, so the row keeps the space of the hidden one. Completed elements never get the
        // button, even when it is requested.
        if (showRemoveOrAddButton && info.status != NodeState.Completed) {
            addOrRemoveButton.setVisibility(View.VISIBLE);
            textInfoContainer.setVisibility(View.INVISIBLE);
        } else {
            addOrRemoveButton.setVisibility(View.INVISIBLE);
            textInfoContainer.setVisibility(View.VISIBLE);
        }

        // Called after the field is set, so the shared bind below sees this call's status-icon
        // flag.
        updateView(info);
    }

    public void updateView(MCourseInfoContentResult.MContentElement info) {
        titleTextView.setText(info.content.getTitleHtml());
        // info.backgroundDrawable is used as a drawable resource id; any tint applied further down
        // is laid over it.
        layConstraintCard.setBackground(AppCompatResources.getDrawable(context, info.backgroundDrawable));

        {
            diagonalImage.setVisibility(info.hide ? View.VISIBLE : View.INVISIBLE);

        }

        // Exam items show the exam badge and an optional header; every other type shows the font
        // glyph of its ContentItemType. Each branch hides what the other shows, so a recycled row
        // carries nothing over.
        switch (info.contentType) {
            case ExamContent: {
                {
                    showExamIconView();
                    hideFontIconVIew();
                    layIconContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTransparent));
                    // The header and its icon appear only when the exam has a description; a null
                    // description hides both with GONE, collapsing their space.
                    if(info.content.description != null) {
                        headerTextView.setText(info.content.description);
                        headerTextView.setVisibility(View.VISIBLE);
                        velmevexFontImageView.setVisibility(View.VISIBLE);
                    } else {
                        headerTextView.setVisibility(View.GONE);
                        velmevexFontImageView.setVisibility(View.GONE);
                    }
                    examIconView.setExamIcon(info.content.getExamType(), info.content.examShortName);
                }
            }
            break;
            default: {
                {
                    headerTextView.setVisibility(View.GONE);
                    velmevexFontImageView.setVisibility(View.GONE);

                    hideExamIconView();
                    showFontIconVIew();
                    contentIcon.setFontIcon(info.contentType.getIcon());

                    // Only ApproachToQuestion gets a colored icon background. Other types reset it
                    // to transparent, which also clears a color left from an earlier bind.
                    if(info.contentType == ContentItemType.ApproachToQuestion){
                        layIconContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorSorularaYaklasim));
                    }else {
                        layIconContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorTransparent));
                    }
                }
            }
            break;
        }

        {

            int countVideoAndAudio = info.content.tagCount;
            int countQuestion = info.content.getNumberOfQuestions();

            updateTagValues(countVideoAndAudio, countQuestion);

            // With the flag off, no badge or tint is shown. With it on, the suggested test comes
            // first, so an item that is both suggested and completed shows the bookmark badge and
            // the suggested tint.
            if(showStatusIcon){
                if (info.isSuggested) {
                    layConstraintCard.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#669777BE")));
                    squareLinearLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#9777BE")));
                    lectureStatusIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("bookmark"));

                    squareLinearLayout.setVisibility(View.VISIBLE);

                }else if (info.status == NodeState.Completed) {
                    layConstraintCard.setBackgroundTintList(null);
                    squareLinearLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#70B215")));
                    lectureStatusIcon.setFontIcon(VelmevexFontHelper.fontCharNameToUnicode("check"));

                    squareLinearLayout.setVisibility(View.VISIBLE);

                } else {
                    layConstraintCard.setBackgroundTintList(null);
                    squareLinearLayout.setVisibility(View.GONE);
                }
            }else{
                layConstraintCard.setBackgroundTintList(null);
                squareLinearLayout.setVisibility(View.GONE);
            }

            // Runs after the status block, so a selected row's tint replaces any suggested tint
            // set above. Unselected rows keep their status tint and only hide the equalizer icon.
            if(info.isSelected){
                equlizerIcon.setVisibility(View.VISIBLE);
                layConstraintCard.setBackgroundTintList(ColorStateList.valueOf(UtilsKotlin.Companion.getColorFromAttr(itemView.getContext(), R.attr.color_container_bg_variant_3)));
            }else{
                equlizerIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both texts are set even when a count is zero, because the block is hidden then. Example: 3
     * videos and 0 questions give the text "  ×  3" with the video block visible and the question
     * block GONE.
     */
    private void updateTagValues(int countVideoAndAudio, int countQuestion) {

        layVideoTagInfo.setVisibility((countVideoAndAudio == 0) ? View.GONE : View.VISIBLE);
        layQuestionTagInfo.setVisibility((countQuestion == 0) ? View.GONE : View.VISIBLE);
        tvVideoTagCount.setText("  \u00d7  " + countVideoAndAudio);
        tvQuestionTagCount.setText("  \u00d7  " + countQuestion);
    }

    /**
     * The four helpers below change visibility only when it differs from the current state. Both
     * icons are hidden with INVISIBLE, so the icon slot keeps its size in either mode.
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
