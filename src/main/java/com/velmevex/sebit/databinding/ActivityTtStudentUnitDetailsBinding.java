/*
 * Wraps the activity_tt_student_unit_details layout, whose ConstraintLayout root is also exposed
 * as containerLayout. inflate builds the layout and passes its root to bind, which checks for null
 * and casts it. No children are looked up by id.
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

public final class ActivityTtStudentUnitDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  private ActivityTtStudentUnitDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtStudentUnitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params stay unset until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtStudentUnitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_tt_student_unit_details, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtStudentUnitDetailsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerLayout and the root are one object; a root that is not a ConstraintLayout throws a
    // ClassCastException.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;

    return new ActivityTtStudentUnitDetailsBinding((ConstraintLayout) rootView, containerLayout);
  }
}
