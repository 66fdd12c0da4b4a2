/*
 * Binds dialog_set_phone_number. inflate creates the view tree, then bind checks for seven child
 * views: buttonContainer, the EditText etPhoneNumber, iconImage, and four TextViews
 * (messageTextView, titleTextView, tvErrorCodeMessage and tvSave). It keeps them with the
 * ConstraintLayout root. A binding is built only when all seven exist, so its public fields are
 * never null. Callers read and change the views through those fields; the binding keeps no other
 * state.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogSetPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvErrorCodeMessage;

  @NonNull
  public final TextView tvSave;

  /**
   * Takes views that have already been checked. bind is its only caller, which keeps the non-null
   * guarantee.
   */
  private DialogSetPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull EditText etPhoneNumber,
      @NonNull ImageView iconImage, @NonNull TextView messageTextView,
      @NonNull TextView titleTextView, @NonNull TextView tvErrorCodeMessage,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.etPhoneNumber = etPhoneNumber;
    this.iconImage = iconImage;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
    this.tvErrorCodeMessage = tvErrorCodeMessage;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that match the parent's type
    // without attaching the root. addView then attaches it only when asked, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_set_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This order decides which ID is reported when several views are absent. For example, if
      // both etPhoneNumber and tvSave are gone, buttonContainer is found first and the block exits
      // at etPhoneNumber, so the message names etPhoneNumber.
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvErrorCodeMessage;
      TextView tvErrorCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCodeMessage == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the root to be that type. Otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new DialogSetPhoneNumberBinding((ConstraintLayout) rootView, buttonContainer,
          etPhoneNumber, iconImage, messageTextView, titleTextView, tvErrorCodeMessage, tvSave);
    }
    // After a break, id still holds the ID of the view that was not found. getResourceName turns
    // it into the package:type/entry form, for example ending in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
