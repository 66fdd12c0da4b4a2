/*
 * Binds the critical-question review list row, whose root is a RelativeLayout, to its icon image,
 * left bar, main container, status icon and CookieWebView. Callers can inflate it detached or into
 * a parent through the inflate overloads, or call bind on an existing root. Every path ends in
 * bind, which requires all five children and a RelativeLayout root before building the holder.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutReviewListCriticalQuestionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView iconImage;

  @NonNull
  public final RelativeLayout leftBar;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final VelmevexFontImageView statusIcon;

  @NonNull
  public final CookieWebView webView;

  private LayoutReviewListCriticalQuestionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView iconImage, @NonNull RelativeLayout leftBar,
      @NonNull LinearLayout mainContainer, @NonNull VelmevexFontImageView statusIcon,
      @NonNull CookieWebView webView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.leftBar = leftBar;
    this.mainContainer = mainContainer;
    this.statusIcon = statusIcon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewListCriticalQuestionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewListCriticalQuestionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets inflation build layout parameters suited to that parent, even though
    // the root is not attached here. The conditional addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_review_list_critical_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewListCriticalQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null one breaks out with id left on that view.
    // For example, with iconImage and leftBar present but mainContainer absent, id is
    // R.id.mainContainer when the exception is built.
    missingId: {
      id = R.id.iconImage;
      VelmevexFontImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.leftBar;
      RelativeLayout leftBar = ViewBindings.findChildViewById(rootView, id);
      if (leftBar == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      VelmevexFontImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.webView;
      CookieWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout causes a ClassCastException here, but only after all
      // five children were found.
      return new LayoutReviewListCriticalQuestionViewBinding((RelativeLayout) rootView, iconImage,
          leftBar, mainContainer, statusIcon, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
