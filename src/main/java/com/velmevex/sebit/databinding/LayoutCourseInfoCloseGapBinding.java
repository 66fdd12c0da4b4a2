/*
 * Binds a RelativeLayout root with three children: two TextViews and a FrameLayout. inflate
 * creates the tree and passes it to bind, which checks the children by id in order and throws
 * naming the first missing one.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutCourseInfoCloseGapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView calendarDescTextView;

  @NonNull
  public final TextView closeGapButton;

  @NonNull
  public final FrameLayout iconContainer;

  private LayoutCourseInfoCloseGapBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView calendarDescTextView, @NonNull TextView closeGapButton,
      @NonNull FrameLayout iconContainer) {
    this.rootView = rootView;
    this.calendarDescTextView = calendarDescTextView;
    this.closeGapButton = closeGapButton;
    this.iconContainer = iconContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseInfoCloseGapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseInfoCloseGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root. A true attachToParent then
    // attaches it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_info_close_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseInfoCloseGapBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view. If
    // closeGapButton is absent, id is R.id.closeGapButton and iconContainer is never searched.
    missingId: {
      id = R.id.calendarDescTextView;
      TextView calendarDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDescTextView == null) {
        break missingId;
      }

      id = R.id.closeGapButton;
      TextView closeGapButton = ViewBindings.findChildViewById(rootView, id);
      if (closeGapButton == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other type throws ClassCastException.
      return new LayoutCourseInfoCloseGapBinding((RelativeLayout) rootView, calendarDescTextView,
          closeGapButton, iconContainer);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
