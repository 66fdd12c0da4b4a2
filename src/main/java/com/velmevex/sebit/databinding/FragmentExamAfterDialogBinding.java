/*
 * Gives typed, final references to the 26 child views of the fragment_exam_after_dialog layout,
 * whose root is a FrameLayout. Both inflate overloads inflate that layout and pass its root to
 * bind, which can also be used on a view inflated elsewhere. bind checks the ids one by one, in
 * the order the fields are declared. Only when all are present does it call the private
 * constructor, so every public field is non-null afterwards. The first absent id stops the scan
 * and is reported in a NullPointerException.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.R;

public final class FragmentExamAfterDialogBinding implements ViewBinding {
    /**
     * The outermost FrameLayout, returned by getRoot with that type; it is not one of the 26
     * looked-up children.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView circleTotalTextView;

    /**
     * Typed as a custom class from the app's CustomControl package, so the layout must declare
     * this id with that class or a subclass for the binding to succeed.
     */
    @NonNull
    public final CommonExamHeaderView commonExamHeaderView;

    @NonNull
    public final FrameLayout donutBackground;

    /**
     * Declared only as View, so callers get just the base View API for it, as with view1, view2
     * and view3.
     */
    @NonNull
    public final View donutBottomLine;

    @NonNull
    public final TextView donutLessonCompetencePercentage;

    @NonNull
    public final TextView donutProgressPerformance;

    @NonNull
    public final ProgressBar donutProgressbar;

    /**
     * A separate ProgressBar from donutProgressbar above and processBar below; each has its own id
     * and its own lookup.
     */
    @NonNull
    public final ProgressBar donutProgressbarBackground;

    @NonNull
    public final TextView donutTotalTextView;

    @NonNull
    public final LinearLayout layCourseInfo;

    /**
     * The only ConstraintLayout among the children; it is looked up eleventh, after all the donut
     * views and layCourseInfo.
     */
    @NonNull
    public final ConstraintLayout layDonut;

    @NonNull
    public final LinearLayout layReview;

    @NonNull
    public final FrameLayout layScope;

    /**
     * okayButton and showReviewButton both use the custom ButtonWithFontIcon type, so a plain
     * button under either id fails the typed assignment in bind.
     */
    @NonNull
    public final ButtonWithFontIcon okayButton;

    @NonNull
    public final ProgressBar processBar;

    @NonNull
    public final ButtonWithFontIcon showReviewButton;

    @NonNull
    public final LinearLayout subLayCourseInfo;

    @NonNull
    public final TextView txtCompetenceStatus;

    @NonNull
    public final TextView txtCourseName;

    @NonNull
    public final TextView txtCourseSubjectName;

    @NonNull
    public final TextView txtReviewDescription;

    @NonNull
    public final TextView txtScopeDescription;

    @NonNull
    public final TextView txtScopeStatus;

    /**
     * view1, view2 and view3 are looked up last, so a missing view3 is only detected after all 25
     * earlier lookups have succeeded.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    private FragmentExamAfterDialogBinding(@NonNull FrameLayout rootView,
        @NonNull TextView circleTotalTextView, @NonNull CommonExamHeaderView commonExamHeaderView,
        @NonNull FrameLayout donutBackground, @NonNull View donutBottomLine,
        @NonNull TextView donutLessonCompetencePercentage,
        @NonNull TextView donutProgressPerformance, @NonNull ProgressBar donutProgressbar,
        @NonNull ProgressBar donutProgressbarBackground, @NonNull TextView donutTotalTextView,
        @NonNull LinearLayout layCourseInfo, @NonNull ConstraintLayout layDonut,
        @NonNull LinearLayout layReview, @NonNull FrameLayout layScope,
        @NonNull ButtonWithFontIcon okayButton, @NonNull ProgressBar processBar,
        @NonNull ButtonWithFontIcon showReviewButton, @NonNull LinearLayout subLayCourseInfo,
        @NonNull TextView txtCompetenceStatus, @NonNull TextView txtCourseName,
        @NonNull TextView txtCourseSubjectName, @NonNull TextView txtReviewDescription,
        @NonNull TextView txtScopeDescription, @NonNull TextView txtScopeStatus, @NonNull View view1,
        @NonNull View view2, @NonNull View view3) {
        this.rootView = rootView;
        this.circleTotalTextView = circleTotalTextView;
        this.commonExamHeaderView = commonExamHeaderView;
        this.donutBackground = donutBackground;
        this.donutBottomLine = donutBottomLine;
        this.donutLessonCompetencePercentage = donutLessonCompetencePercentage;
        this.donutProgressPerformance = donutProgressPerformance;
        this.donutProgressbar = donutProgressbar;
        this.donutProgressbarBackground = donutProgressbarBackground;
        this.donutTotalTextView = donutTotalTextView;
        this.layCourseInfo = layCourseInfo;
        this.layDonut = layDonut;
        this.layReview = layReview;
        this.layScope = layScope;
        this.okayButton = okayButton;
        this.processBar = processBar;
        this.showReviewButton = showReviewButton;
        this.subLayCourseInfo = subLayCourseInfo;
        this.txtCompetenceStatus = txtCompetenceStatus;
        this.txtCourseName = txtCourseName;
        this.txtCourseSubjectName = txtCourseSubjectName;
        this.txtReviewDescription = txtReviewDescription;
        this.txtScopeDescription = txtScopeDescription;
        this.txtScopeStatus = txtScopeStatus;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same view passed to bind, not a copy, so changes made through it show in the
        // inflated tree.
        return rootView;
    }

    @NonNull
    public static FragmentExamAfterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is passed, so the root is left unattached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExamAfterDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the dialog layout's FrameLayout. With true, inflate
        // would return the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_exam_after_dialog, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExamAfterDialogBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        // A break jumps past the return at the end of this block straight to the throw; the block
        // is otherwise left only by returning.
        missingId: {
            id = R.id.circleTotalTextView;
            // Each result is assigned to a typed local. A view of the wrong class under a correct
            // id therefore fails with ClassCastException rather than with the missing-view
            // message.
            TextView circleTotalTextView = ViewBindings.findChildViewById(rootView, id);
            if (circleTotalTextView == null) {
                break missingId;
            }

            id = R.id.commonExamHeaderView;
            CommonExamHeaderView commonExamHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (commonExamHeaderView == null) {
                break missingId;
            }

            id = R.id.donutBackground;
            FrameLayout donutBackground = ViewBindings.findChildViewById(rootView, id);
            if (donutBackground == null) {
                break missingId;
            }

            id = R.id.donutBottomLine;
            View donutBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (donutBottomLine == null) {
                break missingId;
            }

            id = R.id.donutLessonCompetencePercentage;
            TextView donutLessonCompetencePercentage = ViewBindings.findChildViewById(rootView, id);
            if (donutLessonCompetencePercentage == null) {
                break missingId;
            }

            id = R.id.donutProgressPerformance;
            TextView donutProgressPerformance = ViewBindings.findChildViewById(rootView, id);
            if (donutProgressPerformance == null) {
                break missingId;
            }

            id = R.id.donutProgressbar;
            ProgressBar donutProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (donutProgressbar == null) {
                break missingId;
            }

            id = R.id.donutProgressbarBackground;
            ProgressBar donutProgressbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (donutProgressbarBackground == null) {
                break missingId;
            }

            id = R.id.donutTotalTextView;
            TextView donutTotalTextView = ViewBindings.findChildViewById(rootView, id);
            if (donutTotalTextView == null) {
                break missingId;
            }

            id = R.id.layCourseInfo;
            LinearLayout layCourseInfo = ViewBindings.findChildViewById(rootView, id);
            if (layCourseInfo == null) {
                break missingId;
            }

            id = R.id.layDonut;
            // Checked after layCourseInfo, so if both are missing the message names layCourseInfo,
            // not layDonut.
            ConstraintLayout layDonut = ViewBindings.findChildViewById(rootView, id);
            if (layDonut == null) {
                break missingId;
            }

            id = R.id.layReview;
            LinearLayout layReview = ViewBindings.findChildViewById(rootView, id);
            if (layReview == null) {
                break missingId;
            }

            id = R.id.layScope;
            FrameLayout layScope = ViewBindings.findChildViewById(rootView, id);
            if (layScope == null) {
                break missingId;
            }

            id = R.id.okayButton;
            ButtonWithFontIcon okayButton = ViewBindings.findChildViewById(rootView, id);
            if (okayButton == null) {
                break missingId;
            }

            id = R.id.processBar;
            ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
            if (processBar == null) {
                break missingId;
            }

            id = R.id.showReviewButton;
            ButtonWithFontIcon showReviewButton = ViewBindings.findChildViewById(rootView, id);
            if (showReviewButton == null) {
                break missingId;
            }

            id = R.id.subLayCourseInfo;
            LinearLayout subLayCourseInfo = ViewBindings.findChildViewById(rootView, id);
            if (subLayCourseInfo == null) {
                break missingId;
            }

            id = R.id.txtCompetenceStatus;
            TextView txtCompetenceStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtCompetenceStatus == null) {
                break missingId;
            }

            id = R.id.txtCourseName;
            TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
            if (txtCourseName == null) {
                break missingId;
            }

            id = R.id.txtCourseSubjectName;
            TextView txtCourseSubjectName = ViewBindings.findChildViewById(rootView, id);
            if (txtCourseSubjectName == null) {
                break missingId;
            }

            id = R.id.txtReviewDescription;
            TextView txtReviewDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtReviewDescription == null) {
                break missingId;
            }

            id = R.id.txtScopeDescription;
            TextView txtScopeDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtScopeDescription == null) {
                break missingId;
            }

            id = R.id.txtScopeStatus;
            TextView txtScopeStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtScopeStatus == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Ten of them are TextViews,
            // so swapping two of those would still compile but wire the fields to the wrong views.
            return new FragmentExamAfterDialogBinding((FrameLayout) rootView, circleTotalTextView,
                    commonExamHeaderView, donutBackground, donutBottomLine,
                    donutLessonCompetencePercentage, donutProgressPerformance, donutProgressbar,
                    donutProgressbarBackground, donutTotalTextView, layCourseInfo, layDonut,
                    layReview, layScope, okayButton, processBar, showReviewButton,
                    subLayCourseInfo, txtCompetenceStatus, txtCourseName, txtCourseSubjectName,
                    txtReviewDescription, txtScopeDescription, txtScopeStatus, view1, view2, view3);
        }
        // Resolves the id to its full resource name, e.g. "com.velmevex.sebit:id/layDonut" when the
        // donut container is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning a partial binding means no caller ever sees one of
        // the 26 fields set to null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
