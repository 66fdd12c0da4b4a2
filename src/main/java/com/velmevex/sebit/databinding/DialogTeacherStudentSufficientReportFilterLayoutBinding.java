/*
 * Binds dialog_teacher_student_sufficient_report_filter_layout: a LinearLayout root holding
 * applyFilterButton and three Spinners, courseSpinner, nodeSpinner and subjectSpinner. inflate
 * creates the view tree and passes its root to bind. bind requires all four children before it
 * builds the binding. Otherwise it throws a NullPointerException naming the first view that is
 * missing. Callers work with the views only through the public fields.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogTeacherStudentSufficientReportFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFilterButton;

  @NonNull
  public final Spinner courseSpinner;

  @NonNull
  public final Spinner nodeSpinner;

  @NonNull
  public final Spinner subjectSpinner;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private DialogTeacherStudentSufficientReportFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyFilterButton, @NonNull Spinner courseSpinner,
      @NonNull Spinner nodeSpinner, @NonNull Spinner subjectSpinner) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.courseSpinner = courseSpinner;
    this.nodeSpinner = nodeSpinner;
    this.subjectSpinner = subjectSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeacherStudentSufficientReportFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build LayoutParams from the root's layout_
    // attributes, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeacherStudentSufficientReportFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. Attaching is done by addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_teacher_student_sufficient_report_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeacherStudentSufficientReportFilterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.applyFilterButton;
      TextView applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.courseSpinner;
      Spinner courseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (courseSpinner == null) {
        break missingId;
      }

      // Checked after courseSpinner. A layout missing both nodeSpinner and subjectSpinner reports
      // nodeSpinner.
      id = R.id.nodeSpinner;
      Spinner nodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (nodeSpinner == null) {
        break missingId;
      }

      id = R.id.subjectSpinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here rather
      // than the missing-view exception.
      return new DialogTeacherStudentSufficientReportFilterLayoutBinding((LinearLayout) rootView,
          applyFilterButton, courseSpinner, nodeSpinner, subjectSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
