/*
 * Binds the answer-keys screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_exam_answer_keys. bind then finds the header view, the recycler view and the
 * title text view under the root and passes them, with the root, to the private constructor. If
 * the layout lacks any of the three ids, bind throws a NullPointerException naming that id, so
 * every binding it returns has all fields set.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.R;

public final class ActivityExamAnswerKeysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonExamHeaderView commonExamHeaderView;

  @NonNull
  public final RecyclerView examTruthTableRecyclerView;

  @NonNull
  public final TextView titleTruthTableTextView;

  private ActivityExamAnswerKeysBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonExamHeaderView commonExamHeaderView,
      @NonNull RecyclerView examTruthTableRecyclerView,
      @NonNull TextView titleTruthTableTextView) {
    this.rootView = rootView;
    this.commonExamHeaderView = commonExamHeaderView;
    this.examTruthTableRecyclerView = examTruthTableRecyclerView;
    this.titleTruthTableTextView = titleTruthTableTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamAnswerKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamAnswerKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. When a parent is given it only
    // supplies layout params, and the inflated root is returned instead of the parent.
    View root = inflater.inflate(R.layout.activity_exam_answer_keys, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamAnswerKeysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commonExamHeaderView;
      CommonExamHeaderView commonExamHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commonExamHeaderView == null) {
        break missingId;
      }

      id = R.id.exam_truth_table_recycler_view;
      RecyclerView examTruthTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (examTruthTableRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_truth_table_text_view;
      TextView titleTruthTableTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTruthTableTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all three lookups have succeeded.
      return new ActivityExamAnswerKeysBinding((ConstraintLayout) rootView, commonExamHeaderView,
          examTruthTableRecyclerView, titleTruthTableTextView);
    }
    // For example, if title_truth_table_text_view is absent, id still holds that value at the
    // break. getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
