/*
 * Binds the root LinearLayout of a two-text list item and its addTextView and nameTextView
 * children. The binding is reached either by inflating through an inflate overload or by handing
 * an existing view to bind. bind succeeds only when both ids are present and otherwise throws.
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

import com.velmevex.sebit.R;

public final class LayoutListStudentStudyPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final TextView nameTextView;

  private LayoutListStudentStudyPlanItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addTextView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.addTextView = addTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListStudentStudyPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListStudentStudyPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand below, so
    // passing true without a parent throws at addView.
    View root = inflater.inflate(R.layout.layout_list_student_study_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListStudentStudyPlanItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when both views are absent the error names addTextView, the
      // first one checked.
      id = R.id.addTextView;
      TextView addTextView = ViewBindings.findChildViewById(rootView, id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new LayoutListStudentStudyPlanItemBinding((LinearLayout) rootView, addTextView,
          nameTextView);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
