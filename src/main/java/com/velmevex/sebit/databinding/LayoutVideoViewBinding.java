/*
 * Binds the layout_video_view hierarchy, rooted at a RelativeLayout, to typed fields for a close
 * button, an ExoPlayer PlayerView, a progress bar, a solution button and its containing view.
 * inflate creates the hierarchy detached, optionally adds it to a parent, and always finishes in
 * bind. bind looks up the five children in a fixed order and returns a binding only if all are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velmevex.sebit.R;

public final class LayoutVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closePPModeButton;

  /**
   * Typed as the ExoPlayer UI PlayerView; a view of another class under the playerView id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed only as TextView, so any TextView subclass under this id binds without error.
   */
  @NonNull
  public final TextView showSolutionButton;

  @NonNull
  public final RelativeLayout solutionButtonView;

  private LayoutVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closePPModeButton, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull TextView showSolutionButton,
      @NonNull RelativeLayout solutionButtonView) {
    this.rootView = rootView;
    this.closePPModeButton = closePPModeButton;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.showSolutionButton = showSolutionButton;
    this.solutionButtonView = solutionButtonView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RelativeLayout root itself, which bind
    // casts.
    View root = inflater.inflate(R.layout.layout_video_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order; with both closePPModeButton and solutionButtonView absent, only
      // closePPModeButton is reported.
      id = R.id.closePPModeButton;
      ImageView closePPModeButton = ViewBindings.findChildViewById(rootView, id);
      if (closePPModeButton == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.showSolutionButton;
      TextView showSolutionButton = ViewBindings.findChildViewById(rootView, id);
      if (showSolutionButton == null) {
        break missingId;
      }

      id = R.id.solutionButtonView;
      RelativeLayout solutionButtonView = ViewBindings.findChildViewById(rootView, id);
      if (solutionButtonView == null) {
        break missingId;
      }

      // All five children were found; the cast still needs the root to be a RelativeLayout or
      // throws ClassCastException.
      return new LayoutVideoViewBinding((RelativeLayout) rootView, closePPModeButton, playerView,
          progressBar, showSolutionButton, solutionButtonView);
    }
    // The name has the package:type/entry form, so a missing progressBar gives a message ending in
    // ":id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
