/*
 * Binds the activity_teacher_exam_detail layout: a RelativeLayout root with an exam header view,
 * an exam info container, question-count and total-minute text views, and two text views named
 * btnOptic and tvDeleteTest. bind looks up all six children in declaration order. It builds the
 * binding only when every lookup succeeds and otherwise throws a NullPointerException naming the
 * first missing ID.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.R;

public final class ActivityTeacherExamDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOptic;

  /**
   * A custom view type, so the layout must declare this class under the ID, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CommonExamHeaderView commonExamHeaderView;

  @NonNull
  public final LinearLayout examInfo;

  @NonNull
  public final TextView examQuestionCountTextView;

  @NonNull
  public final TextView totalMinuteTextView;

  @NonNull
  public final TextView tvDeleteTest;

  /**
   * Private so that instances exist only with all six children found. Four parameters are
   * TextViews, so their order in bind's call decides which view each field gets.
   */
  private ActivityTeacherExamDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnOptic, @NonNull CommonExamHeaderView commonExamHeaderView,
      @NonNull LinearLayout examInfo, @NonNull TextView examQuestionCountTextView,
      @NonNull TextView totalMinuteTextView, @NonNull TextView tvDeleteTest) {
    this.rootView = rootView;
    this.btnOptic = btnOptic;
    this.commonExamHeaderView = commonExamHeaderView;
    this.examInfo = examInfo;
    this.examQuestionCountTextView = examQuestionCountTextView;
    this.totalMinuteTextView = totalMinuteTextView;
    this.tvDeleteTest = tvDeleteTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherExamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherExamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_teacher_exam_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherExamDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // btnOptic is checked first, so when it is absent no later lookup runs and its ID is the one
      // reported.
      id = R.id.btnOptic;
      TextView btnOptic = ViewBindings.findChildViewById(rootView, id);
      if (btnOptic == null) {
        break missingId;
      }

      id = R.id.commonExamHeaderView;
      CommonExamHeaderView commonExamHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commonExamHeaderView == null) {
        break missingId;
      }

      id = R.id.examInfo;
      LinearLayout examInfo = ViewBindings.findChildViewById(rootView, id);
      if (examInfo == null) {
        break missingId;
      }

      id = R.id.examQuestionCountTextView;
      TextView examQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (examQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.totalMinuteTextView;
      TextView totalMinuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalMinuteTextView == null) {
        break missingId;
      }

      id = R.id.tvDeleteTest;
      TextView tvDeleteTest = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTest == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once every child has been found.
      return new ActivityTeacherExamDetailBinding((RelativeLayout) rootView, btnOptic,
          commonExamHeaderView, examInfo, examQuestionCountTextView, totalMinuteTextView,
          tvDeleteTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
