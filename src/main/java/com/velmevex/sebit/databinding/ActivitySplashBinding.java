/*
 * Wraps the splash screen layout: it inflates R.layout.activity_splash or takes an already
 * inflated view, finds the two image views and the line view by ID, and keeps them with the root
 * in final fields. Both inflate overloads end in bind, so every instance passes bind's checks, and
 * a missing child ends in a NullPointerException naming that ID rather than an object with null
 * fields.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCorp;

  @NonNull
  public final ImageView imageViewVelmevex;

  /**
   * Holds the same object as the root, because bind casts the root view itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final View viewLine;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCorp, @NonNull ImageView imageViewVelmevex,
      @NonNull ConstraintLayout motionLayout, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageViewCorp = imageViewCorp;
    this.imageViewVelmevex = imageViewVelmevex;
    this.motionLayout = motionLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching
    // happens in the next step, and when attachToParent is true the parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewCorp;
      ImageView imageViewCorp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCorp == null) {
        break missingId;
      }

      id = R.id.imageViewVelmevex;
      ImageView imageViewVelmevex = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVelmevex == null) {
        break missingId;
      }

      ConstraintLayout motionLayout = (ConstraintLayout) rootView;

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, imageViewCorp, imageViewVelmevex,
          motionLayout, viewLine);
    }
    // id still holds the ID whose lookup returned null; its resource name is fetched so the
    // message shows a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
