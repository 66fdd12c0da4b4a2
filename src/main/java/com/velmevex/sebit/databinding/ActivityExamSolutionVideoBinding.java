/*
 * Binds the exam solution video layout. Its only field, activityContainer, is the RelativeLayout
 * root itself rather than a child found by id. inflate builds
 * R.layout.activity_exam_solution_video and calls bind, and bind just casts the root. No child id
 * is ever checked, so the only requirement on the layout is its root type.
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

public final class ActivityExamSolutionVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  private ActivityExamSolutionVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamSolutionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamSolutionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_solution_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamSolutionVideoBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation. This check turns a null that arrives anyway into a
    // NullPointerException with the message rootView, instead of a failure in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container and the root are the same object. A root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout activityContainer = (RelativeLayout) rootView;

    return new ActivityExamSolutionVideoBinding((RelativeLayout) rootView, activityContainer);
  }
}
