/*
 * Wraps layout_list_curr_review_item: a RelativeLayout root holding a count TextView, a
 * VelmevexFontImageView icon, a LinearLayout and a title TextView, all required. The one-argument
 * inflate delegates to the three-argument one, which inflates the tree and passes the root to
 * bind. bind resolves the four children by ID in declaration order and returns a binding only if
 * every one exists. A missing child ends the lookup with a NullPointerException carrying that
 * child's resource name.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListCurrReviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final VelmevexFontImageView iconImage;

  @NonNull
  public final LinearLayout layExtra;

  @NonNull
  public final TextView titleTextView;

  private LayoutListCurrReviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countTextView, @NonNull VelmevexFontImageView iconImage,
      @NonNull LinearLayout layExtra, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.iconImage = iconImage;
    this.layExtra = layExtra;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCurrReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no LayoutParams generated from
    // its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCurrReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false shapes the root's LayoutParams but defers attaching to
    // addView, so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_list_curr_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCurrReviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      // A view with this ID that isn't a VelmevexFontImageView fails the generic cast here with
      // ClassCastException rather than counting as missing.
      VelmevexFontImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layExtra;
      LinearLayout layExtra = ViewBindings.findChildViewById(rootView, id);
      if (layExtra == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; the root itself must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new LayoutListCurrReviewItemBinding((RelativeLayout) rootView, countTextView,
          iconImage, layExtra, titleTextView);
    }
    // id holds the ID whose lookup just failed; earlier ones were found and later ones were never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
