/*
 * Holds typed references to the views of the fragment_teacher_home layout: a class spinner, a
 * school spinner, the row named for changing school, a list and the RelativeLayout root. The
 * inflate overloads inflate that layout and pass the root to bind, which also accepts a tree
 * inflated elsewhere. bind finds the four children by id in order and throws naming the first
 * absent one, so a binding exists only when all four are present.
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

public final class FragmentTeacherHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner classSpinner;

  @NonNull
  public final LinearLayout laySchoolChange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner schoolSpinner;

  private FragmentTeacherHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner classSpinner, @NonNull LinearLayout laySchoolChange,
      @NonNull RecyclerView recyclerView, @NonNull Spinner schoolSpinner) {
    this.rootView = rootView;
    this.classSpinner = classSpinner;
    this.laySchoolChange = laySchoolChange;
    this.recyclerView = recyclerView;
    this.schoolSpinner = schoolSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teacher_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go classSpinner, laySchoolChange, recyclerView, schoolSpinner; e.g. if only
    // schoolSpinner is absent, the first three are found and id ends at schoolSpinner.
    missingId: {
      id = R.id.classSpinner;
      Spinner classSpinner = ViewBindings.findChildViewById(rootView, id);
      if (classSpinner == null) {
        break missingId;
      }

      id = R.id.laySchoolChange;
      LinearLayout laySchoolChange = ViewBindings.findChildViewById(rootView, id);
      if (laySchoolChange == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.schoolSpinner;
      Spinner schoolSpinner = ViewBindings.findChildViewById(rootView, id);
      if (schoolSpinner == null) {
        break missingId;
      }

      // The root is cast after all four children are found, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new FragmentTeacherHomeBinding((RelativeLayout) rootView, classSpinner,
          laySchoolChange, recyclerView, schoolSpinner);
    }
    // Reached only through a break; the id is resolved to its resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
