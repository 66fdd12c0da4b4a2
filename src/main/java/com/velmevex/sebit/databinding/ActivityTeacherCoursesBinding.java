/*
 * Binds the activity_teacher_courses layout, exposing its RelativeLayout root (also as
 * activityContainer) and a FrameLayout found under the fragment_container ID. bind needs only one
 * lookup; if it fails, a NullPointerException names that ID.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityTeacherCoursesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityTeacherCoursesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_teacher_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherCoursesBinding bind(@NonNull View rootView) {
    // The root cast runs before the labelled block, so a root of the wrong type fails with
    // ClassCastException before fragment_container is searched.
    RelativeLayout activityContainer = (RelativeLayout) rootView;

    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The resource ID is fragment_container while the field is fragmentContainer. A missing view
      // is therefore reported as com.velmevex.sebit:id/fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root is passed twice, once as the root and
      // once as activityContainer.
      return new ActivityTeacherCoursesBinding((RelativeLayout) rootView, activityContainer,
          fragmentContainer);
    }
    // id can only be fragment_container here, as it is the block's single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
