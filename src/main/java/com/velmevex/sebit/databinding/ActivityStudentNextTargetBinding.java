/*
 * Binds the next-target screen layout, whose only named view is its ConstraintLayout root, exposed
 * both by getRoot and as fragmentContainer. Inflation goes through bind, which searches for no
 * children and so fails only on a null or wrongly typed root.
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

public final class ActivityStudentNextTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private ActivityStudentNextTargetBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityStudentNextTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentNextTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_student_next_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentNextTargetBinding bind(@NonNull View rootView) {
    // With no child lookup here, a null root would otherwise go unnoticed until the cast, so it is
    // rejected up front with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the container; a root of any other class fails here with a
    // ClassCastException.
    ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

    return new ActivityStudentNextTargetBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
