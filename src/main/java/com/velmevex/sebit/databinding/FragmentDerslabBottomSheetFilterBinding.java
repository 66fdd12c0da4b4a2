/*
 * Holds typed references to the views of the fragment_derslab_bottom_sheet_filter layout, whose
 * root is a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up ten child ids in a fixed order and builds the object only when every one is found.
 * Otherwise it throws, naming the first id that is absent. The fields are final and set once by
 * the private constructor, so one binding always reflects one inflated tree.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentDerslabBottomSheetFilterBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it typed as LinearLayout; it is the
     * view passed to bind, not one of the looked-up children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBoxAll;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout layoutDatesFilter;

    @NonNull
    public final Spinner spiinnerOne;

    @NonNull
    public final Spinner spiinnerTwo;

    @NonNull
    public final TextView tvApplyFilter;

    @NonNull
    public final TextView tvChoices;

    @NonNull
    public final TextView tvEndDateFilter;

    @NonNull
    public final TextView tvStartDateFilter;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * view was found under the same root.
     */
    private FragmentDerslabBottomSheetFilterBinding(@NonNull LinearLayout rootView,
        @NonNull CheckBox checkBoxAll, @NonNull EditText etSearch, @NonNull ImageView ivSearch,
        @NonNull LinearLayout layoutDatesFilter, @NonNull Spinner spiinnerOne,
        @NonNull Spinner spiinnerTwo, @NonNull TextView tvApplyFilter, @NonNull TextView tvChoices,
        @NonNull TextView tvEndDateFilter, @NonNull TextView tvStartDateFilter) {
        this.rootView = rootView;
        this.checkBoxAll = checkBoxAll;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.layoutDatesFilter = layoutDatesFilter;
        this.spiinnerOne = spiinnerOne;
        this.spiinnerTwo = spiinnerTwo;
        this.tvApplyFilter = tvApplyFilter;
        this.tvChoices = tvChoices;
        this.tvEndDateFilter = tvEndDateFilter;
        this.tvStartDateFilter = tvStartDateFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDerslabBottomSheetFilterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDerslabBottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when a parent is given, because the parent here only supplies
        // layout params. Attachment is done below, so root stays the layout's own view rather than
        // the parent that inflate would return for true.
        View root = inflater.inflate(R.layout.fragment_derslab_bottom_sheet_filter, parent, false);
        // Needs a non-null parent whenever attachToParent is true; with a null parent the addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDerslabBottomSheetFilterBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Each break leaves this labeled block and skips the return, so the code after the block
        // runs only when some view is missing.
        missingId: {
            id = R.id.checkBoxAll;
            // Lookups stop at the first null. For example, if etSearch and tvChoices are both
            // absent, only etSearch is reported and the later views are never searched.
            CheckBox checkBoxAll = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxAll == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.layoutDatesFilter;
            LinearLayout layoutDatesFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutDatesFilter == null) {
                break missingId;
            }

            id = R.id.spiinnerOne;
            Spinner spiinnerOne = ViewBindings.findChildViewById(rootView, id);
            if (spiinnerOne == null) {
                break missingId;
            }

            id = R.id.spiinnerTwo;
            Spinner spiinnerTwo = ViewBindings.findChildViewById(rootView, id);
            if (spiinnerTwo == null) {
                break missingId;
            }

            id = R.id.tvApplyFilter;
            TextView tvApplyFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvApplyFilter == null) {
                break missingId;
            }

            id = R.id.tvChoices;
            TextView tvChoices = ViewBindings.findChildViewById(rootView, id);
            if (tvChoices == null) {
                break missingId;
            }

            id = R.id.tvEndDateFilter;
            TextView tvEndDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDateFilter == null) {
                break missingId;
            }

            id = R.id.tvStartDateFilter;
            TextView tvStartDateFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDateFilter == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here, even after all ten lookups succeeded.
            return new FragmentDerslabBottomSheetFilterBinding((LinearLayout) rootView, checkBoxAll,
                    etSearch, ivSearch, layoutDatesFilter, spiinnerOne, spiinnerTwo, tvApplyFilter,
                    tvChoices, tvEndDateFilter, tvStartDateFilter);
        }
        // Gives the full resource name, e.g. "com.velmevex.sebit:id/spiinnerOne" when the first
        // spinner is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning a partly filled binding means no caller ever sees a field
        // left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
