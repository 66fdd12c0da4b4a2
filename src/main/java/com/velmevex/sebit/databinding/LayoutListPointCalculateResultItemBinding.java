/*
 * Binds the three text views of the layout_list_point_calculate_result_item layout under a
 * RelativeLayout root. Callers inflate through inflate, which passes the new root to bind, or call
 * bind on an existing root. bind checks placementPointTextView, pointTextView and
 * pointTypeTextView in that order and throws a NullPointerException naming the first one missing.
 * Otherwise it stores all three with the root.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListPointCalculateResultItemBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this root is a RelativeLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView placementPointTextView;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final TextView pointTypeTextView;

  private LayoutListPointCalculateResultItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView placementPointTextView, @NonNull TextView pointTextView,
      @NonNull TextView pointTypeTextView) {
    this.rootView = rootView;
    this.placementPointTextView = placementPointTextView;
    this.pointTextView = pointTextView;
    this.pointTypeTextView = pointTypeTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPointCalculateResultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPointCalculateResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false returns the item root itself and still lets the inflater
    // set its layout params; any attaching is done below.
    View root = inflater.inflate(R.layout.layout_list_point_calculate_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListPointCalculateResultItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // If pointTextView and pointTypeTextView are both absent, only pointTextView is reported,
    // since the lookups stop at the first failure.
    missingId: {
      id = R.id.placementPointTextView;
      TextView placementPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (placementPointTextView == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.pointTypeTextView;
      TextView pointTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeTextView == null) {
        break missingId;
      }

      // Runs only when all three views exist; a root that is not a RelativeLayout fails the cast
      // with ClassCastException.
      return new LayoutListPointCalculateResultItemBinding((RelativeLayout) rootView,
          placementPointTextView, pointTextView, pointTypeTextView);
    }
    // Names the missing view by its resource name rather than its raw integer id, so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
