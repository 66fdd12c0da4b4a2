/*
 * Wraps the root of the fragment_camera_2_basic layout, which has no child fields to look up. bind
 * only checks for null and casts the root, and getRoot returns it.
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

public final class FragmentCamera2BasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCamera2BasicBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamera2BasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_camera_2_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamera2BasicBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation bind performs; a null
    // rootView fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the remaining check: a root of any class other than ConstraintLayout throws
    // ClassCastException.
    return new FragmentCamera2BasicBinding((ConstraintLayout) rootView);
  }
}
