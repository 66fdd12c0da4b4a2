/*
 * Binds activity_bring_friends, where the root ConstraintLayout itself serves as
 * fragmentContainer, so bind only rejects null and casts. inflate loads the layout unattached and
 * adds it to parent if requested before binding.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class ActivityBringFriendsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout fragmentContainer;

  private ActivityBringFriendsBinding(ConstraintLayout rootView,
      ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBringFriendsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBringFriendsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bring_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBringFriendsBinding bind(View rootView) {
    // This explicit null check takes the place of the missing-view path that child-lookup bindings
    // use. Here there is no child id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

    // The same view is passed twice, so getRoot() and fragmentContainer refer to a single object.
    return new ActivityBringFriendsBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
