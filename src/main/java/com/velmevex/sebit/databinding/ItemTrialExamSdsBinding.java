/*
 * Wraps the view tree of R.layout.item_trial_exam_sds and holds non-null references to its
 * thirteen named child views. inflate inflates the layout with the given parent, adds the root
 * only when attachToParent is true, and hands the root to bind. bind checks each id in field order
 * inside one labeled block: a null lookup breaks out to a NullPointerException that names that id,
 * and a full set of lookups reaches the private constructor. Because this binding searches only
 * under its own root, ids such as cardView, cvExamIcon and rfCalendar can also appear in other
 * layouts without clashing.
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

public final class ItemTrialExamSdsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a TextView, not a Button, so only TextView methods are available through this field
     * without a cast.
     */
    @NonNull
    public final TextView btnStartTrialSDS;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cvExamIcon;

    /**
     * The icon here is looked up as R.id.examIcon1, not R.id.examIcon, so code that handles both
     * trial-exam items must use this field name.
     */
    @NonNull
    public final ExamIconView examIcon1;

    @NonNull
    public final LinearLayout linearLayoutDateSDS;

    /**
     * Three LinearLayouts are bound: the date row, linearLayoutSdsPuani and lySubContent; the
     * binding holds references only and changes none of their visibility or content.
     */
    @NonNull
    public final LinearLayout linearLayoutSdsPuani;

    @NonNull
    public final LinearLayout lySubContent;

    @NonNull
    public final VelmevexFontImageView rfCalendar;

    @NonNull
    public final TextView tvDateSDS;

    @NonNull
    public final TextView tvSDSCevaplar;

    @NonNull
    public final TextView tvSDSHead;

    @NonNull
    public final TextView tvSDSPoint;

    /**
     * The last of the five TextViews bound here; tvSDSPoint and tvSDSSinavSonucu are separate
     * views, so each must be set on its own.
     */
    @NonNull
    public final TextView tvSDSSinavSonucu;

    private ItemTrialExamSdsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStartTrialSDS,
            @NonNull CardView cardView, @NonNull CardView cvExamIcon, @NonNull ExamIconView examIcon1,
            @NonNull LinearLayout linearLayoutDateSDS, @NonNull LinearLayout linearLayoutSdsPuani,
            @NonNull LinearLayout lySubContent, @NonNull VelmevexFontImageView rfCalendar,
            @NonNull TextView tvDateSDS, @NonNull TextView tvSDSCevaplar, @NonNull TextView tvSDSHead,
            @NonNull TextView tvSDSPoint, @NonNull TextView tvSDSSinavSonucu) {
        this.rootView = rootView;
        this.btnStartTrialSDS = btnStartTrialSDS;
        this.cardView = cardView;
        this.cvExamIcon = cvExamIcon;
        this.examIcon1 = examIcon1;
        this.linearLayoutDateSDS = linearLayoutDateSDS;
        this.linearLayoutSdsPuani = linearLayoutSdsPuani;
        this.lySubContent = lySubContent;
        this.rfCalendar = rfCalendar;
        this.tvDateSDS = tvDateSDS;
        this.tvSDSCevaplar = tvSDSCevaplar;
        this.tvSDSHead = tvSDSHead;
        this.tvSDSPoint = tvSDSPoint;
        this.tvSDSSinavSonucu = tvSDSSinavSonucu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTrialExamSdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTrialExamSdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so it can generate LayoutParams for the root; attaching is
        // done below, so inflate always returns a binding over the item root.
        View root = inflater.inflate(R.layout.item_trial_exam_sds, parent, false);
        if (attachToParent) {
            // Runs before bind, so a binding returned with attachToParent true wraps a root that
            // already has a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTrialExamSdsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block; id keeps the failed id because it is
        // declared outside the block and set before each search, so with several views missing
        // only the first in field order is named.
        missingId: {
            id = R.id.btnStartTrialSDS;
            TextView btnStartTrialSDS = ViewBindings.findChildViewById(rootView, id);
            if (btnStartTrialSDS == null) {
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

            id = R.id.examIcon1;
            ExamIconView examIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (examIcon1 == null) {
                break missingId;
            }

            id = R.id.linearLayoutDateSDS;
            LinearLayout linearLayoutDateSDS = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutDateSDS == null) {
                break missingId;
            }

            id = R.id.linearLayoutSdsPuani;
            LinearLayout linearLayoutSdsPuani = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSdsPuani == null) {
                break missingId;
            }

            id = R.id.lySubContent;
            LinearLayout lySubContent = ViewBindings.findChildViewById(rootView, id);
            if (lySubContent == null) {
                break missingId;
            }

            id = R.id.rfCalendar;
            VelmevexFontImageView rfCalendar = ViewBindings.findChildViewById(rootView, id);
            if (rfCalendar == null) {
                break missingId;
            }

            id = R.id.tvDateSDS;
            TextView tvDateSDS = ViewBindings.findChildViewById(rootView, id);
            if (tvDateSDS == null) {
                break missingId;
            }

            id = R.id.tvSDSCevaplar;
            TextView tvSDSCevaplar = ViewBindings.findChildViewById(rootView, id);
            if (tvSDSCevaplar == null) {
                break missingId;
            }

            id = R.id.tvSDSHead;
            TextView tvSDSHead = ViewBindings.findChildViewById(rootView, id);
            if (tvSDSHead == null) {
                break missingId;
            }

            id = R.id.tvSDSPoint;
            TextView tvSDSPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvSDSPoint == null) {
                break missingId;
            }

            id = R.id.tvSDSSinavSonucu;
            TextView tvSDSSinavSonucu = ViewBindings.findChildViewById(rootView, id);
            if (tvSDSSinavSonucu == null) {
                break missingId;
            }

            // Reached only after all 13 lookups returned non-null views; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemTrialExamSdsBinding((ConstraintLayout) rootView, btnStartTrialSDS, cardView, cvExamIcon,
                    examIcon1, linearLayoutDateSDS, linearLayoutSdsPuani, lySubContent, rfCalendar, tvDateSDS,
                    tvSDSCevaplar, tvSDSHead, tvSDSPoint, tvSDSSinavSonucu);
        }
        // Turns the failed numeric id into its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning a partly filled binding, so
        // callers never see a binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
