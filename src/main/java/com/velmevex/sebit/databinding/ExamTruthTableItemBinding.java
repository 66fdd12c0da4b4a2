/*
 * Gives typed access to the two TextViews of the exam_truth_table_item layout under a
 * ConstraintLayout root, created only through bind after both are found.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ExamTruthTableItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it. getRoot returns this narrower
   * type, which Java permits as a covariant override of the ViewBinding method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionNumberTextView;

  @NonNull
  public final TextView questionTrueAnswerTextView;

  private ExamTruthTableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionNumberTextView, @NonNull TextView questionTrueAnswerTextView) {
    this.rootView = rootView;
    this.questionNumberTextView = questionNumberTextView;
    this.questionTrueAnswerTextView = questionTrueAnswerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamTruthTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamTruthTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the root takes parent's layout params without
    // joining it, so the caller decides attachment through attachToParent.
    View root = inflater.inflate(R.layout.exam_truth_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamTruthTableItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The layout ids here are snake_case (question_number_textView and
      // question_true_answer_textView), while the fields use camelCase forms. Renaming an id in
      // the layout removes the R.id constant used here, so this line must change with it.
      id = R.id.question_number_textView;
      TextView questionNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberTextView == null) {
        break missingId;
      }

      id = R.id.question_true_answer_textView;
      TextView questionTrueAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTrueAnswerTextView == null) {
        break missingId;
      }

      return new ExamTruthTableItemBinding((ConstraintLayout) rootView, questionNumberTextView,
          questionTrueAnswerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
