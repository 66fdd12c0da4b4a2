/*
 * Binds the question view layout, whose root is a LinearLayout, to four typed children: a solution
 * button container, a status icon, a video container and a CookieWebView. Both inflate overloads
 * inflate the layout without attaching it, add the root to a parent only on request, and then pass
 * the inflated root to bind. bind checks each child in order and fails on the first one that is
 * absent.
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

public final class LayoutQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout showSolutionButton;

  @NonNull
  public final VelmevexFontImageView statusIcon;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final CookieWebView webView;

  private LayoutQuestionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout showSolutionButton, @NonNull VelmevexFontImageView statusIcon,
      @NonNull RelativeLayout videoContainer, @NonNull CookieWebView webView) {
    this.rootView = rootView;
    this.showSolutionButton = showSolutionButton;
    this.statusIcon = statusIcon;
    this.videoContainer = videoContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller gets a detached root that it must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type shape the root's layout
    // parameters without adding the root yet; the add happens below only on request. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.showSolutionButton;
      LinearLayout showSolutionButton = ViewBindings.findChildViewById(rootView, id);
      if (showSolutionButton == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      VelmevexFontImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      CookieWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type fails here with a
      // ClassCastException, but only after all four children were found.
      return new LayoutQuestionViewBinding((LinearLayout) rootView, showSolutionButton, statusIcon,
          videoContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
