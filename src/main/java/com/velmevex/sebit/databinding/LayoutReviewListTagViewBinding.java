/*
 * Binds the tag review list row, a RelativeLayout root, to nine child views: a critical-question
 * container, an EqulizerImageView, an order label, a status icon, a CookieWebView, and the bars
 * and containers around them. The inflate overloads inflate the layout without attaching it, add
 * the root to a parent only when requested, and then call bind. bind can also be used on its own
 * with a previously inflated root. It resolves the children in a fixed order and builds the holder
 * only when every one exists; otherwise it throws with the first missing id's resource name.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.EqulizerImageView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutReviewListTagViewBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout so getRoot returns that type directly; the cast happens once, in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout criticalQuestionContainer;

  @NonNull
  public final EqulizerImageView equlizerImageView;

  @NonNull
  public final RelativeLayout leftBar;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView orderTextView;

  @NonNull
  public final VelmevexFontImageView statusIcon;

  @NonNull
  public final CookieWebView webView;

  @NonNull
  public final RelativeLayout webViewContainer;

  @NonNull
  public final RelativeLayout webViewTapButton;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; no
   * field is ever null.
   */
  private LayoutReviewListTagViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout criticalQuestionContainer, @NonNull EqulizerImageView equlizerImageView,
      @NonNull RelativeLayout leftBar, @NonNull LinearLayout mainContainer,
      @NonNull TextView orderTextView, @NonNull VelmevexFontImageView statusIcon,
      @NonNull CookieWebView webView, @NonNull RelativeLayout webViewContainer,
      @NonNull RelativeLayout webViewTapButton) {
    this.rootView = rootView;
    this.criticalQuestionContainer = criticalQuestionContainer;
    this.equlizerImageView = equlizerImageView;
    this.leftBar = leftBar;
    this.mainContainer = mainContainer;
    this.orderTextView = orderTextView;
    this.statusIcon = statusIcon;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
    this.webViewTapButton = webViewTapButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewListTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewListTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout's own root.
    // attachToParent then decides whether addView puts it in parent, which must then be non-null
    // or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.layout_review_list_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewListTagViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by a break on the first failed lookup, and id keeps that view's
    // id. For example, if webView is absent, the six earlier lookups succeed, id is R.id.webView,
    // and webViewContainer and webViewTapButton are never looked up.
    missingId: {
      id = R.id.criticalQuestionContainer;
      LinearLayout criticalQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (criticalQuestionContainer == null) {
        break missingId;
      }

      id = R.id.equlizerImageView;
      EqulizerImageView equlizerImageView = ViewBindings.findChildViewById(rootView, id);
      if (equlizerImageView == null) {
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

      id = R.id.orderTextView;
      TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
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

      id = R.id.webViewContainer;
      RelativeLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.webViewTapButton;
      RelativeLayout webViewTapButton = ViewBindings.findChildViewById(rootView, id);
      if (webViewTapButton == null) {
        break missingId;
      }

      return new LayoutReviewListTagViewBinding((RelativeLayout) rootView, criticalQuestionContainer,
          equlizerImageView, leftBar, mainContainer, orderTextView, statusIcon, webView,
          webViewContainer, webViewTapButton);
    }
    // getResourceName converts the stored id to its readable package:type/name form for the
    // exception message. Only one missing view is reported per call, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
