/*
 * Gives typed access to ten views of the dialog_pin_code layout under a ConstraintLayout root.
 * They include a SquarePinField and the TextViews tvCountDowner, tvRepeatSend, tvErrorCodeMessage,
 * tvCancel and tvSave. inflate creates the view tree and calls bind. bind resolves each id in
 * declared order and either returns a fully populated binding or throws, naming the first id it
 * could not find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.poovam.pinedittextfield.SquarePinField;
import com.velmevex.sebit.R;

public final class DialogPinCodeBinding implements ViewBinding {
  /**
   * The field is typed as ConstraintLayout, so getRoot returns that type and bind's cast requires
   * the layout root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageTextView;

  /**
   * SquarePinField comes from a third-party library. The lookup result is cast unchecked, so a
   * view with this id but of another class fails with ClassCastException at the assignment in bind
   * rather than at the null check.
   */
  @NonNull
  public final SquarePinField squareField;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCountDowner;

  @NonNull
  public final TextView tvErrorCodeMessage;

  @NonNull
  public final TextView tvRepeatSend;

  @NonNull
  public final TextView tvSave;

  private DialogPinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ImageView iconImage,
      @NonNull TextView messageTextView, @NonNull SquarePinField squareField,
      @NonNull TextView titleTextView, @NonNull TextView tvCancel, @NonNull TextView tvCountDowner,
      @NonNull TextView tvErrorCodeMessage, @NonNull TextView tvRepeatSend,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.iconImage = iconImage;
    this.messageTextView = messageTextView;
    this.squareField = squareField;
    this.titleTextView = titleTextView;
    this.tvCancel = tvCancel;
    this.tvCountDowner = tvCountDowner;
    this.tvErrorCodeMessage = tvErrorCodeMessage;
    this.tvRepeatSend = tvRepeatSend;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's LayoutParams during inflation. Attaching
    // happens separately through addView, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinCodeBinding bind(@NonNull View rootView) {
    int id;
    // Ten sequential lookups share one id variable, and the lookup that first returns null leaves
    // its id there. For example, a layout that has all eight views checked before tvRepeatSend but
    // lacks tvRepeatSend reports tvRepeatSend, even if tvSave is also missing.
    missingId: {
      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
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

      id = R.id.squareField;
      SquarePinField squareField = ViewBindings.findChildViewById(rootView, id);
      if (squareField == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCountDowner;
      TextView tvCountDowner = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDowner == null) {
        break missingId;
      }

      id = R.id.tvErrorCodeMessage;
      TextView tvErrorCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCodeMessage == null) {
        break missingId;
      }

      id = R.id.tvRepeatSend;
      TextView tvRepeatSend = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatSend == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded, so no field of the new binding
      // is null.
      return new DialogPinCodeBinding((ConstraintLayout) rootView, buttonContainer, iconImage,
          messageTextView, squareField, titleTextView, tvCancel, tvCountDowner, tvErrorCodeMessage,
          tvRepeatSend, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
