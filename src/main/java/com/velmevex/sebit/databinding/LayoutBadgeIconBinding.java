/*
 * Binds a badge made of a VelmevexFontImageView, a background ImageView and a title TextView that
 * are inflated directly into a caller's ViewGroup rather than under a root of their own. inflate
 * adds the layout's views to the parent and then calls bind on that parent, so getRoot returns the
 * very parent that was passed in. bind fails with a NullPointerException naming the first of the
 * three ids it cannot find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutBadgeIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VelmevexFontImageView badgeFontIcon;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final TextView titleTextView;

  private LayoutBadgeIconBinding(@NonNull View rootView,
      @NonNull VelmevexFontImageView badgeFontIcon, @NonNull ImageView bgImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.badgeFontIcon = badgeFontIcon;
    this.bgImageView = bgImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here; the explicit check throws with the message "parent" before the
    // inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so they become descendants
    // of parent and the returned view is not kept.
    inflater.inflate(R.layout.layout_badge_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBadgeIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.badgeFontIcon;
      VelmevexFontImageView badgeFontIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeFontIcon == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // No cast is needed because the root is held as a plain View; any view whose descendants
      // include the three ids can be bound.
      return new LayoutBadgeIconBinding(rootView, badgeFontIcon, bgImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
