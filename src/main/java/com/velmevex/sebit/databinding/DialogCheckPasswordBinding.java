/*
 * Binds dialog_check_password, looking up the password field, the error message view and the
 * cancel and okay texts under its LinearLayout root. inflate produces the tree and passes it to
 * bind, which resolves the four views in a fixed order and either returns a binding holding all of
 * them or throws naming the first one it could not find.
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
 * Binds dialog_check_password.
 */
public final class DialogCheckPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorCodeMessage;

  @NonNull
  public final TextView tvOkay;

  private DialogCheckPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etPassword,
      @NonNull TextView tvCancel, @NonNull TextView tvErrorCodeMessage, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.tvCancel = tvCancel;
    this.tvErrorCodeMessage = tvErrorCodeMessage;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so inflate returns it rather than parent; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_check_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, skipping the lookups
    // after it; for example, a layout lacking tvCancel fails before tvErrorCodeMessage is
    // searched.
    missingId: {
      id = R.id.etPassword;
      // The result is cast to the declared type, so a view with this id but of another class fails
      // with a cast error.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvErrorCodeMessage;
      TextView tvErrorCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCodeMessage == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      return new DialogCheckPasswordBinding((LinearLayout) rootView, etPassword, tvCancel,
          tvErrorCodeMessage, tvOkay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
