/*
 * Binds the dialog_parent_hw_filter_layout tree to three typed fields: an active spinner, a course
 * spinner and an apply-filter TextView. The inflate overloads create the tree, optionally add it
 * to a parent, and then delegate to bind. bind resolves each id in turn and throws as soon as one
 * is missing, so a returned binding has every field set.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogParentHwFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner activeSpinner;

  @NonNull
  public final TextView applyFilterButton;

  @NonNull
  public final Spinner courseSpinner;

  private DialogParentHwFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner activeSpinner, @NonNull TextView applyFilterButton,
      @NonNull Spinner courseSpinner) {
    this.rootView = rootView;
    this.activeSpinner = activeSpinner;
    this.applyFilterButton = applyFilterButton;
    this.courseSpinner = courseSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentHwFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentHwFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_parent_hw_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentHwFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out past the return to the throw below,
    // leaving id on the view that was not found. For example, if only courseSpinner is absent, the
    // first two lookups pass and the error names courseSpinner.
    missingId: {
      id = R.id.activeSpinner;
      Spinner activeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activeSpinner == null) {
        break missingId;
      }

      id = R.id.applyFilterButton;
      TextView applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.courseSpinner;
      Spinner courseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (courseSpinner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new DialogParentHwFilterLayoutBinding((LinearLayout) rootView, activeSpinner,
          applyFilterButton, courseSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
