/*
 * Binds a per-student exam report row: a root LinearLayout with name, correct, wrong, empty and
 * success sections, each given as a LinearLayout container, plus text views. Both inflate
 * overloads end in bind, which is also the entry point for a view inflated elsewhere. bind looks
 * up ten children in alphabetical order of their ids and keeps each in a final field. It throws at
 * the first missing one, so a returned binding never holds a null child.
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

public final class LayoutListTeacherExamStudentReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView correctCountTextView;

  @NonNull
  public final TextView emptyCountTextView;

  @NonNull
  public final LinearLayout layCorrect;

  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final LinearLayout laySuccess;

  @NonNull
  public final LinearLayout layWrong;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView successTextView;

  @NonNull
  public final TextView wrongCountTextView;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found. The parameter order matches the order in which bind passes the children.
   */
  private LayoutListTeacherExamStudentReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView correctCountTextView, @NonNull TextView emptyCountTextView,
      @NonNull LinearLayout layCorrect, @NonNull LinearLayout layEmpty,
      @NonNull LinearLayout layName, @NonNull LinearLayout laySuccess,
      @NonNull LinearLayout layWrong, @NonNull TextView nameTextView,
      @NonNull TextView successTextView, @NonNull TextView wrongCountTextView) {
    this.rootView = rootView;
    this.correctCountTextView = correctCountTextView;
    this.emptyCountTextView = emptyCountTextView;
    this.layCorrect = layCorrect;
    this.layEmpty = layEmpty;
    this.layName = layName;
    this.laySuccess = laySuccess;
    this.layWrong = layWrong;
    this.nameTextView = nameTextView;
    this.successTextView = successTextView;
    this.wrongCountTextView = wrongCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTeacherExamStudentReportItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTeacherExamStudentReportItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply parent's layout params to
    // the root without adding it. The explicit addView below is the only attach, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_list_teacher_exam_student_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTeacherExamStudentReportItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, not layout order. For a row missing both layName
      // and wrongCountTextView, the exception names layName.
      id = R.id.correctCountTextView;
      TextView correctCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctCountTextView == null) {
        break missingId;
      }

      id = R.id.emptyCountTextView;
      TextView emptyCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCountTextView == null) {
        break missingId;
      }

      id = R.id.layCorrect;
      LinearLayout layCorrect = ViewBindings.findChildViewById(rootView, id);
      if (layCorrect == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      LinearLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.layName;
      LinearLayout layName = ViewBindings.findChildViewById(rootView, id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.laySuccess;
      LinearLayout laySuccess = ViewBindings.findChildViewById(rootView, id);
      if (laySuccess == null) {
        break missingId;
      }

      id = R.id.layWrong;
      LinearLayout layWrong = ViewBindings.findChildViewById(rootView, id);
      if (layWrong == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.successTextView;
      TextView successTextView = ViewBindings.findChildViewById(rootView, id);
      if (successTextView == null) {
        break missingId;
      }

      id = R.id.wrongCountTextView;
      TextView wrongCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongCountTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // another ViewGroup. The missing-view path below is taken only for absent children.
      return new LayoutListTeacherExamStudentReportItemBinding((LinearLayout) rootView,
          correctCountTextView, emptyCountTextView, layCorrect, layEmpty, layName, laySuccess,
          layWrong, nameTextView, successTextView, wrongCountTextView);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
