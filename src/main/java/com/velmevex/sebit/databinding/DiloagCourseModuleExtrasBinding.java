/*
 * Gives typed access to five views of the diloag_course_module_extras layout under a LinearLayout
 * root, including the app's own CourseInfoExtendedGraphView and StrategyIconView. inflate hands
 * the new root to bind, which resolves the five ids in order. bind builds the holder only when all
 * five are present; otherwise it throws with the first missing id's resource name.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.StrategyIconView;
import com.velmevex.sebit.R;

public final class DiloagCourseModuleExtrasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseStrategyLayout;

  @NonNull
  public final CourseInfoExtendedGraphView graphView;

  @NonNull
  public final LinearLayout passSubjectButton;

  @NonNull
  public final StrategyIconView strategyIcon;

  @NonNull
  public final Spinner strategySpinner;

  private DiloagCourseModuleExtrasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseStrategyLayout,
      @NonNull CourseInfoExtendedGraphView graphView, @NonNull LinearLayout passSubjectButton,
      @NonNull StrategyIconView strategyIcon, @NonNull Spinner strategySpinner) {
    this.rootView = rootView;
    this.courseStrategyLayout = courseStrategyLayout;
    this.graphView = graphView;
    this.passSubjectButton = passSubjectButton;
    this.strategyIcon = strategyIcon;
    this.strategySpinner = strategySpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiloagCourseModuleExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent. Passing
    // attachToParent as false keeps the three-argument form from calling addView on that null
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiloagCourseModuleExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diloag_course_module_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiloagCourseModuleExtrasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.courseStrategyLayout;
      LinearLayout courseStrategyLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseStrategyLayout == null) {
        break missingId;
      }

      id = R.id.graphView;
      // The views under these ids must be these custom classes or subclasses of them, or the
      // implicit cast on assignment throws ClassCastException.
      CourseInfoExtendedGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.passSubjectButton;
      LinearLayout passSubjectButton = ViewBindings.findChildViewById(rootView, id);
      if (passSubjectButton == null) {
        break missingId;
      }

      id = R.id.strategyIcon;
      StrategyIconView strategyIcon = ViewBindings.findChildViewById(rootView, id);
      if (strategyIcon == null) {
        break missingId;
      }

      // Example: if the four earlier views are found and this one is absent, id ends as
      // R.id.strategySpinner and the thrown message names it. Had graphView been absent, the
      // remaining three lookups would have been skipped.
      id = R.id.strategySpinner;
      Spinner strategySpinner = ViewBindings.findChildViewById(rootView, id);
      if (strategySpinner == null) {
        break missingId;
      }

      // The root passed to bind is stored as-is after the cast, so getRoot returns the same object
      // that was bound.
      return new DiloagCourseModuleExtrasBinding((LinearLayout) rootView, courseStrategyLayout,
          graphView, passSubjectButton, strategyIcon, strategySpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
