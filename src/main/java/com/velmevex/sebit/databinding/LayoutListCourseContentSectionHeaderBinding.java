/*
 * Gives typed access to the two child views, tagIcon and titleTextView, of the
 * layout_list_course_content_section_header layout, whose root must be a LinearLayout. The inflate
 * overloads build the tree and pass its root to bind. bind looks up both ids and throws if either
 * is absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListCourseContentSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView titleTextView;

  private LayoutListCourseContentSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tagIcon, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.tagIcon = tagIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCourseContentSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCourseContentSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of the parent. A non-null parent is still
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_course_content_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCourseContentSectionHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.tagIcon;
      // If tagIcon is missing, the titleTextView lookup never runs and tagIcon's id is the one
      // reported.
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutListCourseContentSectionHeaderBinding((LinearLayout) rootView, tagIcon,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
