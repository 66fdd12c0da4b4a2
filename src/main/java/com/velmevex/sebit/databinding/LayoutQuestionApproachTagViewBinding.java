/*
 * Binds the question approach tag view: a ConstraintLayout root with an action button container, a
 * LinearLayout container, an EqulizerImageView, a status icon and a CookieWebView. Both inflate
 * overloads build the tree detached, optionally add it to a parent, and call bind. bind looks up
 * the five children in declaration order and either returns a holder with all of them or throws
 * with the first one not found.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.EqulizerImageView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutQuestionApproachTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EqulizerImageView equlizerImageView;

  @NonNull
  public final VelmevexFontImageView statusIcon;

  @NonNull
  public final CookieWebView webView;

  private LayoutQuestionApproachTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtonContainer, @NonNull LinearLayout container,
      @NonNull EqulizerImageView equlizerImageView, @NonNull VelmevexFontImageView statusIcon,
      @NonNull CookieWebView webView) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.container = container;
    this.equlizerImageView = equlizerImageView;
    this.statusIcon = statusIcon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionApproachTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionApproachTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.layout_question_approach_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionApproachTagViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null stores its id and breaks out of this block, so the
    // constructor below runs only when all five views were found.
    missingId: {
      ConstraintLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, R.id.actionButtonContainer);
      if (actionButtonContainer == null) {
        id = R.id.actionButtonContainer;
        break missingId;
      }

      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }

      EqulizerImageView equlizerImageView = ViewBindings.findChildViewById(rootView, R.id.equlizerImageView);
      if (equlizerImageView == null) {
        id = R.id.equlizerImageView;
        break missingId;
      }

      VelmevexFontImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.statusIcon);
      if (statusIcon == null) {
        id = R.id.statusIcon;
        break missingId;
      }

      // webView is checked last. For example, with both container and webView absent, the
      // exception names container.
      CookieWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        id = R.id.webView;
        break missingId;
      }

      return new LayoutQuestionApproachTagViewBinding((ConstraintLayout) rootView,
          actionButtonContainer, container, equlizerImageView, statusIcon, webView);
    }
    // Execution arrives here only through a break, so id is always assigned, and getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
