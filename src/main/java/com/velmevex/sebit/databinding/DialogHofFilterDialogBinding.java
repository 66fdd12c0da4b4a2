/*
 * Binds the dialog_hof_filter_dialog layout, a RelativeLayout root holding two Spinners, and
 * exposes them as final fields. inflate routes through bind, which finds both spinners by id or
 * throws naming the missing one.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogHofFilterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner orderTypeSpinner;

  @NonNull
  public final Spinner rangeTypeSpinner;

  /**
   * Reached only from bind, once both spinners are found.
   */
  private DialogHofFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner orderTypeSpinner, @NonNull Spinner rangeTypeSpinner) {
    this.rootView = rootView;
    this.orderTypeSpinner = orderTypeSpinner;
    this.rangeTypeSpinner = rangeTypeSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHofFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHofFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; addView below
    // attaches it when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_hof_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHofFilterDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // orderTypeSpinner is checked first, so if both spinners are missing, only orderTypeSpinner is
    // named.
    missingId: {
      id = R.id.orderTypeSpinner;
      Spinner orderTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSpinner == null) {
        break missingId;
      }

      id = R.id.rangeTypeSpinner;
      Spinner rangeTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rangeTypeSpinner == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, else it throws ClassCastException.
      return new DialogHofFilterDialogBinding((RelativeLayout) rootView, orderTypeSpinner,
          rangeTypeSpinner);
    }
    // Example: if orderTypeSpinner is found but rangeTypeSpinner is not, id is
    // R.id.rangeTypeSpinner and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
