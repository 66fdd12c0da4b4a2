/*
 * Wraps a ConstraintLayout row holding three groups of a point TextView, a trial-count TextView
 * and a vertical ProgressBar, plus one LinearLayout, and exposes each as a public final field. A
 * caller either inflates the row through one of the two inflate methods, which both end in bind,
 * or passes an already inflated view straight to bind. bind looks up the ten child views in a
 * fixed order and stops at the first one that is absent, so a binding object exists only when all
 * ten were found. getRoot hands back the same root view that bind received.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ItemWeeklySolvedQuestionGraphicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beforeWeekPoint;

  @NonNull
  public final TextView beforeWeekTrialNumber;

  @NonNull
  public final ProgressBar beforeWeekVerticalProgress;

  @NonNull
  public final TextView previousWeekPoint;

  @NonNull
  public final TextView previousWeekTrialNumber;

  @NonNull
  public final ProgressBar previousWeekVerticalProgress;

  @NonNull
  public final TextView todayPoint;

  @NonNull
  public final TextView todayTrialNumber;

  @NonNull
  public final ProgressBar todayVerticalProgress;

  @NonNull
  public final LinearLayout weeksAndSolvedNumbersLayout;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ItemWeeklySolvedQuestionGraphicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beforeWeekPoint, @NonNull TextView beforeWeekTrialNumber,
      @NonNull ProgressBar beforeWeekVerticalProgress, @NonNull TextView previousWeekPoint,
      @NonNull TextView previousWeekTrialNumber, @NonNull ProgressBar previousWeekVerticalProgress,
      @NonNull TextView todayPoint, @NonNull TextView todayTrialNumber,
      @NonNull ProgressBar todayVerticalProgress, @NonNull LinearLayout weeksAndSolvedNumbersLayout) {
    this.rootView = rootView;
    this.beforeWeekPoint = beforeWeekPoint;
    this.beforeWeekTrialNumber = beforeWeekTrialNumber;
    this.beforeWeekVerticalProgress = beforeWeekVerticalProgress;
    this.previousWeekPoint = previousWeekPoint;
    this.previousWeekTrialNumber = previousWeekTrialNumber;
    this.previousWeekVerticalProgress = previousWeekVerticalProgress;
    this.todayPoint = todayPoint;
    this.todayTrialNumber = todayTrialNumber;
    this.todayVerticalProgress = todayVerticalProgress;
    this.weeksAndSolvedNumbersLayout = weeksAndSolvedNumbersLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklySolvedQuestionGraphicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklySolvedQuestionGraphicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout params
    // without attaching it; the add is done by hand below so bind always receives the inflated row
    // itself.
    View root = inflater.inflate(R.layout.item_weekly_solved_question_graphic, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklySolvedQuestionGraphicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id; the return
    // inside it runs only when all ten are found.
    missingId: {
      id = R.id.beforeWeekPoint;
      TextView beforeWeekPoint = ViewBindings.findChildViewById(rootView, id);
      if (beforeWeekPoint == null) {
        break missingId;
      }

      id = R.id.beforeWeekTrialNumber;
      TextView beforeWeekTrialNumber = ViewBindings.findChildViewById(rootView, id);
      if (beforeWeekTrialNumber == null) {
        break missingId;
      }

      id = R.id.beforeWeekVerticalProgress;
      ProgressBar beforeWeekVerticalProgress = ViewBindings.findChildViewById(rootView, id);
      if (beforeWeekVerticalProgress == null) {
        break missingId;
      }

      id = R.id.previousWeekPoint;
      TextView previousWeekPoint = ViewBindings.findChildViewById(rootView, id);
      if (previousWeekPoint == null) {
        break missingId;
      }

      id = R.id.previousWeekTrialNumber;
      TextView previousWeekTrialNumber = ViewBindings.findChildViewById(rootView, id);
      if (previousWeekTrialNumber == null) {
        break missingId;
      }

      id = R.id.previousWeekVerticalProgress;
      ProgressBar previousWeekVerticalProgress = ViewBindings.findChildViewById(rootView, id);
      if (previousWeekVerticalProgress == null) {
        break missingId;
      }

      id = R.id.todayPoint;
      TextView todayPoint = ViewBindings.findChildViewById(rootView, id);
      if (todayPoint == null) {
        break missingId;
      }

      id = R.id.todayTrialNumber;
      TextView todayTrialNumber = ViewBindings.findChildViewById(rootView, id);
      if (todayTrialNumber == null) {
        break missingId;
      }

      id = R.id.todayVerticalProgress;
      ProgressBar todayVerticalProgress = ViewBindings.findChildViewById(rootView, id);
      if (todayVerticalProgress == null) {
        break missingId;
      }

      id = R.id.weeksAndSolvedNumbersLayout;
      LinearLayout weeksAndSolvedNumbersLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeksAndSolvedNumbersLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type gives a
      // ClassCastException here, after all lookups have passed.
      return new ItemWeeklySolvedQuestionGraphicBinding((ConstraintLayout) rootView,
          beforeWeekPoint, beforeWeekTrialNumber, beforeWeekVerticalProgress, previousWeekPoint,
          previousWeekTrialNumber, previousWeekVerticalProgress, todayPoint, todayTrialNumber,
          todayVerticalProgress, weeksAndSolvedNumbersLayout);
    }
    // getResourceName gives the full name, such as "com.velmevex.sebit:id/todayPoint", so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, if beforeWeekPoint and beforeWeekTrialNumber are
    // found but beforeWeekVerticalProgress is not, id holds R.id.beforeWeekVerticalProgress and
    // the message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
