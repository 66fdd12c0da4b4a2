/*
 * Holds a typed reference to the single required view of the activity_course_detail_o layout, an
 * OStudentCourseContentRecyclerView under a ConstraintLayout root. inflate inflates the layout and
 * delegates to bind. bind either finds the recycler view or throws NullPointerException with its
 * resource name.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.OStudentCourseContentRecyclerView;
import com.velmevex.sebit.R;

public final class ActivityCourseDetailOBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OStudentCourseContentRecyclerView recyclerView;

  private ActivityCourseDetailOBinding(@NonNull ConstraintLayout rootView,
      @NonNull OStudentCourseContentRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent by hand after an unattached inflate, so bind sees the layout root.
   * A true attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityCourseDetailOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_detail_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailOBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so the error path can only ever name this id.
      id = R.id.recyclerView;
      OStudentCourseContentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookup, so a root of another class throws
      // ClassCastException only once the recycler view has been found.
      return new ActivityCourseDetailOBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
