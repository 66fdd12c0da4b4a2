/*
 * Binds the question layout, which holds a solution button, a status icon, a video container and a
 * CookieWebView, and exposes each as a final field next to the LinearLayout root. Both inflate
 * overloads lead into bind. bind looks up the four children in a fixed order and either returns
 * the holder or throws on the first one it cannot find.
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

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutOsymQuestionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonWithFontIcon showSolutionButton;

  @NonNull
  public final VelmevexFontImageView statusIcon;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final CookieWebView webView;

  private LayoutOsymQuestionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithFontIcon showSolutionButton, @NonNull VelmevexFontImageView statusIcon,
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
  public static LayoutOsymQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOsymQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params and attaching is done by hand afterwards, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_osym_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOsymQuestionViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failures: each lookup that returns null records
    // its id and breaks out, which skips construction.
    missingId: {
      // Lookups run in field order, so if both statusIcon and webView are absent, only statusIcon
      // is named, because the block is left at the first null.
      ButtonWithFontIcon showSolutionButton = ViewBindings.findChildViewById(rootView, R.id.showSolutionButton);
      if (showSolutionButton == null) {
        id = R.id.showSolutionButton;
        break missingId;
      }
      VelmevexFontImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.statusIcon);
      if (statusIcon == null) {
        id = R.id.statusIcon;
        break missingId;
      }
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, R.id.videoContainer);
      if (videoContainer == null) {
        id = R.id.videoContainer;
        break missingId;
      }
      CookieWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        id = R.id.webView;
        break missingId;
      }
      return new LayoutOsymQuestionViewBinding((LinearLayout) rootView, showSolutionButton,
          statusIcon, videoContainer, webView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
