/*
 * Binds activity_calendar_permission and exposes only the root ConstraintLayout. No child views
 * are looked up by id, so bind only rejects null and casts. inflate loads the layout unattached
 * and adds it to parent when requested.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class ActivityCalendarPermissionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityCalendarPermissionBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCalendarPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCalendarPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_calendar_permission, parent, false);
    // With attachToParent true, a null parent fails here with NullPointerException. The
    // one-argument inflate always passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCalendarPermissionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCalendarPermissionBinding((ConstraintLayout) rootView);
  }
}
