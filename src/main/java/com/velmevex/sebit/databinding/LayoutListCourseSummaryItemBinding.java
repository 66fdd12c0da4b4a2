/*
 * Gives typed access to eight views of one inflated RelativeLayout summary list item, so callers
 * can fill them without searching the tree. inflate creates the views and forwards the root to
 * bind. bind checks each required id in sequence and builds the binding only when all are found;
 * otherwise it throws with the first absent id's name. Each reference is final and set through the
 * private constructor that bind calls.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListCourseSummaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView bookmarkIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final VelmevexFontImageView contentStatusIcon;

  @NonNull
  public final View currentContentIndicator;

  /**
   * Declared as View, so bind accepts any view class for this id.
   */
  @NonNull
  public final View diagonalImage;

  @NonNull
  public final RelativeLayout layStatus;

  @NonNull
  public final VelmevexFontImageView mainIcon;

  @NonNull
  public final TextView titleTextView;

  private LayoutListCourseSummaryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView bookmarkIcon, @NonNull RelativeLayout container,
      @NonNull VelmevexFontImageView contentStatusIcon, @NonNull View currentContentIndicator,
      @NonNull View diagonalImage, @NonNull RelativeLayout layStatus,
      @NonNull VelmevexFontImageView mainIcon, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.container = container;
    this.contentStatusIcon = contentStatusIcon;
    this.currentContentIndicator = currentContentIndicator;
    this.diagonalImage = diagonalImage;
    this.layStatus = layStatus;
    this.mainIcon = mainIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCourseSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. Nothing is attached, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCourseSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, and attaching is left to the guarded addView below.
    // A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_list_course_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCourseSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup being tried, so a break leaves it at the missing one.
    // For example, with bookmarkIcon, container and contentStatusIcon found but
    // currentContentIndicator absent, the message names id/currentContentIndicator.
    missingId: {
      id = R.id.bookmarkIcon;
      VelmevexFontImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.container;
      // Typed lookup: a view with this id that is not a RelativeLayout throws ClassCastException
      // at the assignment.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.layStatus;
      RelativeLayout layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      VelmevexFontImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The cast fails if rootView is not a RelativeLayout.
      return new LayoutListCourseSummaryItemBinding((RelativeLayout) rootView, bookmarkIcon,
          container, contentStatusIcon, currentContentIndicator, diagonalImage, layStatus,
          mainIcon, titleTextView);
    }
    // The resource name of the failing id is appended to a fixed prefix, giving "Missing required
    // view with ID: " followed by text such as package:id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
