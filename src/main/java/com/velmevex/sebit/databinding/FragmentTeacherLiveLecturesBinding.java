/*
 * Holds typed references to the views of the fragment_teacher_live_lectures layout: a
 * RelativeLayout root with two Spinners, a LinearLayout, an inner RelativeLayout and a
 * RecyclerView. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by ID and only then calls the private constructor, so every instance comes
 * from bind. If a required child is absent, bind throws instead of returning a partly filled
 * object, which lets every public field be non-null and final.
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

 /**
  * <p>This class contains references to the views in the layout, {@link #rootView}.</p>
  */
public final class FragmentTeacherLiveLecturesBinding implements ViewBinding {
  /**
   * the layout, {@link R.layout#fragment_teacher_live_lectures}.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner coursesSpinner;

  @NonNull
  public final Spinner examTypeSpinner;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RelativeLayout laySubContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only reached from bind, after every lookup has succeeded; it stores the references and does
   * nothing else.
   */
  private FragmentTeacherLiveLecturesBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner coursesSpinner, @NonNull Spinner examTypeSpinner,
      @NonNull LinearLayout filterLayout, @NonNull RelativeLayout laySubContainer,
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
  public static FragmentTeacherLiveLecturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static FragmentTeacherLiveLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets parent supply layout params for the root
    // without the inflater attaching it, so one path serves both cases.
    View root = inflater.inflate(R.layout.fragment_teacher_live_lectures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherLiveLecturesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Example: if R.id.examTypeSpinner has no view, id still holds that ID at the break, so the
    // message names it even when views checked later are also missing.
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

      // The cast throws ClassCastException if the root of the bound view is not a RelativeLayout.
      return new FragmentTeacherLiveLecturesBinding((RelativeLayout) rootView, coursesSpinner,
          examTypeSpinner, filterLayout, laySubContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
