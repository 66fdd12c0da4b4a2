/*
 * Wraps the view tree inflated from R.layout.item_test_create and holds a typed, non-null
 * reference to each of its 18 named child views. Callers either call inflate, which inflates the
 * layout, attaches it to a parent if asked, and then calls bind, or call bind directly on a view
 * that already exists. bind looks up each child by id in a fixed order and builds the instance
 * through the private constructor only if every lookup succeeds. If any lookup fails, it throws
 * instead, so a returned binding never holds a null field.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class ItemTestCreateBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and every public
     * field below was found under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Of the three asked-count views, only the easy one is an EditText; tvAskedHardCount and
     * tvAskedNormalCount are plain TextViews, so only this one has an editable type here.
     */
    @NonNull
    public final EditText etAskedEasyCount;

    @NonNull
    public final LinearLayout layoutDelete;

    @NonNull
    public final LinearLayout layoutOne;

    /**
     * The six rfiv fields form decrease/increase pairs for Easy, Hard and Normal; this class only
     * holds the references and sets no listeners on them.
     */
    @NonNull
    public final VelmevexFontImageView rfivDecreaseEasyCount;

    @NonNull
    public final VelmevexFontImageView rfivDecreaseHardCount;

    @NonNull
    public final VelmevexFontImageView rfivDecreaseNormalCount;

    @NonNull
    public final VelmevexFontImageView rfivIncreaseEasyCount;

    @NonNull
    public final VelmevexFontImageView rfivIncreaseHardCount;

    @NonNull
    public final VelmevexFontImageView rfivIncreaseNormalCount;

    @NonNull
    public final TextView tvAskedEasyCount;

    @NonNull
    public final TextView tvAskedHardCount;

    @NonNull
    public final TextView tvAskedNormalCount;

    @NonNull
    public final TextView tvExamCourseDetails;

    @NonNull
    public final TextView tvExamHeader;

    @NonNull
    public final TextView tvTotalAskedCount;

    @NonNull
    public final TextView tvTotalEasyCount;

    @NonNull
    public final TextView tvTotalHardCount;

    @NonNull
    public final TextView tvTotalNormalCount;

    /**
     * Private, so bind is the only way to create an instance, and bind calls this only after all
     * 18 lookups returned non-null views.
     */
    private ItemTestCreateBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAskedEasyCount,
            @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutOne,
            @NonNull VelmevexFontImageView rfivDecreaseEasyCount, @NonNull VelmevexFontImageView rfivDecreaseHardCount,
            @NonNull VelmevexFontImageView rfivDecreaseNormalCount,
            @NonNull VelmevexFontImageView rfivIncreaseEasyCount, @NonNull VelmevexFontImageView rfivIncreaseHardCount,
            @NonNull VelmevexFontImageView rfivIncreaseNormalCount, @NonNull TextView tvAskedEasyCount,
            @NonNull TextView tvAskedHardCount, @NonNull TextView tvAskedNormalCount,
            @NonNull TextView tvExamCourseDetails, @NonNull TextView tvExamHeader,
            @NonNull TextView tvTotalAskedCount, @NonNull TextView tvTotalEasyCount,
            @NonNull TextView tvTotalHardCount, @NonNull TextView tvTotalNormalCount) {
        this.rootView = rootView;
        this.etAskedEasyCount = etAskedEasyCount;
        this.layoutDelete = layoutDelete;
        this.layoutOne = layoutOne;
        this.rfivDecreaseEasyCount = rfivDecreaseEasyCount;
        this.rfivDecreaseHardCount = rfivDecreaseHardCount;
        this.rfivDecreaseNormalCount = rfivDecreaseNormalCount;
        this.rfivIncreaseEasyCount = rfivIncreaseEasyCount;
        this.rfivIncreaseHardCount = rfivIncreaseHardCount;
        this.rfivIncreaseNormalCount = rfivIncreaseNormalCount;
        this.tvAskedEasyCount = tvAskedEasyCount;
        this.tvAskedHardCount = tvAskedHardCount;
        this.tvAskedNormalCount = tvAskedNormalCount;
        this.tvExamCourseDetails = tvExamCourseDetails;
        this.tvExamHeader = tvExamHeader;
        this.tvTotalAskedCount = tvTotalAskedCount;
        this.tvTotalEasyCount = tvTotalEasyCount;
        this.tvTotalHardCount = tvTotalHardCount;
        this.tvTotalNormalCount = tvTotalNormalCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTestCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the layout_ attributes on the layout's root
        // element are not resolved against any parent; a caller that adds the root to a container
        // itself must supply LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTestCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so it can generate LayoutParams for the root, but attachToParent is
        // always false here; attaching is done below instead, so the root returned is the inflated
        // item itself and not the parent.
        View root = inflater.inflate(R.layout.item_test_create, parent, false);
        if (attachToParent) {
            // When attaching is requested, the root is added to the parent before bind runs, so
            // the binding is built over the attached view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTestCreateBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, for the error message below.
        int id;
        // Each lookup sets id first and breaks out of this block on null, which skips the return
        // and falls through to the throw; lookups run in field order, so when several views are
        // missing only the first is reported, e.g. with both layoutDelete and tvExamHeader absent
        // the message names layoutDelete.
        missingId: {
            id = R.id.etAskedEasyCount;
            EditText etAskedEasyCount = ViewBindings.findChildViewById(rootView, id);
            if (etAskedEasyCount == null) {
                break missingId;
            }

            id = R.id.layoutDelete;
            LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }

            id = R.id.layoutOne;
            LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }

            id = R.id.rfivDecreaseEasyCount;
            VelmevexFontImageView rfivDecreaseEasyCount = ViewBindings.findChildViewById(rootView, id);
            if (rfivDecreaseEasyCount == null) {
                break missingId;
            }

            id = R.id.rfivDecreaseHardCount;
            VelmevexFontImageView rfivDecreaseHardCount = ViewBindings.findChildViewById(rootView, id);
            if (rfivDecreaseHardCount == null) {
                break missingId;
            }

            id = R.id.rfivDecreaseNormalCount;
            VelmevexFontImageView rfivDecreaseNormalCount = ViewBindings.findChildViewById(rootView, id);
            if (rfivDecreaseNormalCount == null) {
                break missingId;
            }

            id = R.id.rfivIncreaseEasyCount;
            VelmevexFontImageView rfivIncreaseEasyCount = ViewBindings.findChildViewById(rootView, id);
            if (rfivIncreaseEasyCount == null) {
                break missingId;
            }

            id = R.id.rfivIncreaseHardCount;
            VelmevexFontImageView rfivIncreaseHardCount = ViewBindings.findChildViewById(rootView, id);
            if (rfivIncreaseHardCount == null) {
                break missingId;
            }

            id = R.id.rfivIncreaseNormalCount;
            VelmevexFontImageView rfivIncreaseNormalCount = ViewBindings.findChildViewById(rootView, id);
            if (rfivIncreaseNormalCount == null) {
                break missingId;
            }

            id = R.id.tvAskedEasyCount;
            TextView tvAskedEasyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAskedEasyCount == null) {
                break missingId;
            }

            id = R.id.tvAskedHardCount;
            TextView tvAskedHardCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAskedHardCount == null) {
                break missingId;
            }

            id = R.id.tvAskedNormalCount;
            TextView tvAskedNormalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAskedNormalCount == null) {
                break missingId;
            }

            id = R.id.tvExamCourseDetails;
            TextView tvExamCourseDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvExamCourseDetails == null) {
                break missingId;
            }

            id = R.id.tvExamHeader;
            TextView tvExamHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvExamHeader == null) {
                break missingId;
            }

            id = R.id.tvTotalAskedCount;
            TextView tvTotalAskedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAskedCount == null) {
                break missingId;
            }

            id = R.id.tvTotalEasyCount;
            TextView tvTotalEasyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalEasyCount == null) {
                break missingId;
            }

            id = R.id.tvTotalHardCount;
            TextView tvTotalHardCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalHardCount == null) {
                break missingId;
            }

            id = R.id.tvTotalNormalCount;
            TextView tvTotalNormalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalNormalCount == null) {
                break missingId;
            }

            // Reached only when all 18 lookups succeeded; the cast throws ClassCastException if
            // the root passed in is not a ConstraintLayout.
            return new ItemTestCreateBinding((ConstraintLayout) rootView, etAskedEasyCount, layoutDelete, layoutOne,
                    rfivDecreaseEasyCount, rfivDecreaseHardCount, rfivDecreaseNormalCount, rfivIncreaseEasyCount,
                    rfivIncreaseHardCount, rfivIncreaseNormalCount, tvAskedEasyCount, tvAskedHardCount,
                    tvAskedNormalCount, tvExamCourseDetails, tvExamHeader, tvTotalAskedCount, tvTotalEasyCount,
                    tvTotalHardCount, tvTotalNormalCount);
        }
        // Converts the numeric id of the failed lookup into its resource name in the
        // package:type/entry form, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps the NonNull contract on bind and on both
        // inflate overloads that call it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
