/*
 * Wraps the activity_course_success layout, whose root FrameLayout is also exposed as
 * fragmentContainer. inflate inflates the layout and passes it to bind. Because there are no child
 * lookups, bind can fail only on a null root or a root that is not a FrameLayout.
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

public final class ActivityCourseSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityCourseSuccessBinding(@NonNull FrameLayout rootView,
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
  public static ActivityCourseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added after an unattached inflate, so bind receives the FrameLayout itself. A true
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityCourseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSuccessBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only explicit failure, and the message is the
    // bare word rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a FrameLayout. The constructor then
    // receives the same object twice.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityCourseSuccessBinding((FrameLayout) rootView, fragmentContainer);
  }
}
