/*
 * Binds the activity_live_exam layout, whose RelativeLayout root holds one CookieWebView. inflate
 * creates the tree, and bind looks up the web view by id, throwing if it is missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.R;

public final class ActivityLiveExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CookieWebView webView;

  private ActivityLiveExamBinding(@NonNull RelativeLayout rootView, @NonNull CookieWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_live_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveExamBinding bind(@NonNull View rootView) {
    // With a single required child there is no labelled block; the missing-id exception is thrown
    // directly from the check.
    int id = R.id.webView;
    CookieWebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes after the lookup, so a wrong root type surfaces as ClassCastException
    // only when webView exists.
    return new ActivityLiveExamBinding((RelativeLayout) rootView, webView);
  }
}
