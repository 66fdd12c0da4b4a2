/*
 * Binds the donut-style course graph layout, rooted at a ConstraintLayout, to fourteen typed child
 * references, including two ProgressBars and three views named view1 to view3. An instance comes
 * from either inflate method, both of which hand the new root to bind, or from calling bind
 * directly on a root inflated elsewhere. bind looks up all fourteen children in a fixed order and
 * builds the object only when every one is present; otherwise it throws with the name of the first
 * missing ID. The class only stores and returns these references and sets no view state itself.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutCourseInfoExtendedGraphViewOBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as ConstraintLayout, so callers need no cast to use
   * constraint-specific APIs on the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circleTotalTextView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final FrameLayout donutBackground;

  @NonNull
  public final View donutBottomLine;

  @NonNull
  public final TextView donutLessonCompetencePercentage;

  @NonNull
  public final TextView donutProgressPerformance;

  /**
   * donutProgressbar and donutProgressbarBackground are separate ProgressBar fields; bind requires
   * both, so a layout that drops either one makes bind throw.
   */
  @NonNull
  public final ProgressBar donutProgressbar;

  @NonNull
  public final ProgressBar donutProgressbarBackground;

  @NonNull
  public final TextView donutTotalTextView;

  @NonNull
  public final VelmevexFontImageView infoIconButton;

  /**
   * layDonut is a ConstraintLayout found below the root and is a different view from rootView even
   * though both share a type.
   */
  @NonNull
  public final ConstraintLayout layDonut;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private; bind calls it once all fourteen lookups succeed, so no instance can hold a null view.
   */
  private LayoutCourseInfoExtendedGraphViewOBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circleTotalTextView, @NonNull TextView courseNameTextView,
      @NonNull FrameLayout donutBackground, @NonNull View donutBottomLine,
      @NonNull TextView donutLessonCompetencePercentage,
      @NonNull TextView donutProgressPerformance, @NonNull ProgressBar donutProgressbar,
      @NonNull ProgressBar donutProgressbarBackground, @NonNull TextView donutTotalTextView,
      @NonNull VelmevexFontImageView infoIconButton, @NonNull ConstraintLayout layDonut,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.circleTotalTextView = circleTotalTextView;
    this.courseNameTextView = courseNameTextView;
    this.donutBackground = donutBackground;
    this.donutBottomLine = donutBottomLine;
    this.donutLessonCompetencePercentage = donutLessonCompetencePercentage;
    this.donutProgressPerformance = donutProgressPerformance;
    this.donutProgressbar = donutProgressbar;
    this.donutProgressbarBackground = donutProgressbarBackground;
    this.donutTotalTextView = donutTotalTextView;
    this.infoIconButton = infoIconButton;
    this.layDonut = layDonut;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the returned root has no container
   * layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutCourseInfoExtendedGraphViewOBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseInfoExtendedGraphViewOBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters apply to the root, while the false flag keeps the
    // inflater from attaching and makes it return the layout root, which bind needs.
    View root = inflater.inflate(R.layout.layout_course_info_extended_graph_view_o, parent, false);
    // If attachToParent is true the caller must supply a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseInfoExtendedGraphViewOBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a break occurs, it identifies the view that was
    // missing.
    int id;
    // The labeled block turns fourteen separate null checks into one shared error exit: any break
    // skips the return and lands on the throw below.
    missingId: {
      id = R.id.circleTotalTextView;
      TextView circleTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (circleTotalTextView == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.donutBackground;
      FrameLayout donutBackground = ViewBindings.findChildViewById(rootView, id);
      if (donutBackground == null) {
        break missingId;
      }

      id = R.id.donutBottomLine;
      View donutBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (donutBottomLine == null) {
        break missingId;
      }

      id = R.id.donutLessonCompetencePercentage;
      TextView donutLessonCompetencePercentage = ViewBindings.findChildViewById(rootView, id);
      if (donutLessonCompetencePercentage == null) {
        break missingId;
      }

      id = R.id.donutProgressPerformance;
      TextView donutProgressPerformance = ViewBindings.findChildViewById(rootView, id);
      if (donutProgressPerformance == null) {
        break missingId;
      }

      id = R.id.donutProgressbar;
      ProgressBar donutProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (donutProgressbar == null) {
        break missingId;
      }

      id = R.id.donutProgressbarBackground;
      ProgressBar donutProgressbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (donutProgressbarBackground == null) {
        break missingId;
      }

      id = R.id.donutTotalTextView;
      TextView donutTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (donutTotalTextView == null) {
        break missingId;
      }

      id = R.id.infoIconButton;
      VelmevexFontImageView infoIconButton = ViewBindings.findChildViewById(rootView, id);
      if (infoIconButton == null) {
        break missingId;
      }

      id = R.id.layDonut;
      ConstraintLayout layDonut = ViewBindings.findChildViewById(rootView, id);
      if (layDonut == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      return new LayoutCourseInfoExtendedGraphViewOBinding((ConstraintLayout) rootView,
          circleTotalTextView, courseNameTextView, donutBackground, donutBottomLine,
          donutLessonCompetencePercentage, donutProgressPerformance, donutProgressbar,
          donutProgressbarBackground, donutTotalTextView, infoIconButton, layDonut, view1, view2,
          view3);
    }
    // For example, with view2 absent the block breaks while id equals R.id.view2, and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
