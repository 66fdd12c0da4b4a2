/*
 * Wraps the activity_trials layout, whose FrameLayout root is the only view this binding holds. It
 * serves both as the root and as fragmentContainer, so no lookup by id is done.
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

public final class ActivityTrialsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityTrialsBinding(@NonNull FrameLayout rootView,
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
  public static ActivityTrialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout root as the result, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_trials, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrialsBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message "rootView" instead of failing at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the fragment container itself, so both fields refer to one FrameLayout; a root
    // of another type throws a ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityTrialsBinding((FrameLayout) rootView, fragmentContainer);
  }
}
