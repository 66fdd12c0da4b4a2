/*
 * Binds the activity_teacher_exam_report layout: a RelativeLayout root, exposed both through
 * getRoot and as activityContainer, an info bar LinearLayout and a RecyclerView. bind casts the
 * root, looks up the info bar and then the list, and throws a NullPointerException naming the
 * first ID not found.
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

public final class ActivityTeacherExamReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not a separate child.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final LinearLayout infoBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTeacherExamReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull LinearLayout infoBarLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.infoBarLayout = infoBarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherExamReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherExamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_teacher_exam_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherExamReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException first.
      RelativeLayout rootView2 = (RelativeLayout) rootView;
      // infoBarLayout is searched before recyclerView, so if both are absent only
      // com.velmevex.sebit:id/infoBarLayout is reported.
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

      // Both view arguments come from the same root: the first is stored as the private root and
      // the second as activityContainer.
      return new ActivityTeacherExamReportBinding((RelativeLayout) rootView, rootView2,
          infoBarLayout, recyclerView);
    }
    // For example, com.velmevex.sebit:id/recyclerView is reported when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
