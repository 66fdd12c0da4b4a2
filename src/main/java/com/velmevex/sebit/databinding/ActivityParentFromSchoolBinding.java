/*
 * Wraps the parent-from-school layout as a holder of just its RelativeLayout root; bind looks up
 * no child views. inflate builds the layout and passes the root to bind, which checks it for null
 * and casts it.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class ActivityParentFromSchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityParentFromSchoolBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentFromSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentFromSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parent_from_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentFromSchoolBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only ways bind fails. A null
    // root throws NullPointerException with the message "rootView" instead of a missing-id
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ActivityParentFromSchoolBinding((RelativeLayout) rootView);
  }
}
