package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Binding class for the layout dialog_change_school_and_classroom_layout.xml.
 * Provides access to the views in the layout.
 */
public final class DialogChangeSchoolAndClassroomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button to change school and classroom
   */
  @NonNull
  public final TextView btnChange;

  /**
   * Classroom spinner
   */
  @NonNull
  public final Spinner classSpinner;

  /**
   * School spinner
   */
  @NonNull
  public final Spinner schoolSpinner;

  /**
   * Constructor to initialize the binding with views.
   *
   * @param rootView The root view of the layout.
   * @param btnChange The Change button.
   * @param classSpinner The class spinner.
   * @param schoolSpinner The school spinner.
   */
  private DialogChangeSchoolAndClassroomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChange, @NonNull Spinner classSpinner,
      @NonNull Spinner schoolSpinner) {
    // Reached only through bind, so all three views are non-null and come from the same root.
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.classSpinner = classSpinner;
    this.schoolSpinner = schoolSpinner;
  }

  /**
   * Get the root view of the layout.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout and return a new binding instance.
   *
   * @param inflater The layout inflater.
   * @return A new binding instance.
   */
  @NonNull
  public static DialogChangeSchoolAndClassroomLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout and return a new binding instance.
   *
   * @param inflater The layout inflater.
   * @param parent The parent view group.
   * @param attachToParent Whether the inflated layout should be attached to the parent.
   * @return A new binding instance.
   */
  @NonNull
  public static DialogChangeSchoolAndClassroomLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself for bind. parent is used only to build LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.dialog_change_school_and_classroom_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. A null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the layout to a binding instance using the provided root view.
   *
   * @param rootView The root view of the layout.
   * @return A new binding instance.
   */
  @NonNull
  public static DialogChangeSchoolAndClassroomLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first miss, id holds the missing view's id.
    int id;
    // If several views are absent, the exception names only the first one in this lookup order.
    missingId: {
      id = R.id.btnChange;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.classSpinner;
      // The view with this id must be a Spinner. Another type causes a ClassCastException on
      // assignment.
      Spinner classSpinner = ViewBindings.findChildViewById(rootView, id);
      if (classSpinner == null) {
        break missingId;
      }

      id = R.id.schoolSpinner;
      Spinner schoolSpinner = ViewBindings.findChildViewById(rootView, id);
      if (schoolSpinner == null) {
        break missingId;
      }

      return new DialogChangeSchoolAndClassroomLayoutBinding((LinearLayout) rootView, btnChange,
          classSpinner, schoolSpinner);
    }
    // Reports a full name such as com.velmevex.sebit:id/classSpinner instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
