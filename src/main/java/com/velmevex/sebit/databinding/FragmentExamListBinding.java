/*
 * Binds the exam list layout: inflate loads fragment_exam_list and passes its root to bind, which
 * finds five required child views by ID, among them two spinners and a RecyclerView, and builds
 * the object only when all exist. The root must be a RelativeLayout; getRoot returns it, and the
 * five views stay in final fields for the object's lifetime.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentExamListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner coursesSpinner;

  @NonNull
  public final Spinner examTypeSpinner;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout subContainer;

  /**
   * Stores the six references unchanged; bind has already confirmed each is present.
   */
  private FragmentExamListBinding(@NonNull RelativeLayout rootView, @NonNull Spinner coursesSpinner,
      @NonNull Spinner examTypeSpinner, @NonNull LinearLayout filterLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout subContainer) {
    this.rootView = rootView;
    this.coursesSpinner = coursesSpinner;
    this.examTypeSpinner = examTypeSpinner;
    this.filterLayout = filterLayout;
    this.recyclerView = recyclerView;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, which is allowed only because attachToParent is false here.
   */
  @NonNull
  public static FragmentExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root itself, the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in the order written, so with both spinners missing, id holds coursesSpinner's ID
    // at the break and only that one is named.
    missingId: {
      id = R.id.coursesSpinner;
      Spinner coursesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (coursesSpinner == null) {
        break missingId;
      }

      id = R.id.examTypeSpinner;
      Spinner examTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (examTypeSpinner == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subContainer;
      RelativeLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      // The root cast happens after every lookup succeeds and throws ClassCastException if the
      // tree's top is not a RelativeLayout.
      return new FragmentExamListBinding((RelativeLayout) rootView, coursesSpinner, examTypeSpinner,
          filterLayout, recyclerView, subContainer);
    }
    // Only reached on a break; the resource name of the failed ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
