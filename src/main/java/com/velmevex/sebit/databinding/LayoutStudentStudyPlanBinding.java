/*
 * Builds a typed view holder for a study-plan layout with a LinearLayout root and a single list
 * view. The inflate overloads create the layout detached, optionally add it to a parent, and pass
 * its root to bind, which throws if the list view is absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutStudentStudyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView programRecyclerView;

  private LayoutStudentStudyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView programRecyclerView) {
    this.rootView = rootView;
    this.programRecyclerView = programRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudentStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudentStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; a true attach flag then adds the root
    // explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_student_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudentStudyPlanBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a failure always leaves id as R.id.programRecyclerView for the message
    // below.
    missingId: {
      id = R.id.programRecyclerView;
      RecyclerView programRecyclerView = ViewBindings.findChildViewById(rootView, R.id.programRecyclerView);
      if (programRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown even though
      // the list view was found.
      return new LayoutStudentStudyPlanBinding((LinearLayout) rootView, programRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
