/*
 * Binds the activity_teacher_report_student_sufficient layout and exposes the root RelativeLayout,
 * a FrameLayout found by fragment_container, and the view found by layInfoBar wrapped in its own
 * LayoutInfoBarForFilterBinding. inflate creates the tree and calls bind, which checks the two ids
 * in order and throws on the first one missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityTeacherReportStudentSufficientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds a binding object built from the layInfoBar view rather than the view itself, so code
   * reaches that section's views through this field.
   */
  @NonNull
  public final LayoutInfoBarForFilterBinding layInfoBar;

  private ActivityTeacherReportStudentSufficientBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LayoutInfoBarForFilterBinding layInfoBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layInfoBar = layInfoBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherReportStudentSufficientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherReportStudentSufficientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_teacher_report_student_sufficient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherReportStudentSufficientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If fragment_container is missing, the break happens
      // before this line, so the error names fragment_container, not layInfoBar.
      id = R.id.layInfoBar;
      View layInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (layInfoBar == null) {
        break missingId;
      }
      // Runs only after the layInfoBar view was found, so the nested bind always receives a
      // non-null view.
      LayoutInfoBarForFilterBinding binding_layInfoBar = LayoutInfoBarForFilterBinding.bind(layInfoBar);

      return new ActivityTeacherReportStudentSufficientBinding((RelativeLayout) rootView,
          fragmentContainer, binding_layInfoBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
