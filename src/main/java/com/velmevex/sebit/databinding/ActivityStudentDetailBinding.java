/*
 * Binds the student detail layout: it inflates R.layout.activity_student_detail or takes an
 * existing view, then finds ten child views by ID and stores them with the root in final public
 * fields. The inflate overloads delegate to bind, which checks each child in a fixed order and
 * stops at the first one that is absent. No object is built unless every child is found, so
 * callers can use every field without null checks. A missing view raises a NullPointerException
 * that names its resource, and a view of the wrong class raises a ClassCastException.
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

import com.velmevex.sebit.CustomControl.StudentDetailHeaderView;
import com.velmevex.sebit.R;

public final class ActivityStudentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, cast in bind, not a separate child found by ID.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final LinearLayout layActionsViewController;

  @NonNull
  public final LinearLayout layoutTargetSteps;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout seeExtraStudyBtn;

  @NonNull
  public final LinearLayout seeGuidanceListBtn;

  @NonNull
  public final LinearLayout seeHwBtn;

  @NonNull
  public final RelativeLayout seeTrialExamsBtn;

  @NonNull
  public final StudentDetailHeaderView studentDetailHeader;

  @NonNull
  public final View viewSeperator0;

  @NonNull
  public final View viewSeperator1;

  private ActivityStudentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer,
      @NonNull LinearLayout layActionsViewController, @NonNull LinearLayout layoutTargetSteps,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout seeExtraStudyBtn,
      @NonNull LinearLayout seeGuidanceListBtn, @NonNull LinearLayout seeHwBtn,
      @NonNull RelativeLayout seeTrialExamsBtn,
      @NonNull StudentDetailHeaderView studentDetailHeader, @NonNull View viewSeperator0,
      @NonNull View viewSeperator1) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.layActionsViewController = layActionsViewController;
    this.layoutTargetSteps = layoutTargetSteps;
    this.recyclerView = recyclerView;
    this.seeExtraStudyBtn = seeExtraStudyBtn;
    this.seeGuidanceListBtn = seeGuidanceListBtn;
    this.seeHwBtn = seeHwBtn;
    this.seeTrialExamsBtn = seeTrialExamsBtn;
    this.studentDetailHeader = studentDetailHeader;
    this.viewSeperator0 = viewSeperator0;
    this.viewSeperator1 = viewSeperator1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params fit it; attaching is done separately below, and
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_student_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id on
    // the first missing view; because the lookups run in the order below, only the first of
    // several missing views is reported.
    missingId: {
      // Casting the root directly means a layout whose root is not a RelativeLayout fails here
      // with a ClassCastException, before any child is searched.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.layActionsViewController;
      LinearLayout layActionsViewController = ViewBindings.findChildViewById(rootView, id);
      if (layActionsViewController == null) {
        break missingId;
      }

      id = R.id.layoutTargetSteps;
      LinearLayout layoutTargetSteps = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetSteps == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seeExtraStudyBtn;
      LinearLayout seeExtraStudyBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeExtraStudyBtn == null) {
        break missingId;
      }

      id = R.id.seeGuidanceListBtn;
      LinearLayout seeGuidanceListBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeGuidanceListBtn == null) {
        break missingId;
      }

      id = R.id.seeHwBtn;
      LinearLayout seeHwBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeHwBtn == null) {
        break missingId;
      }

      id = R.id.seeTrialExamsBtn;
      RelativeLayout seeTrialExamsBtn = ViewBindings.findChildViewById(rootView, id);
      if (seeTrialExamsBtn == null) {
        break missingId;
      }

      id = R.id.studentDetailHeader;
      // findChildViewById is generic, so the assignment sets the type; a view that has this ID but
      // belongs to another class fails with a ClassCastException here, not with the missing-view
      // message.
      StudentDetailHeaderView studentDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (studentDetailHeader == null) {
        break missingId;
      }

      id = R.id.viewSeperator0;
      View viewSeperator0 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator0 == null) {
        break missingId;
      }

      id = R.id.viewSeperator1;
      View viewSeperator1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator1 == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root is passed twice, once as the root
      // and once as activityContainer.
      return new ActivityStudentDetailBinding((RelativeLayout) rootView, activityContainer,
          layActionsViewController, layoutTargetSteps, recyclerView, seeExtraStudyBtn,
          seeGuidanceListBtn, seeHwBtn, seeTrialExamsBtn, studentDetailHeader, viewSeperator0,
          viewSeperator1);
    }
    // Turns the numeric ID left in id into its resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
