/*
 * Binds the target-widget list-item layout to typed fields. inflate builds the tree from
 * R.layout.layout_list_item_target_widget and passes the root to bind. bind looks up five children
 * by ID in a fixed order and passes them, with the RelativeLayout root, to the private
 * constructor. It throws if any child is missing, so every field it sets is non-null.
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

public final class LayoutListItemTargetWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View circleIndicator;

  @NonNull
  public final View midLine;

  @NonNull
  public final View nowPointTagView;

  @NonNull
  public final TextView nowPointTextView;

  @NonNull
  public final TextView targetPointTextView;

  private LayoutListItemTargetWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull View circleIndicator, @NonNull View midLine, @NonNull View nowPointTagView,
      @NonNull TextView nowPointTextView, @NonNull TextView targetPointTextView) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.midLine = midLine;
    this.nowPointTagView = nowPointTagView;
    this.nowPointTextView = nowPointTextView;
    this.targetPointTextView = targetPointTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemTargetWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemTargetWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters but leaves adding
    // to the addView below; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_list_item_target_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemTargetWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view; e.g. if circleIndicator and midLine exist but nowPointTagView does not, the
    // message names nowPointTagView and the last two are never searched.
    missingId: {
      id = R.id.circleIndicator;
      View circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.midLine;
      View midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.nowPointTagView;
      View nowPointTagView = ViewBindings.findChildViewById(rootView, id);
      if (nowPointTagView == null) {
        break missingId;
      }

      id = R.id.nowPointTextView;
      TextView nowPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (nowPointTextView == null) {
        break missingId;
      }

      id = R.id.targetPointTextView;
      TextView targetPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetPointTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all five
      // lookups succeed.
      return new LayoutListItemTargetWidgetBinding((RelativeLayout) rootView, circleIndicator,
          midLine, nowPointTagView, nowPointTextView, targetPointTextView);
    }
    // getResourceName turns the numeric ID into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
