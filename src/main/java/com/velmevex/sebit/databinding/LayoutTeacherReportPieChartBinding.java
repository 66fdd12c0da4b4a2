/*
 * Binds a pie chart report layout that is inflated directly into a caller-supplied parent, so the
 * parent itself becomes the root of this binding. inflate adds the layout's views under the parent
 * and then calls bind on that parent. bind looks up a click view, five TextViews and the PieChart,
 * and throws naming the first absent id. Because the root is whatever view was given, it is typed
 * as plain View and never cast.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.velmevex.sebit.R;

public final class LayoutTeacherReportPieChartBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextView competencyITextViewPieChart;

  @NonNull
  public final TextView competencyNSTextViewPieChart;

  @NonNull
  public final TextView competencyTATextViewPieChart;

  @NonNull
  public final TextView competencyTTextViewPieChart;

  @NonNull
  public final TextView competencyYTextViewPieChart;

  @NonNull
  public final PieChart pieChart;

  private LayoutTeacherReportPieChartBinding(@NonNull View rootView, @NonNull View clickView,
      @NonNull TextView competencyITextViewPieChart,
      @NonNull TextView competencyNSTextViewPieChart,
      @NonNull TextView competencyTATextViewPieChart,
      @NonNull TextView competencyTTextViewPieChart,
      @NonNull TextView competencyYTextViewPieChart, @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.competencyITextViewPieChart = competencyITextViewPieChart;
    this.competencyNSTextViewPieChart = competencyNSTextViewPieChart;
    this.competencyTATextViewPieChart = competencyTATextViewPieChart;
    this.competencyTTextViewPieChart = competencyTTextViewPieChart;
    this.competencyYTextViewPieChart = competencyYTextViewPieChart;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherReportPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // message naming the argument instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Each call adds another set
    // of this layout's views to the same parent.
    inflater.inflate(R.layout.layout_teacher_report_pie_chart, parent);
    // Binding the parent rather than a returned root works because the layout's views now sit
    // beneath it.
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTeacherReportPieChartBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break out of this block leaves it naming the first
    // view that was absent.
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.competencyITextViewPieChart;
      TextView competencyITextViewPieChart = ViewBindings.findChildViewById(rootView, id);
      if (competencyITextViewPieChart == null) {
        break missingId;
      }

      id = R.id.competencyNSTextViewPieChart;
      TextView competencyNSTextViewPieChart = ViewBindings.findChildViewById(rootView, id);
      if (competencyNSTextViewPieChart == null) {
        break missingId;
      }

      id = R.id.competencyTATextViewPieChart;
      TextView competencyTATextViewPieChart = ViewBindings.findChildViewById(rootView, id);
      if (competencyTATextViewPieChart == null) {
        break missingId;
      }

      id = R.id.competencyTTextViewPieChart;
      TextView competencyTTextViewPieChart = ViewBindings.findChildViewById(rootView, id);
      if (competencyTTextViewPieChart == null) {
        break missingId;
      }

      id = R.id.competencyYTextViewPieChart;
      TextView competencyYTextViewPieChart = ViewBindings.findChildViewById(rootView, id);
      if (competencyYTextViewPieChart == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // rootView is passed through uncast, so the binding's root is the parent itself.
      return new LayoutTeacherReportPieChartBinding(rootView, clickView,
          competencyITextViewPieChart, competencyNSTextViewPieChart, competencyTATextViewPieChart,
          competencyTTextViewPieChart, competencyYTextViewPieChart, pieChart);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
