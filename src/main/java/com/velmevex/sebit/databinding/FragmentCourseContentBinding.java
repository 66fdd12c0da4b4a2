/*
 * Gives typed access to the two required children of the fragment_course_content layout, whose
 * root is a RelativeLayout. The two children are a ModuleCourseContentHeaderView and an
 * OStudentCourseContentRecyclerView. inflate builds the layout and can attach it to a parent
 * before passing the root to bind. bind checks headerView and then recyclerView, and throws naming
 * the first of them that is missing.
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
import com.velmevex.sebit.CustomControl.OStudentCourseContentRecyclerView;
import com.velmevex.sebit.R;

public final class FragmentCourseContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom ModuleCourseContentHeaderView; bind assigns the found view to this type,
   * so a plain view under R.id.headerView fails with ClassCastException.
   */
  @NonNull
  public final ModuleCourseContentHeaderView headerView;

  /**
   * Typed as OStudentCourseContentRecyclerView rather than the base RecyclerView, so the view
   * under R.id.recyclerView must be that class or a subclass of it.
   */
  @NonNull
  public final OStudentCourseContentRecyclerView recyclerView;

  private FragmentCourseContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ModuleCourseContentHeaderView headerView,
      @NonNull OStudentCourseContentRecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      ModuleCourseContentHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The id R.id.recyclerView is shared by name with other layouts; only the children of this
      // root are searched, so a view with this id elsewhere in the hierarchy does not count.
      OStudentCourseContentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new FragmentCourseContentBinding((RelativeLayout) rootView, headerView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
