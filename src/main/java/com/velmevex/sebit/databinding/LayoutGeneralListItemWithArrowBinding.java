/*
 * Binds layout_general_list_item_with_arrow: a RelativeLayout root with an imgArrow ImageView and
 * a titleTextView TextView. inflate creates the tree and attaches it to parent only when asked.
 * bind resolves both ids in order and throws a NullPointerException naming whichever is absent
 * first, so a returned binding always has both fields set.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutGeneralListItemWithArrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView titleTextView;

  private LayoutGeneralListItemWithArrowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgArrow, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneralListItemWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is returned detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneralListItemWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root parent's layout parameters without adding
    // it to parent. The addView below attaches it, and fails with a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_general_list_item_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneralListItemWithArrowBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    // With only two lookups, the reported id is imgArrow when both views are absent, since it is
    // checked first.
    missingId: {
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new LayoutGeneralListItemWithArrowBinding((RelativeLayout) rootView, imgArrow,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
