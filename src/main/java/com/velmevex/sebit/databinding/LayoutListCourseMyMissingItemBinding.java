/*
 * Keeps typed references to eight views of one inflated RelativeLayout list item, among them
 * icons, a title, a status container and two plain View markers. Both inflate overloads end in
 * bind, which resolves the views in a fixed order. bind stops at the first absent view and throws
 * with its resource name. Only bind calls the private constructor, so each instance holds a
 * complete set of non-null references.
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

public final class LayoutListCourseMyMissingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView bookmarkIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final VelmevexFontImageView contentStatusIcon;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View currentContentIndicator;

  @NonNull
  public final View diagonalImage;

  @NonNull
  public final RelativeLayout layStatus;

  @NonNull
  public final VelmevexFontImageView mainIcon;

  @NonNull
  public final TextView titleTextView;

  private LayoutListCourseMyMissingItemBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutListCourseMyMissingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCourseMyMissingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // adding the root. addView does the adding below, and only on request.
    View root = inflater.inflate(R.layout.layout_list_course_my_missing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCourseMyMissingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bookmarkIcon, container, contentStatusIcon, currentContentIndicator,
    // diagonalImage, layStatus, mainIcon, titleTextView, and id is reassigned before each. If the
    // first six succeed and mainIcon is absent, the exception names id/mainIcon and titleTextView
    // is never looked up.
    missingId: {
      id = R.id.bookmarkIcon;
      VelmevexFontImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.container;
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
      // findChildViewById casts to the declared type at this assignment. A non-RelativeLayout
      // carrying the layStatus id therefore throws ClassCastException rather than a missing-view
      // error.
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

      // rootView must itself be a RelativeLayout, or this cast throws.
      return new LayoutListCourseMyMissingItemBinding((RelativeLayout) rootView, bookmarkIcon, container,
          contentStatusIcon, currentContentIndicator, diagonalImage, layStatus, mainIcon,
          titleTextView);
    }
    // Converting the int id to its resource name makes the error readable. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
