/*
 * Wraps the inflated fragment_teacher_trial_point_report_student_list layout so callers reach its
 * views through typed fields instead of repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up layCaps, layInfoBar, recyclerView and
 * subContainer in that order and builds the instance. A missing view aborts with a
 * NullPointerException naming its resource id. The layInfoBar child is exposed as a nested
 * LayoutInfoBarForFilterBinding rather than as a plain view.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentTeacherTrialPointReportStudentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layCaps;

  @NonNull
  public final LayoutInfoBarForFilterBinding layInfoBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout subContainer;

  /**
   * Private, so every instance comes from bind, and only after all four required views were found.
   */
  private FragmentTeacherTrialPointReportStudentListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layCaps, @NonNull LayoutInfoBarForFilterBinding layInfoBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout subContainer) {
    this.rootView = rootView;
    this.layCaps = layCaps;
    this.layInfoBar = layInfoBar;
    this.recyclerView = recyclerView;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherTrialPointReportStudentListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherTrialPointReportStudentListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attachToRoot true would return the
    // parent, while bind needs the layout's own root; parent still supplies layout params, and
    // addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.fragment_teacher_trial_point_report_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherTrialPointReportStudentListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id names
    // exactly that view; if several are absent, the first in this order is the one reported.
    missingId: {
      id = R.id.layCaps;
      LinearLayout layCaps = ViewBindings.findChildViewById(rootView, id);
      if (layCaps == null) {
        break missingId;
      }

      id = R.id.layInfoBar;
      View layInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (layInfoBar == null) {
        break missingId;
      }
      // The found view is bound in turn, so the field holds its typed binding rather than the raw
      // view.
      LayoutInfoBarForFilterBinding binding_layInfoBar = LayoutInfoBarForFilterBinding.bind(layInfoBar);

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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentTeacherTrialPointReportStudentListBinding((RelativeLayout) rootView,
          layCaps, binding_layInfoBar, recyclerView, subContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
