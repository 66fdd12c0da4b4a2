/*
 * Holds typed references to the activity_corporate_splash layout, whose root is a MotionLayout
 * containing two ImageViews. inflate inflates the layout and delegates to bind. bind requires both
 * image views and fails with a NullPointerException naming the first id it cannot find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityCorporateSplashBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  /**
   * This field refers to the same object as rootView, taken from the root by a cast in bind.
   */
  @NonNull
  public final MotionLayout motionLayout;

  private ActivityCorporateSplashBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull MotionLayout motionLayout) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.motionLayout = motionLayout;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorporateSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added afterwards, so bind gets the MotionLayout itself
   * rather than the parent. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityCorporateSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_corporate_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorporateSplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in order, so if both images are absent only imageView12 is reported.
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      // The root is reused here rather than looked up. If the root is not a MotionLayout, this
      // line throws ClassCastException, and it runs only after both images were found.
      MotionLayout motionLayout = (MotionLayout) rootView;

      return new ActivityCorporateSplashBinding((MotionLayout) rootView, imageView12, imageView13,
          motionLayout);
    }
    // Converts the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
