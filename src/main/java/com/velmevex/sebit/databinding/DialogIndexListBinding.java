/*
 * Binds the dialog_index_list layout, a ConstraintLayout root with a single Spinner, through
 * inflate or bind.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogIndexListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner spinnerIndex;

  /**
   * Private; bind supplies the spinner only after finding it.
   */
  private DialogIndexListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner spinnerIndex) {
    this.rootView = rootView;
    this.spinnerIndex = spinnerIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndexListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndexListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout root that bind expects;
    // addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_index_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndexListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, any break means spinnerIndex was not found, so the message always
    // names it.
    missingId: {
      id = R.id.spinnerIndex;
      Spinner spinnerIndex = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIndex == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogIndexListBinding((ConstraintLayout) rootView, spinnerIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
