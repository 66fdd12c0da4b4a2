/*
 * Binds the item_dialog_spinner layout, exposing the two CardViews cvLayout and cvLayoutTop and
 * the TextView tvItemIndex under a ConstraintLayout root. Both inflate overloads end in bind. bind
 * resolves the three ids in that order and either returns a fully populated holder or throws,
 * naming the first id it could not find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ItemDialogSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final CardView cvLayoutTop;

  @NonNull
  public final TextView tvItemIndex;

  private ItemDialogSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvLayout, @NonNull CardView cvLayoutTop, @NonNull TextView tvItemIndex) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.cvLayoutTop = cvLayoutTop;
    this.tvItemIndex = tvItemIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Adding to parent happens separately and only when
    // attachToParent is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.item_dialog_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSpinnerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // id is updated before each lookup, so a break leaves the failing id set. If cvLayoutTop is
    // missing, the message names cvLayoutTop even when tvItemIndex is missing as well.
    missingId: {
      id = R.id.cvLayout;
      CardView cvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvLayout == null) {
        break missingId;
      }

      id = R.id.cvLayoutTop;
      CardView cvLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (cvLayoutTop == null) {
        break missingId;
      }

      id = R.id.tvItemIndex;
      TextView tvItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIndex == null) {
        break missingId;
      }

      // Only reached with all three views found. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemDialogSpinnerBinding((ConstraintLayout) rootView, cvLayout, cvLayoutTop,
          tvItemIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
