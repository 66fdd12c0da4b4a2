/*
 * Gives typed access to the views of a course exam list row, whose root is a RelativeLayout.
 * inflate creates the row from its layout and passes it to bind, which can also be used alone on
 * an existing tree. bind finds eleven views by id in a fixed order, fails on the first one
 * missing, and otherwise stores all of them in final fields alongside the root.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListCourseExamItemBinding implements ViewBinding {
    @NonNull
    public final VelmevexFontImageView bookmarkIcon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final VelmevexFontImageView contentStatusIcon;

    /**
     * Bound as a plain View, so only View methods are available on it without a cast;
     * diagonalImage below is bound the same way.
     */
    @NonNull
    public final View currentContentIndicator;

    @NonNull
    public final View diagonalImage;

    @NonNull
    public final TextView examDescTextView;

    @NonNull
    public final ExamIconView examIcon;

    @NonNull
    public final LinearLayout layQuestionInfo;

    @NonNull
    public final RelativeLayout layStatus;

    @NonNull
    public final TextView questionInfoTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Exposed only through getRoot; it has the RelativeLayout type because bind casts the view it
     * receives to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only bind calls this, after checking each argument for null, so every public field can be
     * used without a null check.
     */
    private LayoutListCourseExamItemBinding(@NonNull RelativeLayout rootView,
            @NonNull VelmevexFontImageView bookmarkIcon, @NonNull RelativeLayout container,
            @NonNull VelmevexFontImageView contentStatusIcon, @NonNull View currentContentIndicator,
            @NonNull View diagonalImage, @NonNull TextView examDescTextView,
            @NonNull ExamIconView examIcon, @NonNull LinearLayout layQuestionInfo,
            @NonNull RelativeLayout layStatus, @NonNull TextView questionInfoTextView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.bookmarkIcon = bookmarkIcon;
        this.container = container;
        this.contentStatusIcon = contentStatusIcon;
        this.currentContentIndicator = currentContentIndicator;
        this.diagonalImage = diagonalImage;
        this.examDescTextView = examDescTextView;
        this.examIcon = examIcon;
        this.layQuestionInfo = layQuestionInfo;
        this.layStatus = layStatus;
        this.questionInfoTextView = questionInfoTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view bind was given, so this is the node to add to a container or hand to a
        // list adapter.
        return rootView;
    }

    @NonNull
    public static LayoutListCourseExamItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params come from no container; the caller must set
        // them or add the root to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListCourseExamItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the layout root and not parent; attaching
        // is left to the explicit addView below.
        View root = inflater.inflate(R.layout.layout_list_course_exam_item, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each view in declaration order, so the first missing id is the one reported even if
     * later ids are also absent.
     */
    @NonNull
    public static LayoutListCourseExamItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup first stores its id in id, so a break out of this labeled block leaves the
        // failing id for the message built after the block.
        missingId: {
            id = R.id.bookmarkIcon;
            // The lookup covers descendants of rootView, not rootView itself; a view with this id
            // but another class fails the implicit cast with ClassCastException.
            VelmevexFontImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkIcon == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.contentStatusIcon;
            VelmevexFontImageView contentStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (contentStatusIcon == null) {
                break missingId;
            }

            id = R.id.currentContentIndicator;
            View currentContentIndicator = ViewBindings.findChildViewById(rootView, id);
            if (currentContentIndicator == null) {
                break missingId;
            }

            id = R.id.diagonalImage;
            View diagonalImage = ViewBindings.findChildViewById(rootView, id);
            if (diagonalImage == null) {
                break missingId;
            }

            id = R.id.examDescTextView;
            TextView examDescTextView = ViewBindings.findChildViewById(rootView, id);
            if (examDescTextView == null) {
                break missingId;
            }

            id = R.id.examIcon;
            ExamIconView examIcon = ViewBindings.findChildViewById(rootView, id);
            if (examIcon == null) {
                break missingId;
            }

            id = R.id.layQuestionInfo;
            LinearLayout layQuestionInfo = ViewBindings.findChildViewById(rootView, id);
            if (layQuestionInfo == null) {
                break missingId;
            }

            id = R.id.layStatus;
            RelativeLayout layStatus = ViewBindings.findChildViewById(rootView, id);
            if (layStatus == null) {
                break missingId;
            }

            id = R.id.questionInfoTextView;
            TextView questionInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (questionInfoTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only if all eleven lookups returned non-null; the cast fails if the layout's
            // root is not a RelativeLayout.
            return new LayoutListCourseExamItemBinding((RelativeLayout) rootView, bookmarkIcon,
                    container, contentStatusIcon, currentContentIndicator, diagonalImage,
                    examDescTextView, examIcon, layQuestionInfo, layStatus, questionInfoTextView,
                    titleTextView);
        }
        // Converts the failing numeric id into its resource name, so the exception names the
        // missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
