/*
 * Wraps an inflated avatar-change view tree and holds direct references to seven of its child
 * views, so callers can reach them without repeated lookups. A caller either inflates the layout
 * through inflate, which then calls bind, or passes an already inflated root to bind. bind looks
 * up each child by id in a fixed order. It either builds the binding or throws, naming the first
 * id it could not find. Every field is final, so an instance never changes after construction.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutChangeAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VelmevexFontImageView icon1;

  @NonNull
  public final VelmevexFontImageView icon2;

  @NonNull
  public final VelmevexFontImageView icon3;

  @NonNull
  public final LinearLayout linearChoiceCamera;

  @NonNull
  public final LinearLayout linearChoiceGallery;

  @NonNull
  public final LinearLayout linearRemove;

  @NonNull
  public final View point;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private LayoutChangeAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelmevexFontImageView icon1, @NonNull VelmevexFontImageView icon2,
      @NonNull VelmevexFontImageView icon3, @NonNull LinearLayout linearChoiceCamera,
      @NonNull LinearLayout linearChoiceGallery, @NonNull LinearLayout linearRemove,
      @NonNull View point) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.linearChoiceCamera = linearChoiceCamera;
    this.linearChoiceGallery = linearChoiceGallery;
    this.linearRemove = linearRemove;
    this.point = point;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when the caller asks for
    // attachment. Here parent only supplies layout params, and the addView below does the
    // attaching. attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single failure exit: each lookup stores its id in id before
    // searching the views under rootView, so a break leaves id naming the missing view. If icon3
    // is missing, for example, id ends as R.id.icon3, and the LinearLayout and point lookups never
    // run.
    missingId: {
      id = R.id.icon1;
      VelmevexFontImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      VelmevexFontImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      VelmevexFontImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.linearChoiceCamera;
      LinearLayout linearChoiceCamera = ViewBindings.findChildViewById(rootView, id);
      if (linearChoiceCamera == null) {
        break missingId;
      }

      id = R.id.linearChoiceGallery;
      LinearLayout linearChoiceGallery = ViewBindings.findChildViewById(rootView, id);
      if (linearChoiceGallery == null) {
        break missingId;
      }

      id = R.id.linearRemove;
      LinearLayout linearRemove = ViewBindings.findChildViewById(rootView, id);
      if (linearRemove == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other type fails
      // with a ClassCastException.
      return new LayoutChangeAvatarBinding((ConstraintLayout) rootView, icon1, icon2, icon3,
          linearChoiceCamera, linearChoiceGallery, linearRemove, point);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
