/*
 * Holds typed references to the views of the fragment_teacher_extra_study layout: two spinners, a
 * filter panel, an inner container, a list and the RelativeLayout root. The inflate overloads
 * inflate that layout and give the root to bind, which may also take a tree inflated elsewhere.
 * bind looks up the five children by id in a fixed order and only then builds the binding; a
 * missing child makes it throw with that child's resource name. All fields are final, tying the
 * binding to one tree.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentTeacherExtraStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner coursesSpinner;

  @NonNull
  public final Spinner examTypeSpinner;

  @NonNull
  public final ConstraintLayout filterLayout;

  /**
   * A RelativeLayout found as a child by its own id, so it is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final RelativeLayout laySubContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTeacherExtraStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner coursesSpinner, @NonNull Spinner examTypeSpinner,
      @NonNull ConstraintLayout filterLayout, @NonNull RelativeLayout laySubContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coursesSpinner = coursesSpinner;
    this.examTypeSpinner = examTypeSpinner;
    this.filterLayout = filterLayout;
    this.laySubContainer = laySubContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherExtraStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherExtraStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; the addView below attaches it only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_teacher_extra_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherExtraStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go coursesSpinner, examTypeSpinner, filterLayout, laySubContainer, recyclerView;
    // e.g. with both spinners found and filterLayout absent, id ends at filterLayout and the rest
    // are skipped.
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
      // The found view is cast to ConstraintLayout on assignment, so a view with this id of
      // another class throws ClassCastException instead of the missing-view error.
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.laySubContainer;
      RelativeLayout laySubContainer = ViewBindings.findChildViewById(rootView, id);
      if (laySubContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new FragmentTeacherExtraStudyBinding((RelativeLayout) rootView, coursesSpinner,
          examTypeSpinner, filterLayout, laySubContainer, recyclerView);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
