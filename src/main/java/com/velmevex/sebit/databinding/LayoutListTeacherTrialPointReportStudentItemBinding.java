/*
 * Binds a student row of a trial point report, rooted in a LinearLayout, to three cells (name,
 * point and detail), each with its own LinearLayout. It also binds the detail icon and the name
 * and point TextViews. The inflate methods load the layout and pass its root to bind, which finds
 * the six child views by id and throws on the first one missing. After construction the fields are
 * fixed.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListTeacherTrialPointReportStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bind assigns the lookup result to this project view type, so the layout must declare
   * detailIcon as that class; otherwise the assignment fails with a ClassCastException.
   */
  @NonNull
  public final VelmevexFontImageView detailIcon;

  @NonNull
  public final LinearLayout layDetail;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final LinearLayout layPoint;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final TextView userNameTextView;

  private LayoutListTeacherTrialPointReportStudentItemBinding(@NonNull LinearLayout rootView,
      @NonNull VelmevexFontImageView detailIcon, @NonNull LinearLayout layDetail,
      @NonNull LinearLayout layName, @NonNull LinearLayout layPoint,
      @NonNull TextView pointTextView, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.detailIcon = detailIcon;
    this.layDetail = layDetail;
    this.layName = layName;
    this.layPoint = layPoint;
    this.pointTextView = pointTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTeacherTrialPointReportStudentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTeacherTrialPointReportStudentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_teacher_trial_point_report_student_item,
        parent, false);
    // Requires parent to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTeacherTrialPointReportStudentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order, so a layout missing both layName and pointTextView reports
      // layName.
      id = R.id.detailIcon;
      VelmevexFontImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.layDetail;
      LinearLayout layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }

      id = R.id.layName;
      LinearLayout layName = ViewBindings.findChildViewById(rootView, id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.layPoint;
      LinearLayout layPoint = ViewBindings.findChildViewById(rootView, id);
      if (layPoint == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all six children are known to be non-null
      // here.
      return new LayoutListTeacherTrialPointReportStudentItemBinding((LinearLayout) rootView,
          detailIcon, layDetail, layName, layPoint, pointTextView, userNameTextView);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
