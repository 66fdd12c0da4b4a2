/*
 * Gives typed access to a course info list row with a LinearLayout root. The row holds four
 * directly bound views and one included sub-layout, which is exposed as its own nested binding.
 * inflate creates the row and calls bind, and bind fails on the first missing id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListCourseInfoItemBinding implements ViewBinding {
    @NonNull
    public final TextView currentLectureNameTextView;

    @NonNull
    public final CourseInfoExtendedGraphView graphView;

    @NonNull
    public final VelmevexFontImageView imgArrow;

    @NonNull
    public final LinearLayout layCurrentSubject;

    /**
     * Holds a nested binding rather than a view; the included layout's root is reached through
     * layStudyBooks.getRoot().
     */
    @NonNull
    public final LayoutCourseStudyPdfBooksBinding layStudyBooks;

    @NonNull
    private final LinearLayout rootView;

    private LayoutListCourseInfoItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView currentLectureNameTextView,
            @NonNull CourseInfoExtendedGraphView graphView, @NonNull VelmevexFontImageView imgArrow,
            @NonNull LinearLayout layCurrentSubject,
            @NonNull LayoutCourseStudyPdfBooksBinding layStudyBooks) {
        this.rootView = rootView;
        this.currentLectureNameTextView = currentLectureNameTextView;
        this.graphView = graphView;
        this.imgArrow = imgArrow;
        this.layCurrentSubject = layCurrentSubject;
        this.layStudyBooks = layStudyBooks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListCourseInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListCourseInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the layout's own root; addView below
        // attaches it when asked to.
        View root = inflater.inflate(R.layout.layout_list_course_info_item, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListCourseInfoItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.currentLectureNameTextView;
            TextView currentLectureNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (currentLectureNameTextView == null) {
                break missingId;
            }

            id = R.id.graphView;
            CourseInfoExtendedGraphView graphView = ViewBindings.findChildViewById(rootView, id);
            if (graphView == null) {
                break missingId;
            }

            id = R.id.imgArrow;
            VelmevexFontImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.layCurrentSubject;
            LinearLayout layCurrentSubject = ViewBindings.findChildViewById(rootView, id);
            if (layCurrentSubject == null) {
                break missingId;
            }

            id = R.id.layStudyBooks;
            // The include is first found as a plain View so a missing include can be reported by
            // its id, like any other view.
            View layStudyBooks = ViewBindings.findChildViewById(rootView, id);
            if (layStudyBooks == null) {
                break missingId;
            }
            // Wraps the found include in its own binding type, so its inner views are reached
            // through this object and not as fields of this class.
            LayoutCourseStudyPdfBooksBinding binding_layStudyBooks = LayoutCourseStudyPdfBooksBinding.bind(layStudyBooks);

            // Runs only after all five lookups and the nested bind succeeded; the cast needs the
            // layout's root to be a LinearLayout.
            return new LayoutListCourseInfoItemBinding((LinearLayout) rootView,
                    currentLectureNameTextView, graphView, imgArrow, layCurrentSubject,
                    binding_layStudyBooks);
        }
        // id still holds the lookup that failed, because each step sets it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
