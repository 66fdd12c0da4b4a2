/*
 * Gives typed access to the seven required children of the fragment_ders_lab_send_question_dialog
 * layout, whose root is a ConstraintLayout. inflate produces the view tree and bind pairs it with
 * this holder. bind checks the children in field order and fails on the first absent id, so a
 * successful return means every field is non-null.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentDersLabSendQuestionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addFileButtonTv;

  @NonNull
  public final TextView dialogTitleTextView;

  /**
   * Declared as NestedScrollView, so the view under layout_recycler_view must be one, or a
   * subclass, for the assignment in bind to succeed.
   */
  @NonNull
  public final NestedScrollView layoutRecyclerView;

  @NonNull
  public final TextView okayButtonTv;

  @NonNull
  public final TextView questionSendingBottomInfoTextView;

  @NonNull
  public final TextView questionSendingTopInfoTextView;

  @NonNull
  public final RecyclerView uploadedFilesRecyclerView;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentDersLabSendQuestionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addFileButtonTv, @NonNull TextView dialogTitleTextView,
      @NonNull NestedScrollView layoutRecyclerView, @NonNull TextView okayButtonTv,
      @NonNull TextView questionSendingBottomInfoTextView,
      @NonNull TextView questionSendingTopInfoTextView,
      @NonNull RecyclerView uploadedFilesRecyclerView) {
    this.rootView = rootView;
    this.addFileButtonTv = addFileButtonTv;
    this.dialogTitleTextView = dialogTitleTextView;
    this.layoutRecyclerView = layoutRecyclerView;
    this.okayButtonTv = okayButtonTv;
    this.questionSendingBottomInfoTextView = questionSendingBottomInfoTextView;
    this.questionSendingTopInfoTextView = questionSendingTopInfoTextView;
    this.uploadedFilesRecyclerView = uploadedFilesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant override that returns the ConstraintLayout root directly, with no caller-side
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentDersLabSendQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes get no container LayoutParams. Attaching is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDersLabSendQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. The single attach, if any, happens just
    // below.
    View root = inflater.inflate(R.layout.fragment_ders_lab_send_question_dialog, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDersLabSendQuestionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_file_button_tv;
      // Returns null for an id that is not found below the root, which sends control to the
      // labeled break with id still set to this child.
      TextView addFileButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (addFileButtonTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_text_view;
      TextView dialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.layout_recycler_view;
      // The generic result is cast to NestedScrollView at this assignment. A view of another class
      // under this id throws a ClassCastException here instead of taking the missing-id path.
      NestedScrollView layoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.okay_button_tv;
      TextView okayButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (okayButtonTv == null) {
        break missingId;
      }

      id = R.id.question_sending_bottom_info_text_view;
      TextView questionSendingBottomInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionSendingBottomInfoTextView == null) {
        break missingId;
      }

      id = R.id.question_sending_top_info_text_view;
      TextView questionSendingTopInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionSendingTopInfoTextView == null) {
        break missingId;
      }

      id = R.id.uploaded_files_recycler_view;
      RecyclerView uploadedFilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (uploadedFilesRecyclerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven lookups pass. A root of another
      // type therefore fails with a ClassCastException, not with the missing-view message.
      return new FragmentDersLabSendQuestionDialogBinding((ConstraintLayout) rootView,
          addFileButtonTv, dialogTitleTextView, layoutRecyclerView, okayButtonTv,
          questionSendingBottomInfoTextView, questionSendingTopInfoTextView,
          uploadedFilesRecyclerView);
    }
    // Turns the numeric id into its full resource name for the message, such as
    // "com.velmevex.sebit:id/okay_button_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if several children are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
