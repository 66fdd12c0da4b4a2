/*
 * Wraps a targets screen whose layout produces a bare FrameLayout root with no child views bound.
 * inflate builds the tree and passes it to bind, which only checks and casts that root.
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

public final class FragmentParentTargetsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentParentTargetsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentTargetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentTargetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the root is added to
    // parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_parent_targets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentTargetsBinding bind(@NonNull View rootView) {
    // This null check runs although the parameter is annotated non-null, so a null root fails with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, this cast fails with a ClassCastException.
    return new FragmentParentTargetsBinding((FrameLayout) rootView);
  }
}
