/*
 * Holds typed references to the spinner and the list of the fragment_teacher_course_subject layout
 * and to its RelativeLayout root. The inflate overloads inflate that layout and pass the root to
 * bind, which finds the spinner and then the list by id, and throws naming the first absent one.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentTeacherCourseSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner pointTypeSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTeacherCourseSubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner pointTypeSpinner, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pointTypeSpinner = pointTypeSpinner;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherCourseSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherCourseSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back; the addView below attaches it only
    // when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teacher_course_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherCourseSubjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Spinner first, then list: if both are missing, the message names pointTypeSpinner only.
    missingId: {
      id = R.id.pointTypeSpinner;
      Spinner pointTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeSpinner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast after both children are found, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentTeacherCourseSubjectBinding((RelativeLayout) rootView, pointTypeSpinner,
          recyclerView);
    }
    // Reached only through a break; the numeric id is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
