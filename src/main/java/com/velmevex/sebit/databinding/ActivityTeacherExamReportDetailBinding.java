/*
 * Binds the activity_teacher_exam_report_detail layout: a RelativeLayout root, also exposed as
 * activityContainer, with a group Spinner, an info bar LinearLayout and a RecyclerView. inflate
 * builds the tree and passes the root to bind. bind finds the three children in that order and
 * constructs the binding, or throws a NullPointerException naming the first absent ID.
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

public final class ActivityTeacherExamReportDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root, filled by bind's cast rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final Spinner groupSpinner;

  @NonNull
  public final LinearLayout infoBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind calls it only after all three lookups return non-null views.
   */
  private ActivityTeacherExamReportDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull Spinner groupSpinner,
      @NonNull LinearLayout infoBarLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.groupSpinner = groupSpinner;
    this.infoBarLayout = infoBarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherExamReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherExamReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent without attaching it; when attachToParent is true the
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_teacher_exam_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherExamReportDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The root cast comes before the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before any ID is reported.
      RelativeLayout rootView2 = (RelativeLayout) rootView;
      id = R.id.groupSpinner;
      Spinner groupSpinner = ViewBindings.findChildViewById(rootView, id);
      if (groupSpinner == null) {
        break missingId;
      }

      // Reached only after groupSpinner was found; if both the spinner and the info bar are
      // absent, only groupSpinner is reported.
      id = R.id.infoBarLayout;
      LinearLayout infoBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoBarLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityTeacherExamReportDetailBinding((RelativeLayout) rootView, rootView2,
          groupSpinner, infoBarLayout, recyclerView);
    }
    // For example, com.velmevex.sebit:id/groupSpinner is reported when only the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
