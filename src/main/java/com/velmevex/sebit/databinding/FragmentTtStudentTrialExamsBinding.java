/*
 * Holds typed references to the fragment_tt_student_trial_exams layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind. bind finds seven child views by id, in
 * ascending id-name order, and either builds the object or throws naming the first missing id.
 * Unlike layouts whose root is exposed under a second name, every public field here is a distinct
 * lookup, and rootView is reached only through getRoot.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentTtStudentTrialExamsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout layHBS;

    @NonNull
    public final LinearLayout layoutAdvertisement;

    /**
     * This is a separate ConstraintLayout, not the root. findChildViewById searches only below the
     * root, so this id must sit on a descendant.
     */
    @NonNull
    public final ConstraintLayout layoutAllPage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvHead2;

    @NonNull
    public final TextView tvInfo;

    /**
     * The constructor is private, so the only way in is bind, which rejects any null view before
     * calling it.
     */
    private FragmentTtStudentTrialExamsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull LinearLayout layHBS,
            @NonNull LinearLayout layoutAdvertisement, @NonNull ConstraintLayout layoutAllPage,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvHead2, @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.container = container;
        this.layHBS = layHBS;
        this.layoutAdvertisement = layoutAdvertisement;
        this.layoutAllPage = layoutAllPage;
        this.recyclerView = recyclerView;
        this.tvHead2 = tvHead2;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTtStudentTrialExamsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and leaves the root detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTtStudentTrialExamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. parent, if given, only provides LayoutParams, and bind
        // gets the inflated root itself.
        View root = inflater.inflate(R.layout.fragment_tt_student_trial_exams, parent, false);
        if (attachToParent) {
            // This needs a non-null parent. With attachToParent true and parent null, addView
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTtStudentTrialExamsBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // No cast comes before the lookups here. The root is cast to ConstraintLayout only in
            // the return, so a wrong root type shows up as ClassCastException after all seven ids
            // were found.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Each id is set before its search, so on a break id names this view. With layHBS and
            // tvInfo both absent, the error reports layHBS.
            id = R.id.layHBS;
            LinearLayout layHBS = ViewBindings.findChildViewById(rootView, id);
            if (layHBS == null) {
                break missingId;
            }

            id = R.id.layoutAdvertisement;
            LinearLayout layoutAdvertisement = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdvertisement == null) {
                break missingId;
            }

            id = R.id.layoutAllPage;
            ConstraintLayout layoutAllPage = ViewBindings.findChildViewById(rootView, id);
            if (layoutAllPage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvHead2;
            TextView tvHead2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHead2 == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The arguments follow the
            // constructor's parameter order, and swapping layHBS with layoutAdvertisement, or
            // tvHead2 with tvInfo, would still compile.
            return new FragmentTtStudentTrialExamsBinding((ConstraintLayout) rootView, container,
                    layHBS, layoutAdvertisement, layoutAllPage, recyclerView, tvHead2, tvInfo);
        }
        // The break leaves id on the failing lookup. getResourceName renders it as
        // "package:id/name" for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
