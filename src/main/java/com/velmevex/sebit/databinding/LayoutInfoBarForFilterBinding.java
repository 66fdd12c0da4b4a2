/*
 * Ties the filter info bar layout to a typed holder that exposes its LinearLayout root and its one
 * TextView. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or pass an already inflated view straight to bind. bind is the only place an
 * instance is built, so a returned binding always holds a non-null text view.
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

public final class LayoutInfoBarForFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterInfoTextView;

  private LayoutInfoBarForFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterInfoTextView) {
    this.rootView = rootView;
    this.filterInfoTextView = filterInfoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoBarForFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoBarForFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root, and the parent only
    // supplies layout params. Attaching is left to the next step, which needs a non-null parent
    // when attachToParent is true; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_info_bar_for_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoBarForFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, which is then reported.
    int id;
    missingId: {
      TextView filterInfoTextView = ViewBindings.findChildViewById(rootView, R.id.filterInfoTextView);
      if (filterInfoTextView == null) {
        id = R.id.filterInfoTextView;
        break missingId;
      }

      return new LayoutInfoBarForFilterBinding((LinearLayout) rootView, filterInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
