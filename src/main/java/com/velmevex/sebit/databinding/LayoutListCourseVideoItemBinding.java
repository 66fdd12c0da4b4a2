/*
 * Wraps the row layout layout_list_course_video_item and holds typed references to its thirteen
 * required child views plus its RelativeLayout root. Either inflate overload creates the view tree
 * and hands it to bind, and bind can also take a tree inflated elsewhere. bind looks up each child
 * by ID in a fixed order. The first one it can't find ends the lookup with a NullPointerException
 * naming that ID. Only bind calls the private constructor, so every instance it returns has all
 * fields set.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListCourseVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView bookmarkIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView contentInfoTextView;

  @NonNull
  public final VelmevexFontImageView contentStatusIcon;

  /**
   * currentContentIndicator and diagonalImage are typed as plain View, so callers get only View's
   * methods on them unless they cast.
   */
  @NonNull
  public final View currentContentIndicator;

  @NonNull
  public final View diagonalImage;

  @NonNull
  public final LinearLayout layContentInfo;

  @NonNull
  public final LinearLayout layQuestionInfo;

  @NonNull
  public final RelativeLayout layStatus;

  @NonNull
  public final VelmevexFontImageView playIcon;

  @NonNull
  public final TextView questionInfoTextView;

  @NonNull
  public final LinearLayout textInfoContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way in; it stores the references as given, and its non-null
   * guarantee comes from bind's checks.
   */
  private LayoutListCourseVideoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView bookmarkIcon, @NonNull RelativeLayout container,
      @NonNull TextView contentInfoTextView, @NonNull VelmevexFontImageView contentStatusIcon,
      @NonNull View currentContentIndicator, @NonNull View diagonalImage,
      @NonNull LinearLayout layContentInfo, @NonNull LinearLayout layQuestionInfo,
      @NonNull RelativeLayout layStatus, @NonNull VelmevexFontImageView playIcon,
      @NonNull TextView questionInfoTextView, @NonNull LinearLayout textInfoContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.container = container;
    this.contentInfoTextView = contentInfoTextView;
    this.contentStatusIcon = contentStatusIcon;
    this.currentContentIndicator = currentContentIndicator;
    this.diagonalImage = diagonalImage;
    this.layContentInfo = layContentInfo;
    this.layQuestionInfo = layQuestionInfo;
    this.layStatus = layStatus;
    this.playIcon = playIcon;
    this.questionInfoTextView = questionInfoTextView;
    this.textInfoContainer = textInfoContainer;
    this.titleTextView = titleTextView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCourseVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no LayoutParams type to build from the root's layout
    // attributes, and the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCourseVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can turn the root's layout attributes into the parent's
    // LayoutParams, while false keeps inflate from attaching; this way the call returns the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_list_course_video_item, parent, false);
    // A true flag needs a non-null parent, or parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCourseVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bookmarkIcon;
      // The declared local type drives an unchecked generic cast, so a view of another class under
      // this ID throws ClassCastException here instead of breaking out as missing.
      VelmevexFontImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentInfoTextView;
      TextView contentInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentInfoTextView == null) {
        break missingId;
      }

      id = R.id.contentStatusIcon;
      VelmevexFontImageView contentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentStatusIcon == null) {
        break missingId;
      }

      id = R.id.currentContentIndicator;
      View currentContentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currentContentIndicator == null) {
        break missingId;
      }

      id = R.id.diagonalImage;
      View diagonalImage = ViewBindings.findChildViewById(rootView, id);
      if (diagonalImage == null) {
        break missingId;
      }

      id = R.id.layContentInfo;
      LinearLayout layContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layContentInfo == null) {
        break missingId;
      }

      id = R.id.layQuestionInfo;
      LinearLayout layQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layQuestionInfo == null) {
        break missingId;
      }

      id = R.id.layStatus;
      RelativeLayout layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.playIcon;
      VelmevexFontImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.questionInfoTextView;
      TextView questionInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionInfoTextView == null) {
        break missingId;
      }

      id = R.id.textInfoContainer;
      LinearLayout textInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInfoContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root passed to bind isn't a RelativeLayout.
      return new LayoutListCourseVideoItemBinding((RelativeLayout) rootView, bookmarkIcon,
          container, contentInfoTextView, contentStatusIcon, currentContentIndicator, diagonalImage,
          layContentInfo, layQuestionInfo, layStatus, playIcon, questionInfoTextView,
          textInfoContainer, titleTextView);
    }
    // Reached only through a break, so id holds the first missing ID in lookup order; if
    // contentInfoTextView and playIcon are both absent, the message names contentInfoTextView, and
    // playIcon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
