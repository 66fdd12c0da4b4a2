/*
 * Binds the activity_trial_exam_report_landing layout: a header view, a banner and three text
 * views that serve as buttons, all found under a RelativeLayout root. inflate builds the layout
 * and hands its root to bind. bind treats the root itself as activityContainer and then checks
 * each child by id in order. The binding is constructed only after every lookup returns a view.
 * Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.R;

public final class ActivityTrialExamReportLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view; bind does not look it up as a child.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final TextView answersButton;

  @NonNull
  public final TextView bottomBanner;

  @NonNull
  public final CommonExamHeaderView commonExamHeaderView;

  @NonNull
  public final TextView netsAndSuccessButton;

  @NonNull
  public final TextView scoreAndOrdersButton;

  private ActivityTrialExamReportLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull TextView answersButton,
      @NonNull TextView bottomBanner, @NonNull CommonExamHeaderView commonExamHeaderView,
      @NonNull TextView netsAndSuccessButton, @NonNull TextView scoreAndOrdersButton) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.answersButton = answersButton;
    this.bottomBanner = bottomBanner;
    this.commonExamHeaderView = commonExamHeaderView;
    this.netsAndSuccessButton = netsAndSuccessButton;
    this.scoreAndOrdersButton = scoreAndOrdersButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrialExamReportLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params stay unset until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrialExamReportLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result, which bind needs; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_trial_exam_report_landing, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrialExamReportLandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with a
      // ClassCastException before any missing child can be reported.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      // Lookups follow the order of the fields; the first null jumps past the constructor call
      // with id still naming that view.
      id = R.id.answersButton;
      TextView answersButton = ViewBindings.findChildViewById(rootView, id);
      if (answersButton == null) {
        break missingId;
      }

      id = R.id.bottomBanner;
      TextView bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.commonExamHeaderView;
      CommonExamHeaderView commonExamHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commonExamHeaderView == null) {
        break missingId;
      }

      id = R.id.netsAndSuccessButton;
      TextView netsAndSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (netsAndSuccessButton == null) {
        break missingId;
      }

      id = R.id.scoreAndOrdersButton;
      TextView scoreAndOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (scoreAndOrdersButton == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views, so no constructor argument is null.
      return new ActivityTrialExamReportLandingBinding((RelativeLayout) rootView, activityContainer,
          answersButton, bottomBanner, commonExamHeaderView, netsAndSuccessButton,
          scoreAndOrdersButton);
    }
    // The numeric id becomes a name such as one ending in id/bottomBar, which makes the exception
    // text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
