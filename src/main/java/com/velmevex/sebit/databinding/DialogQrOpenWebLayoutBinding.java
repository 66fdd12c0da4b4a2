/*
 * Binds dialog_qr_open_web_layout to four typed views under a ConstraintLayout root: two
 * ButtonWithFontIcon controls, btnMobilContinue and btnWebContinue, and two TextViews for a title
 * and a description. The inflate overloads produce the tree and pass it to bind. bind resolves the
 * ids in order and either returns a complete binding or throws, naming the missing id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.R;

public final class DialogQrOpenWebLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ButtonWithFontIcon is a project control. bind fails with ClassCastException if a view with
   * this id exists but has another class.
   */
  @NonNull
  public final ButtonWithFontIcon btnMobilContinue;

  @NonNull
  public final ButtonWithFontIcon btnWebContinue;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblTitle;

  private DialogQrOpenWebLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonWithFontIcon btnMobilContinue, @NonNull ButtonWithFontIcon btnWebContinue,
      @NonNull TextView lblDescription, @NonNull TextView lblTitle) {
    this.rootView = rootView;
    this.btnMobilContinue = btnMobilContinue;
    this.btnWebContinue = btnWebContinue;
    this.lblDescription = lblDescription;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrOpenWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not resolved and the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrOpenWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_qr_open_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrOpenWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps out of this block with id still on that view. For example, a layout
    // without lblDescription passes both button checks and reports lblDescription, never reaching
    // lblTitle.
    missingId: {
      id = R.id.btnMobilContinue;
      ButtonWithFontIcon btnMobilContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnMobilContinue == null) {
        break missingId;
      }

      id = R.id.btnWebContinue;
      ButtonWithFontIcon btnWebContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnWebContinue == null) {
        break missingId;
      }

      id = R.id.lblDescription;
      TextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // This cast succeeds only if the layout root is a ConstraintLayout.
      return new DialogQrOpenWebLayoutBinding((ConstraintLayout) rootView, btnMobilContinue,
          btnWebContinue, lblDescription, lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
