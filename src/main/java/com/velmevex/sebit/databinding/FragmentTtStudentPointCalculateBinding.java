/*
 * Holds typed references to the views of the fragment_tt_student_point_calculate layout, whose
 * root must be a RelativeLayout. Both inflate overloads end in bind. bind looks up six child views
 * by id in a fixed order. It either builds the object from all of them or throws, naming the first
 * id it could not find. Every field is final and is set once in the private constructor, so an
 * instance exists only when every view was present.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentTtStudentPointCalculateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView. bind casts the root itself rather than searching for a
     * child, so this field and getRoot return one view.
     */
    @NonNull
    public final RelativeLayout activityContainer;

    @NonNull
    public final TextView calculateButton;

    @NonNull
    public final LinearLayout layBottomBar;

    @NonNull
    public final EditText obpEditText;

    @NonNull
    public final TextView obpTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView resetButton;

    /**
     * The constructor is private, so instances come only from bind, which has already checked each
     * argument for null.
     */
    private FragmentTtStudentPointCalculateBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityContainer, @NonNull TextView calculateButton,
            @NonNull LinearLayout layBottomBar, @NonNull EditText obpEditText, @NonNull TextView obpTextView,
            @NonNull RecyclerView recyclerView, @NonNull TextView resetButton) {
        this.rootView = rootView;
        this.activityContainer = activityContainer;
        this.calculateButton = calculateButton;
        this.layBottomBar = layBottomBar;
        this.obpEditText = obpEditText;
        this.obpTextView = obpTextView;
        this.recyclerView = recyclerView;
        this.resetButton = resetButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTtStudentPointCalculateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root stays detached and has no parent to build its
        // LayoutParams from. The caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTtStudentPointCalculateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and parent only supplies the LayoutParams for
        // the root. Attaching by hand means bind receives the inflated root rather than the
        // parent, which inflate returns when it attaches. parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_tt_student_point_calculate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTtStudentPointCalculateBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The cast throws ClassCastException if the layout's root is not a RelativeLayout,
            // before any id is looked up.
            RelativeLayout activityContainer = (RelativeLayout) rootView;

            // The lookups run in ascending id-name order, matching the fields and constructor
            // parameters. If layBottomBar and recyclerView are both absent, only layBottomBar is
            // reported.
            id = R.id.calculateButton;
            TextView calculateButton = ViewBindings.findChildViewById(rootView, id);
            if (calculateButton == null) {
                break missingId;
            }

            id = R.id.layBottomBar;
            LinearLayout layBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (layBottomBar == null) {
                break missingId;
            }

            id = R.id.obpEditText;
            EditText obpEditText = ViewBindings.findChildViewById(rootView, id);
            if (obpEditText == null) {
                break missingId;
            }

            id = R.id.obpTextView;
            TextView obpTextView = ViewBindings.findChildViewById(rootView, id);
            if (obpTextView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.resetButton;
            TextView resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view. rootView is passed twice, once as
            // the root and once as activityContainer.
            return new FragmentTtStudentPointCalculateBinding((RelativeLayout) rootView, activityContainer,
                    calculateButton, layBottomBar, obpEditText, obpTextView, recyclerView, resetButton);
        }
        // Reached only through a break, with id still holding the failing lookup's resource id.
        // getResourceName turns that id into a "package:id/name" string, such as one ending in
        // ":id/obpEditText", so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
