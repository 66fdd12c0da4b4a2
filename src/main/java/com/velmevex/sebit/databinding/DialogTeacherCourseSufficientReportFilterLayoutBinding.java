/*
 * Binds dialog_teacher_course_sufficient_report_filter_layout: a LinearLayout root with the
 * TextView applyFilterButton and three Spinners, courseSpinner, pointTypeSpinner and
 * sharedGroupSpinner. inflate creates the views and passes the root to bind. bind looks up the
 * four children in a fixed order and builds the binding only when every one is present. Callers
 * fill the spinners and handle applyFilterButton through the public fields; nothing else is
 * stored.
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

public final class DialogTeacherCourseSufficientReportFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFilterButton;

  @NonNull
  public final Spinner courseSpinner;

  @NonNull
  public final Spinner pointTypeSpinner;

  @NonNull
  public final Spinner sharedGroupSpinner;

  /**
   * Only bind calls this, after checking each view, so all four public fields are non-null.
   */
  private DialogTeacherCourseSufficientReportFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyFilterButton, @NonNull Spinner courseSpinner,
      @NonNull Spinner pointTypeSpinner, @NonNull Spinner sharedGroupSpinner) {
    this.rootView = rootView;
    this.applyFilterButton = applyFilterButton;
    this.courseSpinner = courseSpinner;
    this.pointTypeSpinner = pointTypeSpinner;
    this.sharedGroupSpinner = sharedGroupSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeacherCourseSufficientReportFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeacherCourseSufficientReportFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_teacher_course_sufficient_report_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeacherCourseSufficientReportFilterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.applyFilterButton;
      TextView applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      // Each lookup runs only after the earlier ones succeed. If courseSpinner and
      // sharedGroupSpinner are both missing, the exception names courseSpinner.
      id = R.id.courseSpinner;
      Spinner courseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (courseSpinner == null) {
        break missingId;
      }

      id = R.id.pointTypeSpinner;
      Spinner pointTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeSpinner == null) {
        break missingId;
      }

      id = R.id.sharedGroupSpinner;
      Spinner sharedGroupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sharedGroupSpinner == null) {
        break missingId;
      }

      return new DialogTeacherCourseSufficientReportFilterLayoutBinding((LinearLayout) rootView,
          applyFilterButton, courseSpinner, pointTypeSpinner, sharedGroupSpinner);
    }
    // id holds the ID of the lookup that failed, so the message ends in that view's entry name,
    // for example id/pointTypeSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
