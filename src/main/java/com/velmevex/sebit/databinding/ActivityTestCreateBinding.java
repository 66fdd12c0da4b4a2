/*
 * Wraps the activity_test_create layout, whose only exposed view is its ConstraintLayout root.
 * bind looks up no children, so apart from a null or wrongly typed root it cannot fail.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class ActivityTestCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: the root itself serves as this container.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  private ActivityTestCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCreateBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and leave both fields null, so this check fails early
    // with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;
    return new ActivityTestCreateBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
