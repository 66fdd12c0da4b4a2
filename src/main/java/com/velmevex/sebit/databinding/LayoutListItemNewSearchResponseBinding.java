/*
 * Binds the search result row of layout_list_item_new_search_response to typed fields: a
 * ConstraintLayout root, three text views, three LinearLayout containers and an ExamIconView.
 * Callers reach the fields through inflate, which inflates the layout and hands its root to bind,
 * or through bind on an existing view. bind checks all seven ids in turn and builds the instance
 * only once every one resolves, so the constructor never receives null.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.R;

public final class LayoutListItemNewSearchResponseBinding implements ViewBinding {
  /**
   * Private and set once; getRoot returns it as ConstraintLayout, the same type the cast in bind
   * assumes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final ExamIconView examIconView;

  @NonNull
  public final LinearLayout layCourseNameContainer;

  @NonNull
  public final LinearLayout laySubjectNameContainer;

  @NonNull
  public final LinearLayout linearImage;

  @NonNull
  public final TextView subjectNameTextView;

  @NonNull
  public final TextView titleTextView;

  private LayoutListItemNewSearchResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseNameTextView, @NonNull ExamIconView examIconView,
      @NonNull LinearLayout layCourseNameContainer, @NonNull LinearLayout laySubjectNameContainer,
      @NonNull LinearLayout linearImage, @NonNull TextView subjectNameTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.courseNameTextView = courseNameTextView;
    this.examIconView = examIconView;
    this.layCourseNameContainer = layCourseNameContainer;
    this.laySubjectNameContainer = laySubjectNameContainer;
    this.linearImage = linearImage;
    this.subjectNameTextView = subjectNameTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemNewSearchResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemNewSearchResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means inflate returns the row root rather than the parent, which
    // is what bind must see, and addView below adds the row at most once.
    View root = inflater.inflate(R.layout.layout_list_item_new_search_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemNewSearchResponseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order here decides which id is reported: with both examIconView and titleTextView
    // missing, courseNameTextView passes, examIconView breaks out first, and the message names
    // examIconView.
    missingId: {
      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.examIconView;
      // The found view is assigned to the declared variable type, so a view with this id but of
      // another class fails with ClassCastException rather than the missing-view error.
      ExamIconView examIconView = ViewBindings.findChildViewById(rootView, id);
      if (examIconView == null) {
        break missingId;
      }

      id = R.id.layCourseNameContainer;
      LinearLayout layCourseNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (layCourseNameContainer == null) {
        break missingId;
      }

      id = R.id.laySubjectNameContainer;
      LinearLayout laySubjectNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (laySubjectNameContainer == null) {
        break missingId;
      }

      id = R.id.linearImage;
      LinearLayout linearImage = ViewBindings.findChildViewById(rootView, id);
      if (linearImage == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutListItemNewSearchResponseBinding((ConstraintLayout) rootView,
          courseNameTextView, examIconView, layCourseNameContainer, laySubjectNameContainer,
          linearImage, subjectNameTextView, titleTextView);
    }
    // Only reached after a break, so id always holds the id that failed, never the last one
    // checked successfully.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
