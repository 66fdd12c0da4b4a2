/*
 * Binds a RelativeLayout carrying a title TextView and a subtitle TextView and offers them as
 * public fields. The inflate overloads both finish in bind, which looks up subTitleTextView first
 * and titleTextView second and stops at the first gap; the root itself is kept private and
 * returned by getRoot.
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

public final class LayoutActionbarCustomViewWithSubtitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private so that the only way to obtain an instance is bind, which has already null-checked
   * both children.
   */
  private LayoutActionbarCustomViewWithSubtitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarCustomViewWithSubtitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the result is not placed
    // in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarCustomViewWithSubtitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching by hand below keeps root as the inflated
    // layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_actionbar_custom_view_with_subtitle, parent, false);
    // With attachToParent true a null parent makes this addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarCustomViewWithSubtitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // The subtitle is checked first, so if both text views are missing the error reports
      // subTitleTextView.
      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; any other type throws a ClassCastException here.
      return new LayoutActionbarCustomViewWithSubtitleBinding((RelativeLayout) rootView,
          subTitleTextView, titleTextView);
    }
    // id still holds whichever lookup failed, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
