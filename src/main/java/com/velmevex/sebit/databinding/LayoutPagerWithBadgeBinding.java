/*
 * Binds a pager title layout: a ConstraintLayout root with a title TextView and a badge TextView.
 * Inflation produces a detached tree, optionally adds it to a parent, and hands it to bind. bind
 * requires both text views and throws with the first absent id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutPagerWithBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView titleTextView;

  private LayoutPagerWithBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.badge = badge;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies parent's layout params. Because addView is
    // called separately afterwards, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pager_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerWithBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge is checked first, so a layout missing both views reports badge.
      TextView badge = ViewBindings.findChildViewById(rootView, R.id.badge);
      if (badge == null) {
        id = R.id.badge;
        break missingId;
      }
      TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        id = R.id.titleTextView;
        break missingId;
      }
      return new LayoutPagerWithBadgeBinding((ConstraintLayout) rootView, badge, titleTextView);
    }
    // getResourceName converts the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
