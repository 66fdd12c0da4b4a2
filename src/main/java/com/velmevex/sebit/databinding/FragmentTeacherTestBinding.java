/*
 * Binds the fragment_teacher_test layout: a RelativeLayout root holding two Spinners, a
 * RecyclerView and an inner RelativeLayout. inflate creates the tree and passes its root to bind.
 * bind fetches the four children by ID in a fixed order and builds the object only when all are
 * found.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * <p>This class contains references to the views in the layout, {@link #rootView}.</p>
 */
public final class FragmentTeacherTestBinding implements ViewBinding {
  /**
   * the layout, {@link R.layout#fragment_teacher_test}.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner coursesSpinner;

  @NonNull
  public final Spinner examTypeSpinner;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Has the same RelativeLayout type as the root but is a separate view, found by its own ID under
   * the root.
   */
  @NonNull
  public final RelativeLayout subContainer;

  private FragmentTeacherTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner coursesSpinner, @NonNull Spinner examTypeSpinner,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout subContainer) {
    this.rootView = rootView;
    this.coursesSpinner = coursesSpinner;
    this.examTypeSpinner = examTypeSpinner;
    this.recyclerView = recyclerView;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentTeacherTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent, when given, serves only to build layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_teacher_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.coursesSpinner;
      Spinner coursesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (coursesSpinner == null) {
        break missingId;
      }

      // Example: with coursesSpinner present and examTypeSpinner missing, the break leaves id set
      // to R.id.examTypeSpinner, and the message names that ID.
      id = R.id.examTypeSpinner;
      Spinner examTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (examTypeSpinner == null) {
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

      // All four lookups have passed at this point; the cast to RelativeLayout throws
      // ClassCastException if the given root is another view class.
      return new FragmentTeacherTestBinding((RelativeLayout) rootView, coursesSpinner,
          examTypeSpinner, recyclerView, subContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
