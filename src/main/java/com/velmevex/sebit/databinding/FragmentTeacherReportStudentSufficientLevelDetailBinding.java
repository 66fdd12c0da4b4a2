/*
 * Binds the fragment_teacher_report_student_sufficient_level_detail layout: a RelativeLayout root
 * with two LinearLayouts, a RecyclerView and a TeacherReportPieChart. Either inflate overload
 * builds the tree and sends its root to bind. bind resolves the four children in the order chart,
 * layCaps, recyclerView, teacherReportPieChart, and only then calls the private constructor, so no
 * instance exists with a missing reference.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.TeacherReportPieChart;
import com.velmevex.sebit.R;

/**
 * <p>This class contains references to the views in the layout, {@link #rootView}.</p>
 */
public final class FragmentTeacherReportStudentSufficientLevelDetailBinding implements ViewBinding {
  /**
   * the layout, {@link R.layout#fragment_teacher_report_student_sufficient_level_detail}.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chart;

  @NonNull
  public final LinearLayout layCaps;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's own chart view; bind casts the looked-up view to this class, so a view with
   * the same ID but another class fails there with ClassCastException.
   */
  @NonNull
  public final TeacherReportPieChart teacherReportPieChart;

  private FragmentTeacherReportStudentSufficientLevelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chart, @NonNull LinearLayout layCaps, @NonNull RecyclerView recyclerView,
      @NonNull TeacherReportPieChart teacherReportPieChart) {
    this.rootView = rootView;
    this.chart = chart;
    this.layCaps = layCaps;
    this.recyclerView = recyclerView;
    this.teacherReportPieChart = teacherReportPieChart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherReportStudentSufficientLevelDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherReportStudentSufficientLevelDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teacher_report_student_sufficient_level_detail, parent, false);
    // Requires a non-null parent; a null parent with attachToParent true throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherReportStudentSufficientLevelDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.chart;
      LinearLayout chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // Example: if chart is present but layCaps is not, the break happens with id equal to
      // R.id.layCaps, and recyclerView and the pie chart are never searched.
      id = R.id.layCaps;
      LinearLayout layCaps = ViewBindings.findChildViewById(rootView, id);
      if (layCaps == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.teacherReportPieChart;
      TeacherReportPieChart teacherReportPieChart = ViewBindings.findChildViewById(rootView, id);
      if (teacherReportPieChart == null) {
        break missingId;
      }

      return new FragmentTeacherReportStudentSufficientLevelDetailBinding((RelativeLayout) rootView,
          chart, layCaps, recyclerView, teacherReportPieChart);
    }
    // Resolves the numeric ID recorded before the break back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
