/*
 * Exposes the dialog_pass_subject layout's four TextViews (cancel, create-test, skip-subject and a
 * description) through one binding object. Callers either inflate the layout or pass an already
 * inflated root to bind. Both routes end in bind, which checks the four ids in field order and
 * builds the instance only when all are found.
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

public final class DialogPassSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView createTestButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView skipSubjectButton;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and each field is
   * set once from the looked-up views.
   */
  private DialogPassSubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView createTestButton, @NonNull TextView descriptionTextView,
      @NonNull TextView skipSubjectButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.createTestButton = createTestButton;
    this.descriptionTextView = descriptionTextView;
    this.skipSubjectButton = skipSubjectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPassSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPassSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pass_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPassSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null stops the rest. If both createTestButton and
    // skipSubjectButton are missing, only createTestButton is reported.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.createTestButton;
      TextView createTestButton = ViewBindings.findChildViewById(rootView, id);
      if (createTestButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.skipSubjectButton;
      TextView skipSubjectButton = ViewBindings.findChildViewById(rootView, id);
      if (skipSubjectButton == null) {
        break missingId;
      }

      return new DialogPassSubjectBinding((LinearLayout) rootView, cancelButton, createTestButton,
          descriptionTextView, skipSubjectButton);
    }
    // getResourceName turns the numeric id back into a package:type/entry name so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
