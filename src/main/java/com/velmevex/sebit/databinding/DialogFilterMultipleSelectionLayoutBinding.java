/*
 * Binds the multiple-selection filter dialog layout, rooted at a RelativeLayout, to a search
 * EditText, a RecyclerView, a LinearLayout named layBottomActions and apply and cancel TextViews.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind resolves
 * the five children by id and builds the instance through the private constructor, or throws
 * naming the first missing child. getRoot returns that same RelativeLayout.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogFilterMultipleSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout layBottomActions;

  /**
   * Stored as found; this class sets no adapter or layout manager, and a RecyclerView shows no
   * items until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as EditText, not a SearchView widget, so callers observe the query through EditText text
   * APIs.
   */
  @NonNull
  public final EditText searchView;

  private DialogFilterMultipleSelectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyButton, @NonNull TextView cancelButton,
      @NonNull LinearLayout layBottomActions, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.layBottomActions = layBottomActions;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterMultipleSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterMultipleSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false while inflating so the root picks up the parent's layout params
    // without being attached twice; when attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_filter_multiple_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterMultipleSelectionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups follow field order, from applyButton to searchView; each sets id first, so if both
    // buttons are missing the message names applyButton.
    missingId: {
      id = R.id.applyButton;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.layBottomActions;
      LinearLayout layBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (layBottomActions == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only after all five children are found; the cast assumes the layout's root element
      // is a RelativeLayout.
      return new DialogFilterMultipleSelectionLayoutBinding((RelativeLayout) rootView, applyButton,
          cancelButton, layBottomActions, recyclerView, searchView);
    }
    // Example: if only recyclerView is absent, the first three checks pass, id is
    // R.id.recyclerView here, and the message ends with its resource name in
    // package:id/recyclerView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
