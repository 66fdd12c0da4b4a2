/*
 * Binds a RelativeLayout that holds a logo ImageView and a title TextView and exposes both as
 * fields. The one-argument inflate leaves the result detached, the three-argument one can add it
 * to a parent, and both hand the inflated root to bind, which fails fast on the first child it
 * cannot find.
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

public final class LayoutActionbarCustomViewWithLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView titleTextView;

  private LayoutActionbarCustomViewWithLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLogo, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarCustomViewWithLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarCustomViewWithLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_actionbar_custom_view_with_logo, parent, false);
    if (attachToParent) {
      // Runs only on request; parent must then be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarCustomViewWithLogoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // imgLogo is checked before titleTextView, so if both are absent the error names imgLogo.
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException once both
      // lookups have passed.
      return new LayoutActionbarCustomViewWithLogoBinding((RelativeLayout) rootView, imgLogo,
          titleTextView);
    }
    // Reached only through a break, never after a successful return; getResourceName turns the
    // failing id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
