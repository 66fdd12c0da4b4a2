/*
 * Binds the four required child views of the dialog_teacher_trial_exam_report_filter_layout layout
 * to typed final fields, and that layout's root must be a LinearLayout. Callers get an instance
 * from inflate, which builds the tree and hands it to bind, or from bind alone on a tree they
 * already have; the constructor is private, so bind is the only place an instance is made.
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

public final class DialogTeacherTrialExamReportFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFilterButton;

  @NonNull
  public final Spinner examSpinner;

  @NonNull
  public final Spinner groupSpinner;

  @NonNull
  public final Spinner pointSpinner;

  private DialogTeacherTrialExamReportFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyFilterButton, @NonNull Spinner examSpinner,
      @NonNull Spinner groupSpinner, @NonNull Spinner pointSpinner) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.examSpinner = examSpinner;
    this.groupSpinner = groupSpinner;
    this.pointSpinner = pointSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeacherTrialExamReportFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeacherTrialExamReportFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToParent false lets the inflater derive LayoutParams from
    // parent without attaching the view; addView then does the attaching, so a true attachToParent
    // with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_teacher_trial_exam_report_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeacherTrialExamReportFilterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // On any break, id holds the id of the lookup just tried, and lookups run in the order shown,
    // so if examSpinner and pointSpinner were both absent the message would name examSpinner.
    missingId: {
      id = R.id.applyFilterButton;
      TextView applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.examSpinner;
      Spinner examSpinner = ViewBindings.findChildViewById(rootView, id);
      if (examSpinner == null) {
        break missingId;
      }

      id = R.id.groupSpinner;
      Spinner groupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (groupSpinner == null) {
        break missingId;
      }

      id = R.id.pointSpinner;
      Spinner pointSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pointSpinner == null) {
        break missingId;
      }

      // The cast requires bind's rootView to be a LinearLayout; any other root fails here with
      // ClassCastException even when all four children exist.
      return new DialogTeacherTrialExamReportFilterLayoutBinding((LinearLayout) rootView,
          applyFilterButton, examSpinner, groupSpinner, pointSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
