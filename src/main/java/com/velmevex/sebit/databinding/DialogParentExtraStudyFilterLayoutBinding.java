/*
 * Wraps the dialog_parent_extra_study_filter_layout view tree so callers reach its active spinner
 * and apply-filter TextView through typed fields. Either inflate overload builds the tree and
 * hands it to bind, which looks up both children by id and throws at the first one that is absent.
 * bind can also be called on a tree inflated elsewhere.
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

public final class DialogParentExtraStudyFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner activeSpinner;

  @NonNull
  public final TextView applyFilterButton;

  private DialogParentExtraStudyFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner activeSpinner, @NonNull TextView applyFilterButton) {
    this.rootView = rootView;
    this.activeSpinner = activeSpinner;
    this.applyFilterButton = applyFilterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentExtraStudyFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and its layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentExtraStudyFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, so the parent only supplies LayoutParams.
    // Attaching is done by addView below, which needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_parent_extra_study_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentExtraStudyFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      return new DialogParentExtraStudyFilterLayoutBinding((LinearLayout) rootView, activeSpinner,
          applyFilterButton);
    }
    // id still holds the lookup that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
