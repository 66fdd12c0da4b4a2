/*
 * Binds the activity_user_last_trial_exam_report layout: three text views used as action buttons,
 * a bottom bar, a message, a title and a RecyclerView under a RelativeLayout root. inflate builds
 * the layout and hands its root to bind. bind looks up the seven children by id in order and takes
 * the root itself as activityContainer. The binding is constructed only when every child is found.
 * The first missing child ends bind with a NullPointerException that names its id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityUserLastTrialExamReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionButton1;

  @NonNull
  public final TextView actionButton2;

  @NonNull
  public final TextView actionButton3;

  /**
   * The same object as the root; bind takes it from rootView, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView messageTextView;

  /**
   * Bound as found; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private ActivityUserLastTrialExamReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionButton1, @NonNull TextView actionButton2,
      @NonNull TextView actionButton3, @NonNull RelativeLayout activityContainer,
      @NonNull LinearLayout bottomBar, @NonNull TextView messageTextView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.actionButton3 = actionButton3;
    this.activityContainer = activityContainer;
    this.bottomBar = bottomBar;
    this.messageTextView = messageTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLastTrialExamReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params stay unset until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLastTrialExamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the result, which bind needs; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_user_last_trial_exam_report, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLastTrialExamReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three action buttons are checked first; if actionButton1 is missing, the exception
      // names it and nothing else is checked.
      id = R.id.actionButton1;
      TextView actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.actionButton2;
      TextView actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.actionButton3;
      TextView actionButton3 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton3 == null) {
        break missingId;
      }

      // This cast sits between the lookups but does not change id. A root of the wrong type
      // therefore throws a ClassCastException here, only after the three buttons have been found.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which puts activityContainer after
      // the three buttons, as in bind.
      return new ActivityUserLastTrialExamReportBinding((RelativeLayout) rootView, actionButton1,
          actionButton2, actionButton3, activityContainer, bottomBar, messageTextView, recyclerView,
          titleTextView);
    }
    // The numeric id is turned into a readable resource name, for example one ending in
    // id/bottomBar, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
