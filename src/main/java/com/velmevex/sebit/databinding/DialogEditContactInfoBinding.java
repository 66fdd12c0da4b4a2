/*
 * Binds dialog_edit_contact_info, resolving the email and phone fields, the phone error message
 * view and the cancel and save texts under a LinearLayout root. bind checks the five ids in the
 * order the fields are declared and hands all five to the private constructor, so a returned
 * binding never holds a null view.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Binds dialog_edit_contact_info.
 */
public final class DialogEditContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoneNumberErrorCodeMessage;

  @NonNull
  public final TextView tvSave;

  private DialogEditContactInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etPhoneNumber, @NonNull TextView tvCancel,
      @NonNull TextView tvPhoneNumberErrorCodeMessage, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPhoneNumber = etPhoneNumber;
    this.tvCancel = tvCancel;
    this.tvPhoneNumberErrorCodeMessage = tvPhoneNumberErrorCodeMessage;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up parent's layout params
    // while inflate still returns the root for bind.
    View root = inflater.inflate(R.layout.dialog_edit_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditContactInfoBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can report which id failed.
    int id;
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberErrorCodeMessage;
      TextView tvPhoneNumberErrorCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberErrorCodeMessage == null) {
        break missingId;
      }

      // tvSave is checked last, so its absence is reported only when the four earlier views were
      // all found.
      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casting requires the dialog layout's root element to be a LinearLayout; any other root
      // type fails here with ClassCastException.
      return new DialogEditContactInfoBinding((LinearLayout) rootView, etEmail, etPhoneNumber,
          tvCancel, tvPhoneNumberErrorCodeMessage, tvSave);
    }
    // Reached only through a break, since the block's only normal exit is the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
