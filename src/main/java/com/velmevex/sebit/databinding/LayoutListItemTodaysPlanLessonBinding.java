/*
 * Binds the today's-plan lesson list item to fourteen typed child views under a LinearLayout root.
 * The one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * R.layout.layout_list_item_todays_plan_lesson, may attach the result, and then calls bind. bind
 * resolves each child by ID in the order the fields are declared and constructs the object only
 * when every lookup succeeds. Callers then use the public final fields, which are never
 * reassigned, and getRoot for the item's top view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.StrategyIconView;
import com.velmevex.sebit.R;

public final class LayoutListItemTodaysPlanLessonBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarDescTextView;

  @NonNull
  public final TextView calendarProgressTextView;

  @NonNull
  public final TextView closeGapButton;

  @NonNull
  public final LinearLayout contentButton;

  @NonNull
  public final VelmevexFontImageView contentIcon;

  @NonNull
  public final TextView contentNameTextView;

  @NonNull
  public final LinearLayout courseButton;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final RelativeLayout courseStrategyLayout;

  @NonNull
  public final ExamIconView examIcon;

  @NonNull
  public final StrategyIconView strategyIcon;

  @NonNull
  public final TextView strategyTextView;

  @NonNull
  public final LinearLayout subjectButton;

  @NonNull
  public final TextView subjectNameTextView;

  /**
   * Private, so bind is the one way to obtain an instance, and each argument has already been
   * checked for null there.
   */
  private LayoutListItemTodaysPlanLessonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarDescTextView, @NonNull TextView calendarProgressTextView,
      @NonNull TextView closeGapButton, @NonNull LinearLayout contentButton,
      @NonNull VelmevexFontImageView contentIcon, @NonNull TextView contentNameTextView,
      @NonNull LinearLayout courseButton, @NonNull TextView courseNameTextView,
      @NonNull RelativeLayout courseStrategyLayout, @NonNull ExamIconView examIcon,
      @NonNull StrategyIconView strategyIcon, @NonNull TextView strategyTextView,
      @NonNull LinearLayout subjectButton, @NonNull TextView subjectNameTextView) {
    this.rootView = rootView;
    this.calendarDescTextView = calendarDescTextView;
    this.calendarProgressTextView = calendarProgressTextView;
    this.closeGapButton = closeGapButton;
    this.contentButton = contentButton;
    this.contentIcon = contentIcon;
    this.contentNameTextView = contentNameTextView;
    this.courseButton = courseButton;
    this.courseNameTextView = courseNameTextView;
    this.courseStrategyLayout = courseStrategyLayout;
    this.examIcon = examIcon;
    this.strategyIcon = strategyIcon;
    this.strategyTextView = strategyTextView;
    this.subjectButton = subjectButton;
    this.subjectNameTextView = subjectNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemTodaysPlanLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root gets no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemTodaysPlanLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it generate layout parameters without adding
    // the view; attaching happens next, and only when asked, so a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_list_item_todays_plan_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemTodaysPlanLessonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing view one shared exit: id is set before each lookup, so
    // after a break it holds the ID that failed. Lookups stop at the first missing view; e.g. if
    // only courseButton and strategyIcon are absent, the message names courseButton.
    missingId: {
      id = R.id.calendarDescTextView;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so this ID must sit on a child view.
      TextView calendarDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDescTextView == null) {
        break missingId;
      }

      id = R.id.calendarProgressTextView;
      TextView calendarProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarProgressTextView == null) {
        break missingId;
      }

      id = R.id.closeGapButton;
      // The result is cast on assignment, so a view with this ID that is not a TextView throws
      // ClassCastException instead of taking the break.
      TextView closeGapButton = ViewBindings.findChildViewById(rootView, id);
      if (closeGapButton == null) {
        break missingId;
      }

      id = R.id.contentButton;
      LinearLayout contentButton = ViewBindings.findChildViewById(rootView, id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.contentIcon;
      // The same cast rule holds for the custom view classes: the layout must declare exactly this
      // class, or a subclass of it, under this ID.
      VelmevexFontImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.contentNameTextView;
      TextView contentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentNameTextView == null) {
        break missingId;
      }

      id = R.id.courseButton;
      LinearLayout courseButton = ViewBindings.findChildViewById(rootView, id);
      if (courseButton == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.courseStrategyLayout;
      RelativeLayout courseStrategyLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseStrategyLayout == null) {
        break missingId;
      }

      id = R.id.examIcon;
      ExamIconView examIcon = ViewBindings.findChildViewById(rootView, id);
      if (examIcon == null) {
        break missingId;
      }

      id = R.id.strategyIcon;
      StrategyIconView strategyIcon = ViewBindings.findChildViewById(rootView, id);
      if (strategyIcon == null) {
        break missingId;
      }

      id = R.id.strategyTextView;
      TextView strategyTextView = ViewBindings.findChildViewById(rootView, id);
      if (strategyTextView == null) {
        break missingId;
      }

      id = R.id.subjectButton;
      LinearLayout subjectButton = ViewBindings.findChildViewById(rootView, id);
      if (subjectButton == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type passes every child lookup and then
      // fails at this cast.
      return new LayoutListItemTodaysPlanLessonBinding((LinearLayout) rootView,
          calendarDescTextView, calendarProgressTextView, closeGapButton, contentButton, contentIcon,
          contentNameTextView, courseButton, courseNameTextView, courseStrategyLayout, examIcon,
          strategyIcon, strategyTextView, subjectButton, subjectNameTextView);
    }
    // getResourceName gives the full resource name of the ID left in id, and the failure surfaces
    // as a NullPointerException with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
