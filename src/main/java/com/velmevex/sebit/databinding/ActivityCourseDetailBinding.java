/*
 * Holds typed references to the activity_course_detail layout: a ModuleCourseContentHeaderView and
 * a StudentCourseContentRecyclerView inside a RelativeLayout root. inflate inflates the layout and
 * hands the root to bind. bind verifies both children by id and throws NullPointerException naming
 * the first one it cannot find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ModuleCourseContentHeaderView;
import com.velmevex.sebit.CustomControl.StudentCourseContentRecyclerView;
import com.velmevex.sebit.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. It is exposed under a second name and obtained by a cast, not by
   * a lookup.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final ModuleCourseContentHeaderView headerView;

  @NonNull
  public final StudentCourseContentRecyclerView recyclerView;

  private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull ModuleCourseContentHeaderView headerView,
      @NonNull StudentCourseContentRecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout root, then adds the view itself.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong class throws ClassCastException
      // before a missing child could be reported.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.headerView;
      // The lookup result is assigned to the project's header view type. A view with this id but a
      // different class fails here with ClassCastException.
      ModuleCourseContentHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      StudentCourseContentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCourseDetailBinding((RelativeLayout) rootView, activityContainer,
          headerView, recyclerView);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
