/*
 * Binds a RelativeLayout action bar view that holds a logo ImageView and a subtitle TextView. Both
 * inflate methods end in bind, which checks the two children in order and builds the object only
 * if both exist; getRoot returns the root given to bind.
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

public final class LayoutActionbarCustomViewTtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * Reachable only from bind, so both child fields are known to be non-null.
   */
  private LayoutActionbarCustomViewTtBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgLogo, @NonNull TextView subTitleTextView) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarCustomViewTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarCustomViewTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; attaching happens in the next step, and
    // with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_actionbar_custom_view_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarCustomViewTtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type fails here with a
      // ClassCastException.
      return new LayoutActionbarCustomViewTtBinding((RelativeLayout) rootView, imgLogo,
          subTitleTextView);
    }
    // id is the first of imgLogo and subTitleTextView that was not found, so a missing logo is
    // reported even when the subtitle is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
