/*
 * Wraps layout_list_curr_review_course_item, a RelativeLayout root with two required children: a
 * ReviewIconView and a title TextView. inflate builds the tree and passes it to bind, which finds
 * each child by ID and throws a NullPointerException naming the first one it can't find; only bind
 * calls the private constructor.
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

import com.velmevex.sebit.CustomControl.ReviewIconView;
import com.velmevex.sebit.R;

public final class LayoutListCurrReviewCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReviewIconView reviewCountIcon;

  @NonNull
  public final TextView titleTextView;

  private LayoutListCurrReviewCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ReviewIconView reviewCountIcon, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.reviewCountIcon = reviewCountIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCurrReviewCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCurrReviewCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attaching to the addView call below, while passing the parent still lets the
    // inflater build the parent's LayoutParams from the root's layout attributes; a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_list_curr_review_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCurrReviewCourseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.reviewCountIcon;
      ReviewIconView reviewCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when both lookups found their views; the cast fails with ClassCastException
      // if the bound root isn't a RelativeLayout.
      return new LayoutListCurrReviewCourseItemBinding((RelativeLayout) rootView, reviewCountIcon,
          titleTextView);
    }
    // If reviewCountIcon is missing, the block exits before titleTextView is looked up, so only
    // that first ID appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
