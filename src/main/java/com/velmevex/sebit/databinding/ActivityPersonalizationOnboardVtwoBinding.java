/*
 * Wraps the inflated activity_personalization_onboard_vtwo root, a single FrameLayout exposed both
 * as the root and as fragmentContainer. inflate builds the view and hands it to bind, which casts
 * it; there are no child lookups, so bind fails only on a null or non-FrameLayout root.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

/**
 * Binds activity_personalization_onboard_vtwo.
 */
public final class ActivityPersonalizationOnboardVtwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityPersonalizationOnboardVtwoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizationOnboardVtwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizationOnboardVtwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // bind needs; parent still supplies layout params, and attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.activity_personalization_onboard_vtwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizationOnboardVtwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityPersonalizationOnboardVtwoBinding((FrameLayout) rootView, fragmentContainer);
  }
}
