/*
 * Binds the simple course graph layout, whose six children are placed directly into a
 * caller-supplied container rather than under a root created here. inflate adds the layout's
 * contents to that container and then binds the container itself, so getRoot returns the caller's
 * view. bind can also be called on any view that already holds these children; it checks all six
 * in order and throws on the first one missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.CustomControl.SquareRelativeLayout;
import com.velmevex.sebit.R;

public final class LayoutCourseInfoGraphViewBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so whatever view is passed to bind, including the parent
   * given to inflate, becomes the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SquareRelativeLayout circleContainer;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final SquareLinearLayout innerCircle;

  @NonNull
  public final TextView innerCirclePercentageTextView;

  @NonNull
  public final SquareLinearLayout outerCircle;

  @NonNull
  public final TextView outerCirclePercentageTextView;

  private LayoutCourseInfoGraphViewBinding(@NonNull View rootView,
      @NonNull SquareRelativeLayout circleContainer, @NonNull TextView courseNameTextView,
      @NonNull SquareLinearLayout innerCircle, @NonNull TextView innerCirclePercentageTextView,
      @NonNull SquareLinearLayout outerCircle, @NonNull TextView outerCirclePercentageTextView) {
    this.rootView = rootView;
    this.circleContainer = circleContainer;
    this.courseNameTextView = courseNameTextView;
    this.innerCircle = innerCircle;
    this.innerCirclePercentageTextView = innerCirclePercentageTextView;
    this.outerCircle = outerCircle;
    this.outerCirclePercentageTextView = outerCirclePercentageTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag: the contents must always go into an
   * existing container.
   */
  @NonNull
  public static LayoutCourseInfoGraphViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails fast with the message
    // parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, this inflate overload attaches the content to
    // parent; its return value is ignored because the children are found through parent.
    inflater.inflate(R.layout.layout_course_info_graph_view, parent);
    // parent, not a new view, is bound as the root, so lookups search everything under parent,
    // including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutCourseInfoGraphViewBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in order; the first null breaks out with id still set to that view's ID, and
    // only a full pass reaches the return.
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

      return new LayoutCourseInfoGraphViewBinding(rootView, circleContainer, courseNameTextView,
          innerCircle, innerCirclePercentageTextView, outerCircle, outerCirclePercentageTextView);
    }
    // Example: if outerCircle is missing, the break leaves id equal to R.id.outerCircle, and its
    // resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
