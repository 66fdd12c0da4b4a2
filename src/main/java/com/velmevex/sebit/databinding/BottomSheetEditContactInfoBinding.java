/*
 * Binds the bottom_sheet_edit_contact_info layout: a LinearLayout root with two EditText fields
 * and a TextView. Both inflate overloads pass the inflated root to bind. bind looks up each
 * control by id and builds the binding only when all three are found. Otherwise it throws a
 * NullPointerException that names the missing id.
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

public final class BottomSheetEditContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cellPhoneEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView saveTextView;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private BottomSheetEditContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cellPhoneEditText, @NonNull EditText emailEditText,
      @NonNull TextView saveTextView) {
    this.rootView = rootView;
    this.cellPhoneEditText = cellPhoneEditText;
    this.emailEditText = emailEditText;
    this.saveTextView = saveTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEditContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of the parent, so bind receives this
    // layout's own root.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_contact_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditContactInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // id that was not found.
    missingId: {
      id = R.id.cellPhoneEditText;
      EditText cellPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneEditText == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // Lookups run in field order, so if both emailEditText and saveTextView are absent, the
      // error names emailEditText.
      id = R.id.saveTextView;
      TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      return new BottomSheetEditContactInfoBinding((LinearLayout) rootView, cellPhoneEditText,
          emailEditText, saveTextView);
    }
    // getResourceName turns the int id into a name of the form package:id/emailEditText, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
