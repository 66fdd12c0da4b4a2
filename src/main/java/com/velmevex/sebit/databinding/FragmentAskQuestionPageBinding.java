/*
 * Binds the fragment_ask_question_page layout, a RelativeLayout holding a ProgressBar and a
 * CookieWebView, to typed fields. inflate creates the tree and bind looks up the two children by
 * id, building a binding only when both are found.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.R;

/**
 * Binds fragment_ask_question_page.
 */
public final class FragmentAskQuestionPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CookieWebView webView;

  private FragmentAskQuestionPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull CookieWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView afterwards, not by the inflater. Passing true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_ask_question_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionPageBinding bind(@NonNull View rootView) {
    int id;
    // progressBar is checked before webView, so if both are missing the message names progressBar
    // only.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      CookieWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // bind can also be given a view built elsewhere; the cast throws a ClassCastException if
      // that view is not a RelativeLayout.
      return new FragmentAskQuestionPageBinding((RelativeLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
