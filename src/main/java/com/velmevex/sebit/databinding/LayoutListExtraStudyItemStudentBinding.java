/*
 * Keeps direct references to the child views of the layout_list_extra_study_item_student layout,
 * so callers can fill a row without repeated id lookups. Both inflate methods inflate that layout
 * and pass its root to bind, and bind can also wrap a root that is already inflated. bind finds
 * each required child by id, in field order, and then either builds the binding or throws. A
 * binding that is returned therefore has every field set to a non-null view.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Every field is final and is set once by the private constructor, so a binding cannot be pointed
 * at other views after bind returns it.
 */
public final class LayoutListExtraStudyItemStudentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value that getRoot returns; bind casts the view it is
   * given to LinearLayout to fill this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView lengthTextView;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView ownerNameTextView;

  @NonNull
  public final TextView startVirtualClassButton;

  @NonNull
  public final TextView subjectTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvAttendanceStatus;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutListExtraStudyItemStudentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseNameTextView, @NonNull LinearLayout dateLayout,
      @NonNull TextView lengthTextView, @NonNull LinearLayout locationLayout,
      @NonNull TextView locationTextView, @NonNull TextView ownerNameTextView,
      @NonNull TextView startVirtualClassButton, @NonNull TextView subjectTextView,
      @NonNull TextView titleTextView, @NonNull TextView tvAttendanceStatus,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.courseNameTextView = courseNameTextView;
    this.dateLayout = dateLayout;
    this.lengthTextView = lengthTextView;
    this.locationLayout = locationLayout;
    this.locationTextView = locationTextView;
    this.ownerNameTextView = ownerNameTextView;
    this.startVirtualClassButton = startVirtualClassButton;
    this.subjectTextView = subjectTextView;
    this.titleTextView = titleTextView;
    this.tvAttendanceStatus = tvAttendanceStatus;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is added to nothing.
   */
  @NonNull
  public static LayoutListExtraStudyItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when a parent is given, so the parent only
   * supplies layout params and inflate returns the row root rather than the parent. Attaching is a
   * separate addView step.
   */
  @NonNull
  public static LayoutListExtraStudyItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_extra_study_item_student, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListExtraStudyItemStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the first missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that failed. Only a
    // full pass over all eleven lookups reaches the return inside the block.
    missingId: {
      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.lengthTextView;
      TextView lengthTextView = ViewBindings.findChildViewById(rootView, id);
      if (lengthTextView == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.ownerNameTextView;
      TextView ownerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTextView == null) {
        break missingId;
      }

      id = R.id.startVirtualClassButton;
      TextView startVirtualClassButton = ViewBindings.findChildViewById(rootView, id);
      if (startVirtualClassButton == null) {
        break missingId;
      }

      id = R.id.subjectTextView;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvAttendanceStatus;
      TextView tvAttendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even after every
      // child has been found.
      return new LayoutListExtraStudyItemStudentBinding((LinearLayout) rootView, courseNameTextView,
          dateLayout, lengthTextView, locationLayout, locationTextView, ownerNameTextView,
          startVirtualClassButton, subjectTextView, titleTextView, tvAttendanceStatus, tvDate);
    }
    // Reached only after a break. If dateLayout and tvDate are both absent, the loop stops at
    // dateLayout because it is looked up earlier, and the message names that id in
    // package:id/dateLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
