/*
 * Holds typed references to the fragment_tt_student_trial_exams_graphic layout, whose root must be
 * a ConstraintLayout. The inflate overloads produce the view tree and pass its root to bind. bind
 * finds a button-like TextView, a CardView, a RecyclerView, two Spinners and two more TextViews by
 * id, then builds the object or throws naming the first id it could not find. All fields are final
 * and non-null once constructed.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentTtStudentTrialExamsGraphicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView despite the btn prefix, so the view with this id must be a TextView or a
     * subclass.
     */
    @NonNull
    public final TextView btnTrialExamsReport;

    @NonNull
    public final CardView cvGrafik;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * spinnerCorp and spinnerGroup share a type and sit next to each other in the constructor, so
     * swapping them at the call in bind would compile and bind each field to the other view.
     */
    @NonNull
    public final Spinner spinnerCorp;

    @NonNull
    public final Spinner spinnerGroup;

    @NonNull
    public final TextView tvHead;

    @NonNull
    public final TextView tvOnTheGraphicContent;

    /**
     * The constructor takes three TextViews and two Spinners positionally, so argument order
     * matters more than the compiler can check.
     */
    private FragmentTtStudentTrialExamsGraphicBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnTrialExamsReport, @NonNull CardView cvGrafik,
            @NonNull RecyclerView recyclerView, @NonNull Spinner spinnerCorp,
            @NonNull Spinner spinnerGroup, @NonNull TextView tvHead,
            @NonNull TextView tvOnTheGraphicContent) {
        this.rootView = rootView;
        this.btnTrialExamsReport = btnTrialExamsReport;
        this.cvGrafik = cvGrafik;
        this.recyclerView = recyclerView;
        this.spinnerCorp = spinnerCorp;
        this.spinnerGroup = spinnerGroup;
        this.tvHead = tvHead;
        this.tvOnTheGraphicContent = tvOnTheGraphicContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTtStudentTrialExamsGraphicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach. The caller adds the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTtStudentTrialExamsGraphicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. parent, when given, only supplies the root's LayoutParams,
        // and the manual addView below needs it to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tt_student_trial_exams_graphic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTtStudentTrialExamsGraphicBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // The lookups run in ascending id-name order, and each sets id first. If cvGrafik and
            // tvHead are both absent, the error names cvGrafik.
            id = R.id.btnTrialExamsReport;
            TextView btnTrialExamsReport = ViewBindings.findChildViewById(rootView, id);
            if (btnTrialExamsReport == null) {
                break missingId;
            }

            id = R.id.cvGrafik;
            CardView cvGrafik = ViewBindings.findChildViewById(rootView, id);
            if (cvGrafik == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.spinnerCorp;
            // The search covers every subtree under the root's children. If two Spinners used one
            // id, the match under the earlier child would be returned for it.
            Spinner spinnerCorp = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCorp == null) {
                break missingId;
            }

            id = R.id.spinnerGroup;
            Spinner spinnerGroup = ViewBindings.findChildViewById(rootView, id);
            if (spinnerGroup == null) {
                break missingId;
            }

            id = R.id.tvHead;
            TextView tvHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }

            id = R.id.tvOnTheGraphicContent;
            TextView tvOnTheGraphicContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOnTheGraphicContent == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root is cast to ConstraintLayout
            // here, and that cast throws ClassCastException if the layout's root is another type.
            return new FragmentTtStudentTrialExamsGraphicBinding((ConstraintLayout) rootView,
                    btnTrialExamsReport, cvGrafik, recyclerView, spinnerCorp, spinnerGroup, tvHead,
                    tvOnTheGraphicContent);
        }
        // Reached only through a break, with id still on the failing lookup. The message ends with
        // the "package:id/name" form returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
