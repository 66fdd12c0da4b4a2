/*
 * Binds the views of the today's-plan lesson list-item layout to typed final fields, so callers
 * can read each child without looking it up by id again. A binding comes from inflate, which
 * inflates the layout and hands the new root to bind, or straight from bind when the caller
 * already holds an inflated root. bind finds twenty-two required children by id and throws at the
 * first one that is absent. If all are found, it passes them to the private constructor together
 * with the root cast to LinearLayout. After construction the binding only holds references and
 * does no further lookups.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.CustomControl.SquareRelativeLayout;
import com.velmevex.sebit.R;

/**
 * Implements ViewBinding, whose only contract is getRoot. The public final fields make up the rest
 * of the API and are set once, in the constructor.
 */
public final class LayoutListItemTodaysPlanLessonV1Binding implements ViewBinding {
  /**
   * The inflated layout root. getRoot returns it with its LinearLayout type rather than plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the descendant of rootView that bind found under the id of the same
   * name. None is null after construction, because bind throws before it calls the constructor if
   * any lookup fails.
   */
  @NonNull
  public final TextView calendarDescTextView;

  @NonNull
  public final TextView calendarProgressTextView;

  @NonNull
  public final SquareRelativeLayout circleContainer;

  @NonNull
  public final TextView closeGapButton;

  @NonNull
  public final LinearLayout contentButton;

  @NonNull
  public final VelmevexFontImageView contentIcon;

  @NonNull
  public final TextView contentOrderTextView;

  @NonNull
  public final LinearLayout courseButton;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final LinearLayout courseStatusLayout;

  @NonNull
  public final ExamIconView examIcon;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final SquareLinearLayout innerCircle;

  @NonNull
  public final TextView innerCirclePercentageTextView;

  @NonNull
  public final LinearLayout layStatus;

  @NonNull
  public final RelativeLayout layoutCloseGap;

  @NonNull
  public final SquareLinearLayout outerCircle;

  @NonNull
  public final TextView outerCirclePercentageTextView;

  @NonNull
  public final LinearLayout subjectButton;

  @NonNull
  public final TextView subjectNameTextView;

  @NonNull
  public final TextView textViewStatusInfo;

