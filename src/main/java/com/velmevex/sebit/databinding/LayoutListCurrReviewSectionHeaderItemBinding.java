/*
 * Gives typed access to the four required children of layout_list_curr_review_section_header_item
 * under a RelativeLayout root. inflate creates the tree, adds it to a parent only on request, then
 * hands it to bind. bind searches the IDs in order and, once all are found, returns a binding
 * built by the private constructor. Otherwise it throws a NullPointerException naming the first
 * absent ID.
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

import com.velmevex.sebit.CustomControl.SquareRelativeLayout;
import com.velmevex.sebit.R;

public final class LayoutListCurrReviewSectionHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom SquareRelativeLayout, so a layout that puts a plain RelativeLayout under
   * this ID fails in bind with ClassCastException.
   */
  @NonNull
  public final SquareRelativeLayout countLayout;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView titleTextView;

  private LayoutListCurrReviewSectionHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareRelativeLayout countLayout, @NonNull TextView countTextView,
      @NonNull ImageView iconArrow, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.countTextView = countTextView;
    this.iconArrow = iconArrow;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCurrReviewSectionHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCurrReviewSectionHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams even though attaching is left to addView below;
    // the method returns the inflated root, never the parent.
    View root = inflater.inflate(R.layout.layout_list_curr_review_section_header_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCurrReviewSectionHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countLayout;
      SquareRelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root must itself be a RelativeLayout or this cast
      // throws ClassCastException.
      return new LayoutListCurrReviewSectionHeaderItemBinding((RelativeLayout) rootView, countLayout,
          countTextView, iconArrow, titleTextView);
    }
    // id still holds the ID of the lookup that failed; for example, a missing countTextView stops
    // the search before iconArrow and titleTextView are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
