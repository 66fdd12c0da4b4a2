/*
 * Gives typed access to the views of the course detail info list row, so callers do not repeat id
 * lookups. Callers either use inflate, which creates the row from its layout and passes the new
 * tree to bind, or call bind directly on a view already inflated from that layout. bind finds
 * fourteen child views by id and stops at the first one that is absent. Otherwise it builds an
 * instance whose final fields hold each view, next to the root that getRoot returns.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CourseDetailProgressBar;
import com.velmevex.sebit.CustomControl.CourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Every field is final and is set once by the private constructor, so an instance stays tied to
 * the one view tree it was built from.
 */
public final class LayoutListCourseDetailInfoItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentButton;

    @NonNull
    public final VelmevexFontImageView contentIcon;

    @NonNull
    public final TextView contentOrderTextView;

    @NonNull
    public final TextView currentLectureNameTextView;

    @NonNull
    public final ExamIconView examIcon;

    @NonNull
    public final CourseInfoExtendedGraphView graphView;

    @NonNull
    public final LinearLayout laySuggestedNode;

    @NonNull
    public final RelativeLayout midContainer;

    @NonNull
    public final CourseDetailProgressBar progressBar;

    @NonNull
    public final TextView studyAllTextView;

    @NonNull
    public final ImageView studyStrategyCheckBox;

    @NonNull
    public final TextView studyStrategyTextView;

    @NonNull
    public final TextView tvNumberOfCompletedItem;

    @NonNull
    public final TextView tvNumberTotalItem;

    /**
     * Reached only through getRoot; bind casts the view it receives to LinearLayout, so a root of
     * any other class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so the only ways to get an instance are inflate and bind, and those pass in views
     * that were each found and checked for null.
     */
    private LayoutListCourseDetailInfoItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentButton, @NonNull VelmevexFontImageView contentIcon,
            @NonNull TextView contentOrderTextView, @NonNull TextView currentLectureNameTextView,
            @NonNull ExamIconView examIcon, @NonNull CourseInfoExtendedGraphView graphView,
            @NonNull LinearLayout laySuggestedNode, @NonNull RelativeLayout midContainer,
            @NonNull CourseDetailProgressBar progressBar, @NonNull TextView studyAllTextView,
            @NonNull ImageView studyStrategyCheckBox, @NonNull TextView studyStrategyTextView,
            @NonNull TextView tvNumberOfCompletedItem, @NonNull TextView tvNumberTotalItem) {
        this.rootView = rootView;
        this.contentButton = contentButton;
        this.contentIcon = contentIcon;
        this.contentOrderTextView = contentOrderTextView;
        this.currentLectureNameTextView = currentLectureNameTextView;
        this.examIcon = examIcon;
        this.graphView = graphView;
        this.laySuggestedNode = laySuggestedNode;
        this.midContainer = midContainer;
        this.progressBar = progressBar;
        this.studyAllTextView = studyAllTextView;
        this.studyStrategyCheckBox = studyStrategyCheckBox;
        this.studyStrategyTextView = studyStrategyTextView;
        this.tvNumberOfCompletedItem = tvNumberOfCompletedItem;
        this.tvNumberTotalItem = tvNumberTotalItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, so adding it to a container adds the
        // whole row with all its bound children.
        return rootView;
    }

    @NonNull
    public static LayoutListCourseDetailInfoItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root gets no layout params
        // from a container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListCourseDetailInfoItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without attaching it. Attachment is done below, so the root handed to bind is always the
        // layout's own root and never parent.
        View root = inflater.inflate(R.layout.layout_list_course_detail_info_item, parent, false);
        // attachToParent true needs a non-null parent; with null, addView would be called on null
        // and throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a view is missing the exception is thrown after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Views are checked in a fixed order and only the first missing one is reported. For example,
     * if both examIcon and graphView are absent, the message names examIcon.
     */
    @NonNull
    public static LayoutListCourseDetailInfoItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores id before its lookup. When a break leaves this labeled block, id still
        // holds the id that failed, and the code after the block turns it into the error message.
        missingId: {
            id = R.id.contentButton;
            // findChildViewById searches below rootView, not rootView itself. Its generic result
            // is cast to the declared type, so a view with this id but a different class fails
            // with ClassCastException.
            LinearLayout contentButton = ViewBindings.findChildViewById(rootView, id);
            if (contentButton == null) {
                break missingId;
            }

            id = R.id.contentIcon;
            VelmevexFontImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
            if (contentIcon == null) {
                break missingId;
            }

            id = R.id.contentOrderTextView;
            TextView contentOrderTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentOrderTextView == null) {
                break missingId;
            }

            id = R.id.currentLectureNameTextView;
            TextView currentLectureNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentLectureNameTextView == null) {
                break missingId;
            }

            id = R.id.examIcon;
            ExamIconView examIcon = ViewBindings.findChildViewById(rootView, id);
            if (examIcon == null) {
                break missingId;
            }

            id = R.id.graphView;
            CourseInfoExtendedGraphView graphView = ViewBindings.findChildViewById(rootView, id);
            if (graphView == null) {
                break missingId;
            }

            id = R.id.laySuggestedNode;
            LinearLayout laySuggestedNode = ViewBindings.findChildViewById(rootView, id);
            if (laySuggestedNode == null) {
                break missingId;
            }

            id = R.id.midContainer;
            RelativeLayout midContainer = ViewBindings.findChildViewById(rootView, id);
            if (midContainer == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CourseDetailProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.studyAllTextView;
            TextView studyAllTextView = ViewBindings.findChildViewById(rootView, id);
            if (studyAllTextView == null) {
                break missingId;
            }

            id = R.id.studyStrategyCheckBox;
            ImageView studyStrategyCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (studyStrategyCheckBox == null) {
                break missingId;
            }

            id = R.id.studyStrategyTextView;
            TextView studyStrategyTextView = ViewBindings.findChildViewById(rootView, id);
            if (studyStrategyTextView == null) {
                break missingId;
            }

            id = R.id.tvNumberOfCompletedItem;
            TextView tvNumberOfCompletedItem = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfCompletedItem == null) {
                break missingId;
            }

            id = R.id.tvNumberTotalItem;
            TextView tvNumberTotalItem = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberTotalItem == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast requires the layout's
            // root to be a LinearLayout.
            return new LayoutListCourseDetailInfoItemBinding((LinearLayout) rootView, contentButton,
                    contentIcon, contentOrderTextView, currentLectureNameTextView, examIcon,
                    graphView, laySuggestedNode, midContainer, progressBar, studyAllTextView,
                    studyStrategyCheckBox, studyStrategyTextView, tvNumberOfCompletedItem,
                    tvNumberTotalItem);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
