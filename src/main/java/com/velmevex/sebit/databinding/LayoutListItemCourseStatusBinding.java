/*
 * Binds the course status row, whose LinearLayout root holds one required CourseInfoGraphView.
 * inflate loads the layout and passes the root to bind, which either wraps both views or throws
 * naming the missing id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.UserSpecific.CourseInfoGraphView;
import com.velmevex.sebit.R;

public final class LayoutListItemCourseStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CourseInfoGraphView courseInfoGraphView;

  private LayoutListItemCourseStatusBinding(@NonNull LinearLayout rootView,
      @NonNull CourseInfoGraphView courseInfoGraphView) {
    this.rootView = rootView;
    this.courseInfoGraphView = courseInfoGraphView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemCourseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemCourseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attachToParent set to true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_list_item_course_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemCourseStatusBinding bind(@NonNull View rootView) {
    // Looks up the required child view; breaks out with its id if it is missing.
    int id;
    missingId: {
      id = R.id.courseInfoGraphView;
      // A null result, meaning no descendant has this id, is the only way to reach the break.
      CourseInfoGraphView courseInfoGraphView = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoGraphView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutListItemCourseStatusBinding((LinearLayout) rootView, courseInfoGraphView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as NullPointerException with its resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
