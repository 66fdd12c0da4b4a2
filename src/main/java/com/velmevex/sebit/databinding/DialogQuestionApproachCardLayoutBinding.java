/*
 * Provides typed references into dialog_question_approach_card_layout so callers reach the web
 * view, closeBtn and txtTitle without their own id lookups. Either inflate overload creates the
 * tree and calls bind. bind can also wrap a root inflated elsewhere, and it is the one place where
 * each required id is checked.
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

import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Binding for dialog_question_approach_card_layout. It needs a CookieWebView, a VelmevexFontImageView
 * closeBtn and a title TextView, all under a ConstraintLayout root.
 */
public final class DialogQuestionApproachCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CookieWebView is a project view class; the binding only holds the reference and does not
   * configure or load it.
   */
  @NonNull
  public final CookieWebView cardWebView;

  @NonNull
  public final VelmevexFontImageView closeBtn;

  @NonNull
  public final TextView txtTitle;

  private DialogQuestionApproachCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CookieWebView cardWebView, @NonNull VelmevexFontImageView closeBtn,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardWebView = cardWebView;
    this.closeBtn = closeBtn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionApproachCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionApproachCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true the root is added through
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_question_approach_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionApproachCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cardWebView, closeBtn, txtTitle, and the first null breaks here
    // with id on that view. A layout missing both closeBtn and txtTitle reports only closeBtn.
    missingId: {
      id = R.id.cardWebView;
      CookieWebView cardWebView = ViewBindings.findChildViewById(rootView, id);
      if (cardWebView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      VelmevexFontImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogQuestionApproachCardLayoutBinding((ConstraintLayout) rootView, cardWebView,
          closeBtn, txtTitle);
    }
    // The message is the fixed prefix plus the resource name of id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
