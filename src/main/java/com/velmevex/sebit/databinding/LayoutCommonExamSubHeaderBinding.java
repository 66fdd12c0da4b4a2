/*
 * Holds typed references to eleven children of the exam sub-header, whose root must be a
 * RelativeLayout. inflate builds the tree and passes it to bind. bind looks up each child by id in
 * a fixed order and builds the binding only when all are found. progressContainer is wrapped in
 * LayoutExamTimerProgressV1Binding rather than kept as a view, so its inner views are reached
 * through that nested binding. A missing child ends binding with a NullPointerException naming its
 * id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ExamQuestionProgressView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutCommonExamSubHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView finishCloseButton;

  @NonNull
  public final RelativeLayout finishedLayout;

  @NonNull
  public final ImageView imgShowAnswerSwitch;

  @NonNull
  public final VelmevexFontImageView ivDraw2;

  @NonNull
  public final LinearLayout layExamQuestionInfoForTeacher;

  @NonNull
  public final LinearLayout layExamResult;

  /**
   * Holds the nested binding for the progressContainer view, not the view itself.
   */
  @NonNull
  public final LayoutExamTimerProgressV1Binding progressContainer;

  @NonNull
  public final ExamQuestionProgressView progressQuestionResult;

  @NonNull
  public final TextView tvSectionCorrectCount;

  @NonNull
  public final TextView tvSectionEmptyCount;

  @NonNull
  public final TextView tvSectionWrongCount;

  /**
   * Private so every instance comes from bind with all eleven children already found.
   */
  private LayoutCommonExamSubHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView finishCloseButton, @NonNull RelativeLayout finishedLayout,
      @NonNull ImageView imgShowAnswerSwitch, @NonNull VelmevexFontImageView ivDraw2,
      @NonNull LinearLayout layExamQuestionInfoForTeacher, @NonNull LinearLayout layExamResult,
      @NonNull LayoutExamTimerProgressV1Binding progressContainer,
      @NonNull ExamQuestionProgressView progressQuestionResult,
      @NonNull TextView tvSectionCorrectCount, @NonNull TextView tvSectionEmptyCount,
      @NonNull TextView tvSectionWrongCount) {
    this.rootView = rootView;
    this.finishCloseButton = finishCloseButton;
    this.finishedLayout = finishedLayout;
    this.imgShowAnswerSwitch = imgShowAnswerSwitch;
    this.ivDraw2 = ivDraw2;
    this.layExamQuestionInfoForTeacher = layExamQuestionInfoForTeacher;
    this.layExamResult = layExamResult;
    this.progressContainer = progressContainer;
    this.progressQuestionResult = progressQuestionResult;
    this.tvSectionCorrectCount = tvSectionCorrectCount;
    this.tvSectionEmptyCount = tvSectionEmptyCount;
    this.tvSectionWrongCount = tvSectionWrongCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonExamSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonExamSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached in every case: parent only lends layout params, and attachment happens
    // through addView so that bind still receives the layout's own root. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_common_exam_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonExamSubHeaderBinding bind(@NonNull View rootView) {
    int id;
    // One labelled block gives one failure path: id is set before each lookup, so a break leaves
    // it on the missing view. If ivDraw2 were missing, for instance, id would be R.id.ivDraw2 and
    // the seven lookups after it would be skipped.
    missingId: {
      id = R.id.finishCloseButton;
      TextView finishCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (finishCloseButton == null) {
        break missingId;
      }

      id = R.id.finishedLayout;
      RelativeLayout finishedLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishedLayout == null) {
        break missingId;
      }

      id = R.id.imgShowAnswerSwitch;
      ImageView imgShowAnswerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgShowAnswerSwitch == null) {
        break missingId;
      }

      id = R.id.ivDraw2;
      VelmevexFontImageView ivDraw2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDraw2 == null) {
        break missingId;
      }

      id = R.id.layExamQuestionInfoForTeacher;
      LinearLayout layExamQuestionInfoForTeacher = ViewBindings.findChildViewById(rootView, id);
      if (layExamQuestionInfoForTeacher == null) {
        break missingId;
      }

      id = R.id.layExamResult;
      LinearLayout layExamResult = ViewBindings.findChildViewById(rootView, id);
      if (layExamResult == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass straight out; only a null lookup in this method
      // reaches the missingId exit.
      LayoutExamTimerProgressV1Binding binding_progressContainer = LayoutExamTimerProgressV1Binding.bind(progressContainer);

      id = R.id.progressQuestionResult;
      // This lookup follows the nested bind, so a missing progressQuestionResult is reported only
      // after progressContainer has already been bound.
      ExamQuestionProgressView progressQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (progressQuestionResult == null) {
        break missingId;
      }

      id = R.id.tvSectionCorrectCount;
      TextView tvSectionCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvSectionEmptyCount;
      TextView tvSectionEmptyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionEmptyCount == null) {
        break missingId;
      }

      id = R.id.tvSectionWrongCount;
      TextView tvSectionWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionWrongCount == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException after
      // all lookups succeeded.
      return new LayoutCommonExamSubHeaderBinding((RelativeLayout) rootView, finishCloseButton,
          finishedLayout, imgShowAnswerSwitch, ivDraw2, layExamQuestionInfoForTeacher,
          layExamResult, binding_progressContainer, progressQuestionResult, tvSectionCorrectCount,
          tvSectionEmptyCount, tvSectionWrongCount);
    }
    // The int id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
