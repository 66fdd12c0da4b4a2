/*
 * Binds a three-text-view list item with a LinearLayout root. An instance comes only from bind,
 * either directly or through the inflate methods. bind checks the three ids in a fixed order and
 * creates the binding only when all of them are found. Otherwise it throws a NullPointerException
 * naming the first id that is absent.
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

public final class LayoutListUserGuidanceCurrentPointItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captionTextView;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final TextView pointTypeTextView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private LayoutListUserGuidanceCurrentPointItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView captionTextView, @NonNull TextView pointTextView,
      @NonNull TextView pointTypeTextView) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.pointTextView = pointTextView;
    this.pointTypeTextView = pointTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListUserGuidanceCurrentPointItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at inflation, and the view is added by hand, so the returned root
   * is the item itself and not parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutListUserGuidanceCurrentPointItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_user_guidance_current_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search only below rootView. A root that is not a ViewGroup fails on
   * captionTextView, and a root that is not a LinearLayout fails at the cast.
   */
  @NonNull
  public static LayoutListUserGuidanceCurrentPointItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.captionTextView;
      TextView captionTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextView == null) {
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

      return new LayoutListUserGuidanceCurrentPointItemBinding((LinearLayout) rootView,
          captionTextView, pointTextView, pointTypeTextView);
    }
    // If captionTextView is present but pointTextView is not, the break at the second lookup
    // leaves id set to pointTextView, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
