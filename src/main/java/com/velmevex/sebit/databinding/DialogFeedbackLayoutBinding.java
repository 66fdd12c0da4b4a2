/*
 * Binds the feedback dialog layout, rooted at a LinearLayout, to its children: a subject spinner,
 * a message EditText, a send button and title text, a countdown TextView and a LinearLayout named
 * generalFeedBackExtra. inflate creates the root from the layout resource and defers to bind for
 * all lookups. bind returns a binding only when all six children are found and otherwise throws,
 * naming the first one that is missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout generalFeedBackExtra;

  /**
   * The only editable child; this class reads no text from it and sets no input rules, leaving
   * both to the caller.
   */
  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvCountDown;

  private DialogFeedbackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout generalFeedBackExtra, @NonNull EditText messageEditText,
      @NonNull TextView sendButton, @NonNull Spinner subjectSpinner,
      @NonNull TextView titleTextView, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.generalFeedBackExtra = generalFeedBackExtra;
    this.messageEditText = messageEditText;
    this.sendButton = sendButton;
    this.subjectSpinner = subjectSpinner;
    this.titleTextView = titleTextView;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates a root with no parent layout params and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false during inflation so that adding to the parent happens once, below;
    // that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run from generalFeedBackExtra to tvCountDown in field order; id is reassigned before
    // each search, so after a break it holds the first id that was not found.
    missingId: {
      id = R.id.generalFeedBackExtra;
      LinearLayout generalFeedBackExtra = ViewBindings.findChildViewById(rootView, id);
      if (generalFeedBackExtra == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subjectSpinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Reached only when all six children exist; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogFeedbackLayoutBinding((LinearLayout) rootView, generalFeedBackExtra,
          messageEditText, sendButton, subjectSpinner, titleTextView, tvCountDown);
    }
    // Example: a layout lacking only tvCountDown gets past the first five checks, breaks with id
    // set to R.id.tvCountDown, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
