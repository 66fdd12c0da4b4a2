/*
 * Holds typed references to the root RelativeLayout and the thirteen child views of the extended
 * course-info graph layout, so callers reach each child without repeated lookups. Callers either
 * inflate the layout resource through one of the two inflate methods or hand an already inflated
 * root to bind. Both routes end in bind, which looks up every required child by ID and either
 * builds the object or throws. Nothing in the class reassigns a field after construction, so the
 * references stay fixed for the object's lifetime.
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
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.CustomControl.SquareRelativeLayout;
import com.velmevex.sebit.R;

public final class LayoutCourseInfoExtendedGraphViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareRelativeLayout circleContainer;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final VelmevexFontImageView infoIconButton;

  @NonNull
  public final SquareLinearLayout innerCircle;

  @NonNull
  public final TextView innerCirclePercentageTextView;

  @NonNull
  public final TextView innerCircleTotalTextView;

  @NonNull
  public final LinearLayout leftLineContainer;

  @NonNull
  public final View leftLineView;

  @NonNull
  public final SquareLinearLayout outerCircle;

  @NonNull
  public final TextView outerCirclePercentageTextView;

  @NonNull
  public final TextView outerCircleTotalTextView;

  @NonNull
  public final LinearLayout rightLineContainer;

  @NonNull
  public final View rightLineView;

  /**
   * Private, so bind is the only way to obtain an instance; it passes each found view in the same
   * order as this parameter list.
   */
  private LayoutCourseInfoExtendedGraphViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareRelativeLayout circleContainer, @NonNull TextView courseNameTextView,
      @NonNull VelmevexFontImageView infoIconButton, @NonNull SquareLinearLayout innerCircle,
      @NonNull TextView innerCirclePercentageTextView, @NonNull TextView innerCircleTotalTextView,
      @NonNull LinearLayout leftLineContainer, @NonNull View leftLineView,
      @NonNull SquareLinearLayout outerCircle, @NonNull TextView outerCirclePercentageTextView,
      @NonNull TextView outerCircleTotalTextView, @NonNull LinearLayout rightLineContainer,
      @NonNull View rightLineView) {
    this.rootView = rootView;
    this.circleContainer = circleContainer;
    this.courseNameTextView = courseNameTextView;
    this.infoIconButton = infoIconButton;
    this.innerCircle = innerCircle;
    this.innerCirclePercentageTextView = innerCirclePercentageTextView;
    this.innerCircleTotalTextView = innerCircleTotalTextView;
    this.leftLineContainer = leftLineContainer;
    this.leftLineView = leftLineView;
    this.outerCircle = outerCircle;
    this.outerCirclePercentageTextView = outerCirclePercentageTextView;
    this.outerCircleTotalTextView = outerCircleTotalTextView;
    this.rightLineContainer = rightLineContainer;
    this.rightLineView = rightLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutCourseInfoExtendedGraphViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseInfoExtendedGraphViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes can be resolved against it, but
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_course_info_extended_graph_view, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseInfoExtendedGraphViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the child that was
    // not found.
    int id;
    // Each lookup either succeeds and falls through to the next, or breaks out of this labeled
    // block to the error path below; reaching the return means all thirteen children were found.
    // Lookups run in a fixed order, so only the first missing ID is reported.
    missingId: {
      id = R.id.circleContainer;
      SquareRelativeLayout circleContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.infoIconButton;
      VelmevexFontImageView infoIconButton = ViewBindings.findChildViewById(rootView, id);
      if (infoIconButton == null) {
        break missingId;
      }

      id = R.id.innerCircle;
      SquareLinearLayout innerCircle = ViewBindings.findChildViewById(rootView, id);
      if (innerCircle == null) {
        break missingId;
      }

      id = R.id.innerCirclePercentageTextView;
      TextView innerCirclePercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (innerCirclePercentageTextView == null) {
        break missingId;
      }

      id = R.id.innerCircleTotalTextView;
      TextView innerCircleTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (innerCircleTotalTextView == null) {
        break missingId;
      }

      id = R.id.leftLineContainer;
      LinearLayout leftLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftLineContainer == null) {
        break missingId;
      }

      id = R.id.leftLineView;
      View leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      id = R.id.outerCircle;
      SquareLinearLayout outerCircle = ViewBindings.findChildViewById(rootView, id);
      if (outerCircle == null) {
        break missingId;
      }

      id = R.id.outerCirclePercentageTextView;
      TextView outerCirclePercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (outerCirclePercentageTextView == null) {
        break missingId;
      }

      id = R.id.outerCircleTotalTextView;
      TextView outerCircleTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (outerCircleTotalTextView == null) {
        break missingId;
      }

      id = R.id.rightLineContainer;
      LinearLayout rightLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightLineContainer == null) {
        break missingId;
      }

      id = R.id.rightLineView;
      View rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child was found; a root of any other
      // type raises ClassCastException here instead of the missing-view error.
      return new LayoutCourseInfoExtendedGraphViewBinding((RelativeLayout) rootView, circleContainer,
          courseNameTextView, infoIconButton, innerCircle, innerCirclePercentageTextView,
          innerCircleTotalTextView, leftLineContainer, leftLineView, outerCircle,
          outerCirclePercentageTextView, outerCircleTotalTextView, rightLineContainer,
          rightLineView);
    }
    // Reached only by a break. Example: if courseNameTextView is absent, id still holds
    // R.id.courseNameTextView, and getResourceName turns it into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so callers that want to survive a layout lacking a
    // required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
