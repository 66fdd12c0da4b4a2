/*
 * Holds typed references to the views of the fragment_teacher_course_content layout: two icon
 * buttons, the options row holding them by name, a course content list and the RelativeLayout
 * root. The inflate overloads inflate that layout and pass the root on to bind, which can also be
 * called on a tree inflated elsewhere. bind looks up the four children by id in order and builds
 * the binding only when all are found; otherwise it throws naming the first absent id. The
 * references are final and fixed to that tree.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.CourseContentRecyclerView;
import com.velmevex.sebit.R;

public final class FragmentTeacherCourseContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonWithFontIcon buttonSendHw;

  @NonNull
  public final ButtonWithFontIcon buttonSetUpExtraStudy;

  @NonNull
  public final LinearLayout courseOptions;

  @NonNull
  public final CourseContentRecyclerView recyclerView;

  private FragmentTeacherCourseContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonWithFontIcon buttonSendHw, @NonNull ButtonWithFontIcon buttonSetUpExtraStudy,
      @NonNull LinearLayout courseOptions, @NonNull CourseContentRecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonSendHw = buttonSendHw;
    this.buttonSetUpExtraStudy = buttonSetUpExtraStudy;
    this.courseOptions = courseOptions;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching happens in the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teacher_course_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherCourseContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go buttonSendHw, buttonSetUpExtraStudy, courseOptions, recyclerView; e.g. if only
    // courseOptions is missing, id ends at courseOptions and recyclerView is never searched.
    missingId: {
      id = R.id.buttonSendHw;
      // The result is cast to ButtonWithFontIcon on assignment, so a view with this id of another
      // class throws ClassCastException, not the missing-view error.
      ButtonWithFontIcon buttonSendHw = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendHw == null) {
        break missingId;
      }

      id = R.id.buttonSetUpExtraStudy;
      ButtonWithFontIcon buttonSetUpExtraStudy = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetUpExtraStudy == null) {
        break missingId;
      }

      id = R.id.courseOptions;
      LinearLayout courseOptions = ViewBindings.findChildViewById(rootView, id);
      if (courseOptions == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The recyclerView id must name a CourseContentRecyclerView in this layout; a plain view
      // with that id fails the cast on assignment.
      CourseContentRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only once all four children are found, so a root that is not a
      // RelativeLayout fails here.
      return new FragmentTeacherCourseContentBinding((RelativeLayout) rootView, buttonSendHw,
          buttonSetUpExtraStudy, courseOptions, recyclerView);
    }
    // Reached only through a break; the id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
