/*
 * Binds a question approach button layout: a LinearLayout root that doubles as buttonView, with a
 * font icon and a title TextView inside it. Inflation yields a detached tree that can be added to
 * a parent. bind then wraps it, requires both children, and throws on the first absent one.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutQuestionApproachButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final VelmevexFontImageView velmevexFontIcon;

  @NonNull
  public final TextView txtTitle;

  private LayoutQuestionApproachButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonView, @NonNull VelmevexFontImageView velmevexFontIcon,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.velmevexFontIcon = velmevexFontIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionApproachButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionApproachButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_question_approach_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionApproachButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonView is the root itself, cast rather than looked up, so it and rootView are the same
      // object and no missing-id check applies to it. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout buttonView = (LinearLayout) rootView;

      VelmevexFontImageView velmevexFontIcon = ViewBindings.findChildViewById(rootView, R.id.velmevexFontIcon);
      // velmevexFontIcon is checked before txtTitle. Only the first missing id is reported.
      if (velmevexFontIcon == null) {
        id = R.id.velmevexFontIcon;
        break missingId;
      }

      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
      if (txtTitle == null) {
        id = R.id.txtTitle;
        break missingId;
      }

      return new LayoutQuestionApproachButtonBinding((LinearLayout) rootView, buttonView,
          velmevexFontIcon, txtTitle);
    }
    // The first missing id recorded above is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