  @NonNull
  public final TextView unitNameTextView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor just stores the references and checks nothing itself.
   */
  private LayoutListItemTodaysPlanLessonV1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarDescTextView, @NonNull TextView calendarProgressTextView,
      @NonNull SquareRelativeLayout circleContainer, @NonNull TextView closeGapButton,
      @NonNull LinearLayout contentButton, @NonNull VelmevexFontImageView contentIcon,
      @NonNull TextView contentOrderTextView, @NonNull LinearLayout courseButton,
      @NonNull TextView courseNameTextView, @NonNull LinearLayout courseStatusLayout,
      @NonNull ExamIconView examIcon, @NonNull FrameLayout iconContainer,
      @NonNull SquareLinearLayout innerCircle, @NonNull TextView innerCirclePercentageTextView,
      @NonNull LinearLayout layStatus, @NonNull RelativeLayout layoutCloseGap,
      @NonNull SquareLinearLayout outerCircle, @NonNull TextView outerCirclePercentageTextView,
      @NonNull LinearLayout subjectButton, @NonNull TextView subjectNameTextView,
      @NonNull TextView textViewStatusInfo, @NonNull TextView unitNameTextView) {
    this.rootView = rootView;
    this.calendarDescTextView = calendarDescTextView;
    this.calendarProgressTextView = calendarProgressTextView;
    this.circleContainer = circleContainer;
    this.closeGapButton = closeGapButton;
    this.contentButton = contentButton;
    this.contentIcon = contentIcon;
    this.contentOrderTextView = contentOrderTextView;
    this.courseButton = courseButton;
    this.courseNameTextView = courseNameTextView;
    this.courseStatusLayout = courseStatusLayout;
    this.examIcon = examIcon;
    this.iconContainer = iconContainer;
    this.innerCircle = innerCircle;
    this.innerCirclePercentageTextView = innerCirclePercentageTextView;
    this.layStatus = layStatus;
    this.layoutCloseGap = layoutCloseGap;
    this.outerCircle = outerCircle;
    this.outerCirclePercentageTextView = outerCirclePercentageTextView;
    this.subjectButton = subjectButton;
    this.subjectNameTextView = subjectNameTextView;
    this.textViewStatusInfo = textViewStatusInfo;
    this.unitNameTextView = unitNameTextView;
  }

  /**
   * Returns the same root instance on every call. Narrowing the return type from View to
   * LinearLayout spares callers a cast when they need layout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the inflater has no container from which to build
   * layout parameters for the root.
   */
  @NonNull
  public static LayoutListItemTodaysPlanLessonV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static LayoutListItemTodaysPlanLessonV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters that
    // suit the parent but leaves the root detached. With true, the inflater would return the
    // parent instead, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.layout_list_item_todays_plan_lesson_v1, parent, false);
    // The root is attached before bind runs, so if a required child is missing the exception is
    // thrown after the view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for example a reused list-item view.
   * rootView must really be a LinearLayout, or the cast in the final return throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutListItemTodaysPlanLessonV1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // A failed lookup jumps past the return straight to the error path. id is declared outside the
    // block, so after the jump it still holds the id that was being searched for.
    missingId: {
      // Example: if only courseButton were absent, the first seven lookups succeed, id becomes
      // R.id.courseButton, the null check breaks out, and the exception names that id. When
      // several views are absent, only the earliest one in this order is reported.
      id = R.id.calendarDescTextView;
      TextView calendarDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDescTextView == null) {
        break missingId;
      }

      id = R.id.calendarProgressTextView;
      TextView calendarProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (calendarProgressTextView == null) {
        break missingId;
      }

      id = R.id.circleContainer;
      SquareRelativeLayout circleContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer == null) {
        break missingId;
      }

      id = R.id.closeGapButton;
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
      VelmevexFontImageView contentIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.contentOrderTextView;
      TextView contentOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentOrderTextView == null) {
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

      id = R.id.courseStatusLayout;
      LinearLayout courseStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusLayout == null) {
        break missingId;
      }

      id = R.id.examIcon;
      ExamIconView examIcon = ViewBindings.findChildViewById(rootView, id);
      if (examIcon == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.innerCircle;
      SquareLinearLayout innerCircle = ViewBindings.findChildViewById(rootView, id);
      if (innerCircle == null) {
        break missingId;
      }

      id = R.id.innerCirclePercentageTextView;
      TextView innerCirclePercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (innerCirclePercentageTextView == null) {
        break missingId;
      }

      id = R.id.layStatus;
      LinearLayout layStatus = ViewBindings.findChildViewById(rootView, id);
      if (layStatus == null) {
        break missingId;
      }

      id = R.id.layoutCloseGap;
      RelativeLayout layoutCloseGap = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseGap == null) {
        break missingId;
      }

      id = R.id.outerCircle;
      SquareLinearLayout outerCircle = ViewBindings.findChildViewById(rootView, id);
      if (outerCircle == null) {
        break missingId;
      }

      id = R.id.outerCirclePercentageTextView;
      TextView outerCirclePercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (outerCirclePercentageTextView == null) {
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

      id = R.id.textViewStatusInfo;
      TextView textViewStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusInfo == null) {
        break missingId;
      }

      id = R.id.unitNameTextView;
      TextView unitNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitNameTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null.
      return new LayoutListItemTodaysPlanLessonV1Binding((LinearLayout) rootView,
          calendarDescTextView, calendarProgressTextView, circleContainer, closeGapButton,
          contentButton, contentIcon, contentOrderTextView, courseButton, courseNameTextView,
          courseStatusLayout, examIcon, iconContainer, innerCircle, innerCirclePercentageTextView,
          layStatus, layoutCloseGap, outerCircle, outerCirclePercentageTextView, subjectButton,
          subjectNameTextView, textViewStatusInfo, unitNameTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // carries a readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code that guards calls to bind has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
