/*
 * Wraps the activity_tablet_main layout, whose root LinearLayout is the only view it exposes, both
 * as activityContainer and through getRoot. Inflating hands the root straight to bind, which does
 * no child lookups.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class ActivityTabletMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityContainer;

  private ActivityTabletMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabletMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabletMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tablet_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabletMainBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, and casting null succeeds silently, so without
    // this check a binding with null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout activityContainer = (LinearLayout) rootView;
    return new ActivityTabletMainBinding((LinearLayout) rootView, activityContainer);
  }
}
