/*
 * Binds fragment_tt_student_course_success, exposing multiSpinnerCourses (a custom
 * MultiSelectSpinner), spinnerGroup, recyclerView, subContainer and tvHead under a
 * ConstraintLayout root. inflate produces the root and passes it to bind. bind resolves the five
 * ids in that order and builds the instance only if every one is present. Otherwise it throws a
 * NullPointerException whose message carries the resource name of the first absent view.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.MultiSelectSpinner;
import com.velmevex.sebit.R;

public final class FragmentTtStudentCourseSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiSelectSpinner multiSpinnerCourses;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerGroup;

  @NonNull
  public final LinearLayout subContainer;

  @NonNull
  public final TextView tvHead;

  /**
   * Private, so every instance comes from bind after all five views were found.
   */
  private FragmentTtStudentCourseSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiSelectSpinner multiSpinnerCourses, @NonNull RecyclerView recyclerView,
      @NonNull Spinner spinnerGroup, @NonNull LinearLayout subContainer, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.multiSpinnerCourses = multiSpinnerCourses;
    this.recyclerView = recyclerView;
    this.spinnerGroup = spinnerGroup;
    this.subContainer = subContainer;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtStudentCourseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTtStudentCourseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would return the parent instead of
    // the root that bind needs; addView attaches it afterwards.
    View root = inflater.inflate(R.layout.fragment_tt_student_course_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTtStudentCourseSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was missing. For
    // example, if spinnerGroup and tvHead are both absent, the break comes at spinnerGroup and
    // only that id is reported.
    missingId: {
      id = R.id.multiSpinnerCourses;
      // The result is cast to the custom MultiSelectSpinner on assignment, so a different view
      // class under this id fails with ClassCastException here.
      MultiSelectSpinner multiSpinnerCourses = ViewBindings.findChildViewById(rootView, id);
      if (multiSpinnerCourses == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerGroup;
      Spinner spinnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGroup == null) {
        break missingId;
      }

      id = R.id.subContainer;
      LinearLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTtStudentCourseSuccessBinding((ConstraintLayout) rootView,
          multiSpinnerCourses, recyclerView, spinnerGroup, subContainer, tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
