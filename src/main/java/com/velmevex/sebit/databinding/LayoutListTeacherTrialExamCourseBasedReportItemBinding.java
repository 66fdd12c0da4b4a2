/*
 * Binds a course-based trial exam report row, rooted in a LinearLayout, to a group name TextView
 * and four competency columns. Each column has a TextView and a LinearLayout that share the suffix
 * I, T, TA or Y. The inflate methods load the layout and hand its root to bind, which looks up all
 * nine child views by id in a fixed order and builds the holder only if each one is found. The
 * resulting references never change, so callers can set a row's texts and containers without
 * further lookups.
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

public final class LayoutListTeacherTrialExamCourseBasedReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The suffixes T and TA name different views, and bind maps each field to its own id.
   */
  @NonNull
  public final TextView competencyITextView;

  @NonNull
  public final TextView competencyTATextView;

  @NonNull
  public final TextView competencyTTextView;

  @NonNull
  public final TextView competencyYTextView;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final LinearLayout layCompetencyI;

  @NonNull
  public final LinearLayout layCompetencyT;

  @NonNull
  public final LinearLayout layCompetencyTA;

  @NonNull
  public final LinearLayout layCompetencyY;

  private LayoutListTeacherTrialExamCourseBasedReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView competencyITextView, @NonNull TextView competencyTATextView,
      @NonNull TextView competencyTTextView, @NonNull TextView competencyYTextView,
      @NonNull TextView groupNameTextView, @NonNull LinearLayout layCompetencyI,
      @NonNull LinearLayout layCompetencyT, @NonNull LinearLayout layCompetencyTA,
      @NonNull LinearLayout layCompetencyY) {
    this.rootView = rootView;
    this.competencyITextView = competencyITextView;
    this.competencyTATextView = competencyTATextView;
    this.competencyTTextView = competencyTTextView;
    this.competencyYTextView = competencyYTextView;
    this.groupNameTextView = groupNameTextView;
    this.layCompetencyI = layCompetencyI;
    this.layCompetencyT = layCompetencyT;
    this.layCompetencyTA = layCompetencyTA;
    this.layCompetencyY = layCompetencyY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTeacherTrialExamCourseBasedReportItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTeacherTrialExamCourseBasedReportItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attachToRoot stays false, so the addView
    // below is the one place where attaching happens.
    View root = inflater.inflate(R.layout.layout_list_teacher_trial_exam_course_based_report_item,
        parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTeacherTrialExamCourseBasedReportItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Text views are checked before containers, and each group in the order listed, so the first
      // absent view in that sequence decides which id the exception reports. For example, a layout
      // lacking only layCompetencyTA and layCompetencyY reports layCompetencyTA.
      id = R.id.competencyITextView;
      TextView competencyITextView = ViewBindings.findChildViewById(rootView, id);
      if (competencyITextView == null) {
        break missingId;
      }

      id = R.id.competencyTATextView;
      TextView competencyTATextView = ViewBindings.findChildViewById(rootView, id);
      if (competencyTATextView == null) {
        break missingId;
      }

      id = R.id.competencyTTextView;
      TextView competencyTTextView = ViewBindings.findChildViewById(rootView, id);
      if (competencyTTextView == null) {
        break missingId;
      }

      id = R.id.competencyYTextView;
      TextView competencyYTextView = ViewBindings.findChildViewById(rootView, id);
      if (competencyYTextView == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.layCompetencyI;
      LinearLayout layCompetencyI = ViewBindings.findChildViewById(rootView, id);
      if (layCompetencyI == null) {
        break missingId;
      }

      id = R.id.layCompetencyT;
      LinearLayout layCompetencyT = ViewBindings.findChildViewById(rootView, id);
      if (layCompetencyT == null) {
        break missingId;
      }

      id = R.id.layCompetencyTA;
      LinearLayout layCompetencyTA = ViewBindings.findChildViewById(rootView, id);
      if (layCompetencyTA == null) {
        break missingId;
      }

      id = R.id.layCompetencyY;
      LinearLayout layCompetencyY = ViewBindings.findChildViewById(rootView, id);
      if (layCompetencyY == null) {
        break missingId;
      }

      // Only reached once all nine views were found.
      return new LayoutListTeacherTrialExamCourseBasedReportItemBinding((LinearLayout) rootView,
          competencyITextView, competencyTATextView, competencyTTextView, competencyYTextView,
          groupNameTextView, layCompetencyI, layCompetencyT, layCompetencyTA, layCompetencyY);
    }
    // Converts the id to its full resource name, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
