/*
 * Binds the exam-list filter dialog layout, whose root is a RelativeLayout, to typed references
 * for its two spinners. Callers get an instance from inflate, which builds the view tree from the
 * layout resource and passes the root to bind. They can also call bind directly on a view that is
 * already inflated. The private constructor only stores what bind found.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogExamListFilterDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner coursesSpinner;

  @NonNull
  public final Spinner examTypeSpinner;

  private DialogExamListFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner coursesSpinner, @NonNull Spinner examTypeSpinner) {
    this.rootView = rootView;
    this.coursesSpinner = coursesSpinner;
    this.examTypeSpinner = examTypeSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamListFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamListFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // params, and attaching happens separately below; attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_exam_list_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamListFilterDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Views are looked up in field order, so when both are missing the exception names
    // coursesSpinner, not examTypeSpinner.
    missingId: {
      id = R.id.coursesSpinner;
      Spinner coursesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (coursesSpinner == null) {
        break missingId;
      }

      id = R.id.examTypeSpinner;
      Spinner examTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (examTypeSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new DialogExamListFilterDialogBinding((RelativeLayout) rootView, coursesSpinner,
          examTypeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
