/*
 * Holds typed references to the views of the custom_exo_controller_view layout under a
 * RelativeLayout root. These cover playback controls with exo_ ids, an ExoPlayer DefaultTimeBar,
 * feedback, speed, full-screen and skip controls, and two custom player views. inflate creates the
 * layout and hands its root to bind. bind looks up twenty-one child ids in a fixed order and
 * builds the binding only when every one resolves. The first id that is not found stops the
 * lookups and raises a NullPointerException carrying that id's resource name, so the layout file
 * and this class must keep the same ids and view types.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.velmevex.sebit.CustomControl.PlayerVideoTagView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.Video.VideoPlayerFeaturedView;
import com.velmevex.sebit.R;

public final class CustomExoControllerViewBinding implements ViewBinding {
  /**
   * The same RelativeLayout object is also exposed as customControllerView, because bind uses the
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomController;

  @NonNull
  public final LinearLayout bottomControllerContainer;

  @NonNull
  public final TextView btnSkipQuestion;

  /**
   * Not looked up by id: it is the root view itself, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout customControllerView;

  @NonNull
  public final TextView exoDuration;

  /**
   * Typed as ImageView, while exoPause and exoPlay are ImageButton; the layout's view under each
   * id must be compatible with the declared type, or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * DefaultTimeBar is ExoPlayer's seek bar view; the layout must place that class or a subclass
   * under exo_progress.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final LinearLayout fbButtonsContainer;

  @NonNull
  public final VelmevexFontImageView fbCommentButton;

  @NonNull
  public final VelmevexFontImageView fbDisLikeButton;

  @NonNull
  public final VelmevexFontImageView fbLikeButton;

  @NonNull
  public final RelativeLayout feedBackLayout;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final LinearLayout midVideoController;

  @NonNull
  public final ImageView ppButton;

  @NonNull
  public final TextView speedButton;

  @NonNull
  public final VideoPlayerFeaturedView videoPlayerFeaturedView;

  @NonNull
  public final PlayerVideoTagView videoTagView;

  /**
   * Private, so instances come only from bind, which passes the root twice and every other
   * argument only after a non-null check.
   */
  private CustomExoControllerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomController, @NonNull LinearLayout bottomControllerContainer,
      @NonNull TextView btnSkipQuestion, @NonNull RelativeLayout customControllerView,
      @NonNull TextView exoDuration, @NonNull ImageView exoFfwd, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull LinearLayout fbButtonsContainer, @NonNull VelmevexFontImageView fbCommentButton,
      @NonNull VelmevexFontImageView fbDisLikeButton, @NonNull VelmevexFontImageView fbLikeButton,
      @NonNull RelativeLayout feedBackLayout, @NonNull ImageButton fullScreenButton,
      @NonNull LinearLayout midVideoController, @NonNull ImageView ppButton,
      @NonNull TextView speedButton, @NonNull VideoPlayerFeaturedView videoPlayerFeaturedView,
      @NonNull PlayerVideoTagView videoTagView) {
    this.rootView = rootView;
    this.bottomController = bottomController;
    this.bottomControllerContainer = bottomControllerContainer;
    this.btnSkipQuestion = btnSkipQuestion;
    this.customControllerView = customControllerView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.fbButtonsContainer = fbButtonsContainer;
    this.fbCommentButton = fbCommentButton;
    this.fbDisLikeButton = fbDisLikeButton;
    this.fbLikeButton = fbLikeButton;
    this.feedBackLayout = feedBackLayout;
    this.fullScreenButton = fullScreenButton;
    this.midVideoController = midVideoController;
    this.ppButton = ppButton;
    this.speedButton = speedButton;
    this.videoPlayerFeaturedView = videoPlayerFeaturedView;
    this.videoTagView = videoTagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent, so bind gets this layout's
    // RelativeLayout; attaching happens only on request.
    View root = inflater.inflate(R.layout.custom_exo_controller_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoControllerViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it identifies the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; only a pass
    // where all checks succeed reaches the return inside.
    missingId: {
      id = R.id.bottomController;
      LinearLayout bottomController = ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      id = R.id.bottomControllerContainer;
      LinearLayout bottomControllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomControllerContainer == null) {
        break missingId;
      }

      id = R.id.btnSkipQuestion;
      TextView btnSkipQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipQuestion == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root that carries this id
      // is taken by casting instead of by lookup; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout customControllerView = (RelativeLayout) rootView;

      // Lookup order decides which id is reported: if both exo_duration and fbLikeButton are
      // missing, the exception names exo_duration, because it is checked first.
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The generic lookup casts to DefaultTimeBar at this assignment, so a different view class
      // under exo_progress fails with ClassCastException rather than a null result.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.fbButtonsContainer;
      LinearLayout fbButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fbButtonsContainer == null) {
        break missingId;
      }

      id = R.id.fbCommentButton;
      // The three feedback buttons share one custom image view type, and each is required even
      // when the UI hides them.
      VelmevexFontImageView fbCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (fbCommentButton == null) {
        break missingId;
      }

      id = R.id.fbDisLikeButton;
      VelmevexFontImageView fbDisLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (fbDisLikeButton == null) {
        break missingId;
      }

      id = R.id.fbLikeButton;
      VelmevexFontImageView fbLikeButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLikeButton == null) {
        break missingId;
      }

      id = R.id.feedBackLayout;
      RelativeLayout feedBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackLayout == null) {
        break missingId;
      }

      id = R.id.fullScreenButton;
      ImageButton fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.midVideoController;
      LinearLayout midVideoController = ViewBindings.findChildViewById(rootView, id);
      if (midVideoController == null) {
        break missingId;
      }

      id = R.id.ppButton;
      ImageView ppButton = ViewBindings.findChildViewById(rootView, id);
      if (ppButton == null) {
        break missingId;
      }

      id = R.id.speedButton;
      TextView speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.videoPlayerFeaturedView;
      // Custom view types such as this one must be the exact class or a subclass in the layout for
      // the cast to succeed.
      VideoPlayerFeaturedView videoPlayerFeaturedView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerFeaturedView == null) {
        break missingId;
      }

      id = R.id.videoTagView;
      PlayerVideoTagView videoTagView = ViewBindings.findChildViewById(rootView, id);
      if (videoTagView == null) {
        break missingId;
      }

      // rootView and customControllerView are passed as the same object, so the two fields never
      // differ.
      return new CustomExoControllerViewBinding((RelativeLayout) rootView, bottomController,
          bottomControllerContainer, btnSkipQuestion, customControllerView, exoDuration, exoFfwd,
          exoPause, exoPlay, exoPosition, exoProgress, exoRew, fbButtonsContainer, fbCommentButton,
          fbDisLikeButton, fbLikeButton, feedBackLayout, fullScreenButton, midVideoController,
          ppButton, speedButton, videoPlayerFeaturedView, videoTagView);
    }
    // Example: a layout lacking speedButton produces "Missing required view with ID:
    // package:id/speedButton", with the app's resource package in place of package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
