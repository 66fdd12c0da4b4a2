/*
 * Binds a single-group report row, rooted in a LinearLayout, to a name container with its text and
 * a competency container with its text. The inflate paths load the layout and pass its root to
 * bind. Bind finds each child by id and stops at the first missing one; otherwise it builds the
 * holder, whose fields stay fixed afterwards.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListTeacherStudentSufficientSingleGroupReportItemBinding implements ViewBinding {
  /**
   * The row's top view, exposed through getRoot so it can be added to a list or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layCompetency;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final TextView userCompetencyTextView;

  @NonNull
  public final TextView userNameTextView;

  private LayoutListTeacherStudentSufficientSingleGroupReportItemBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout layCompetency,
      @NonNull LinearLayout layName, @NonNull TextView userCompetencyTextView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.layCompetency = layCompetency;
    this.layName = layName;
    this.userCompetencyTextView = userCompetencyTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTeacherStudentSufficientSingleGroupReportItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTeacherStudentSufficientSingleGroupReportItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_teacher_student_sufficient_single_group_report_item, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTeacherStudentSufficientSingleGroupReportItemBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is layCompetency, layName, userCompetencyTextView, userNameTextView. If
      // both layName and userNameTextView are missing, the exception names layName, because the
      // block is left at the first failure.
      id = R.id.layCompetency;
      LinearLayout layCompetency = ViewBindings.findChildViewById(rootView, id);
      if (layCompetency == null) {
        break missingId;
      }

      id = R.id.layName;
      LinearLayout layName = ViewBindings.findChildViewById(rootView, id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.userCompetencyTextView;
      TextView userCompetencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (userCompetencyTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Every field passed here is known to be non-null; the cast requires the root to be a
      // LinearLayout.
      return new LayoutListTeacherStudentSufficientSingleGroupReportItemBinding((LinearLayout) rootView,
          layCompetency, layName, userCompetencyTextView, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
