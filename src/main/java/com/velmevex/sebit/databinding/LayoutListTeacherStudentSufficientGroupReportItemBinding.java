/*
 * Wraps a layout whose root view is itself a TeacherReportPieChart and which has no child views
 * bound by id, so bind only checks and casts the root. The inflate methods load the layout and
 * pass its root to bind.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.CustomControl.TeacherReportPieChart;
import com.velmevex.sebit.R;

public final class LayoutListTeacherStudentSufficientGroupReportItemBinding implements ViewBinding {
  @NonNull
  private final TeacherReportPieChart rootView;

  private LayoutListTeacherStudentSufficientGroupReportItemBinding(
      @NonNull TeacherReportPieChart rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TeacherReportPieChart getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTeacherStudentSufficientGroupReportItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTeacherStudentSufficientGroupReportItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_teacher_student_sufficient_group_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTeacherStudentSufficientGroupReportItemBinding bind(
      @NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached. A non-null root of another type fails the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutListTeacherStudentSufficientGroupReportItemBinding((TeacherReportPieChart) rootView);
  }
}
