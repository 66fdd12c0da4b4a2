/*
 * Wraps the view tree of R.layout.item_trial_exam_hbs and holds non-null references to its ten
 * named child views. inflate inflates the layout with the given parent, adds the root to that
 * parent only when attachToParent is true, and passes the root to bind. bind looks up each child
 * by id in field order and stops at the first one it cannot find, reporting that id's resource
 * name in a NullPointerException. The private constructor runs only after all ten lookups succeed,
 * so each public field is set exactly once and is never null.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class ItemTrialExamHbsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a TextView, not a Button, so only TextView methods are available through this field
     * without a cast.
     */
    @NonNull
    public final TextView btnStartTrialHBS;

    /**
     * This layout has two CardViews, cardView and cvExamIcon; the ExamIconView examIcon is a
     * separate field and is looked up on its own.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cvExamIcon;

    @NonNull
    public final ExamIconView examIcon;

    /**
     * The date row, rfCalendar and tvDateHBS are separate fields, so each can be changed without
     * searching the tree again.
     */
    @NonNull
    public final LinearLayout linearLayoutHBSDate;

    @NonNull
    public final VelmevexFontImageView rfCalendar;

    @NonNull
    public final TextView tvDateHBS;

    @NonNull
    public final TextView tvHBSCevaplar;

    @NonNull
    public final TextView tvHBSHead;

    @NonNull
    public final TextView tvHBSPuani;

    private ItemTrialExamHbsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStartTrialHBS,
            @NonNull CardView cardView, @NonNull CardView cvExamIcon, @NonNull ExamIconView examIcon,
            @NonNull LinearLayout linearLayoutHBSDate, @NonNull VelmevexFontImageView rfCalendar,
            @NonNull TextView tvDateHBS, @NonNull TextView tvHBSCevaplar, @NonNull TextView tvHBSHead,
            @NonNull TextView tvHBSPuani) {
        this.rootView = rootView;
        this.btnStartTrialHBS = btnStartTrialHBS;
        this.cardView = cardView;
        this.cvExamIcon = cvExamIcon;
        this.examIcon = examIcon;
        this.linearLayoutHBSDate = linearLayoutHBSDate;
        this.rfCalendar = rfCalendar;
        this.tvDateHBS = tvDateHBS;
        this.tvHBSCevaplar = tvHBSCevaplar;
        this.tvHBSHead = tvHBSHead;
        this.tvHBSPuani = tvHBSPuani;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrialExamHbsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrialExamHbsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root LayoutParams from that
        // parent, while keeping the inflated item, not the parent, as the view passed to bind.
        View root = inflater.inflate(R.layout.item_trial_exam_hbs, parent, false);
        if (attachToParent) {
            // The root is added to the parent only when the caller asks for it, and this happens
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrialExamHbsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching, so after any break id still holds the failed
        // view's id; the first missing view in field order is the one reported, e.g.
        // btnStartTrialHBS before cardView.
        missingId: {
            id = R.id.btnStartTrialHBS;
            TextView btnStartTrialHBS = ViewBindings.findChildViewById(rootView, id);
            if (btnStartTrialHBS == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cvExamIcon;
            CardView cvExamIcon = ViewBindings.findChildViewById(rootView, id);
            if (cvExamIcon == null) {
                break missingId;
            }

            id = R.id.examIcon;
            ExamIconView examIcon = ViewBindings.findChildViewById(rootView, id);
            if (examIcon == null) {
                break missingId;
            }

            id = R.id.linearLayoutHBSDate;
            LinearLayout linearLayoutHBSDate = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutHBSDate == null) {
                break missingId;
            }

            id = R.id.rfCalendar;
            VelmevexFontImageView rfCalendar = ViewBindings.findChildViewById(rootView, id);
            if (rfCalendar == null) {
                break missingId;
            }

            id = R.id.tvDateHBS;
            TextView tvDateHBS = ViewBindings.findChildViewById(rootView, id);
            if (tvDateHBS == null) {
                break missingId;
            }

            id = R.id.tvHBSCevaplar;
            TextView tvHBSCevaplar = ViewBindings.findChildViewById(rootView, id);
            if (tvHBSCevaplar == null) {
                break missingId;
            }

            id = R.id.tvHBSHead;
            TextView tvHBSHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHBSHead == null) {
                break missingId;
            }

            id = R.id.tvHBSPuani;
            TextView tvHBSPuani = ViewBindings.findChildViewById(rootView, id);
            if (tvHBSPuani == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the root must be a ConstraintLayout
            // or this cast throws ClassCastException.
            return new ItemTrialExamHbsBinding((ConstraintLayout) rootView, btnStartTrialHBS, cardView, cvExamIcon,
                    examIcon, linearLayoutHBSDate, rfCalendar, tvDateHBS, tvHBSCevaplar, tvHBSHead, tvHBSPuani);
        }
        // getResourceName turns the failed numeric id into a readable name, and the message is
        // built by appending that name to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
