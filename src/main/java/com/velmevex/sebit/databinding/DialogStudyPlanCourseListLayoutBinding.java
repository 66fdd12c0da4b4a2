/*
 * Binds dialog_study_plan_course_list_layout to a LinearLayout root that holds the TextView
 * clearButton and a RecyclerView. inflate produces the view tree and defers to bind. bind either
 * returns a binding with both views or throws, naming the first view that is absent. Callers then
 * set up the RecyclerView and the button through the public fields.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogStudyPlanCourseListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogStudyPlanCourseListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyPlanCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyPlanCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for LayoutParams. Attachment happens, if at all, through the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_study_plan_course_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyPlanCourseListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clearButton;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Reached only when clearButton was found, so a layout lacking both views reports
      // clearButton.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; calling bind on any other view type throws
      // ClassCastException at this cast.
      return new DialogStudyPlanCourseListLayoutBinding((LinearLayout) rootView, clearButton,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
