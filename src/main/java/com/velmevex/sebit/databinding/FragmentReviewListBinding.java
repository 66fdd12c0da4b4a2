/*
 * Binds the fragment_review_list layout to its RelativeLayout root, a CookieWebView and a
 * VideoPlayer. inflate builds the tree and passes it to bind, which looks for cookieWebView first
 * and videoPlayer second. The binding is created only when both exist; otherwise bind throws with
 * the id of the first one absent.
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
import com.velmevex.sebit.CustomControl.Video.VideoPlayer;
import com.velmevex.sebit.R;

public final class FragmentReviewListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CookieWebView cookieWebView;

  @NonNull
  public final VideoPlayer videoPlayer;

  private FragmentReviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull CookieWebView cookieWebView, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.cookieWebView = cookieWebView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout params fit it; false keeps the layout root as the
    // returned view, and the root is attached below only when asked.
    View root = inflater.inflate(R.layout.fragment_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cookieWebView;
      CookieWebView cookieWebView = ViewBindings.findChildViewById(rootView, id);
      if (cookieWebView == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Both children were found, so the only remaining failure is a ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentReviewListBinding((RelativeLayout) rootView, cookieWebView, videoPlayer);
    }
    // Turns the numeric value left in id into a readable resource name for the message, such as
    // the videoPlayer entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
