/*
 * Binds the views of R.layout.layout_list_lecture_item_o_trials to typed fields: a
 * ConstraintLayout root, two plain Views, a LinearLayout, six TextViews named trialExam0 to
 * trialExam5 and a RelativeLayout. Callers either call inflate, which inflates the layout and
 * hands the root to bind, or pass an already inflated view straight to bind. bind looks up each
 * child by ID once, so later code reads the public fields instead of searching the tree again. An
 * instance exists only when every required view was found, and its fields never change after
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListLectureItemOTrialsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorViewBottom;

  @NonNull
  public final View colorViewTop;

  @NonNull
  public final LinearLayout examNumberContainer;

  /**
   * The six numbered TextViews are separate fields, each found through its own ID, not an array;
   * code that picks one by number must map 0 to 5 onto these fields itself.
   */
  @NonNull
  public final TextView trialExam0;

  @NonNull
  public final TextView trialExam1;

  @NonNull
  public final TextView trialExam2;

  @NonNull
  public final TextView trialExam3;

  @NonNull
  public final TextView trialExam4;

  @NonNull
  public final TextView trialExam5;

  @NonNull
  public final RelativeLayout trialExamLayout;

  /**
   * Private, so instances come only from bind, which passes a view for every argument or throws
   * before reaching this constructor.
   */
  private LayoutListLectureItemOTrialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View colorViewBottom, @NonNull View colorViewTop,
      @NonNull LinearLayout examNumberContainer, @NonNull TextView trialExam0,
      @NonNull TextView trialExam1, @NonNull TextView trialExam2, @NonNull TextView trialExam3,
      @NonNull TextView trialExam4, @NonNull TextView trialExam5,
      @NonNull RelativeLayout trialExamLayout) {
    this.rootView = rootView;
    this.colorViewBottom = colorViewBottom;
    this.colorViewTop = colorViewTop;
    this.examNumberContainer = examNumberContainer;
    this.trialExam0 = trialExam0;
    this.trialExam1 = trialExam1;
    this.trialExam2 = trialExam2;
    this.trialExam3 = trialExam3;
    this.trialExam4 = trialExam4;
    this.trialExam5 = trialExam5;
    this.trialExamLayout = trialExamLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListLectureItemOTrialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListLectureItemOTrialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while false keeps it
    // detached; the optional addView below does the attaching, so attachToParent true with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.layout_list_lecture_item_o_trials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListLectureItemOTrialsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // missing view; with colorViewBottom present and colorViewTop absent, id is R.id.colorViewTop
    // when the block exits.
    missingId: {
      id = R.id.colorViewBottom;
      View colorViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (colorViewBottom == null) {
        break missingId;
      }

      id = R.id.colorViewTop;
      View colorViewTop = ViewBindings.findChildViewById(rootView, id);
      if (colorViewTop == null) {
        break missingId;
      }

      id = R.id.examNumberContainer;
      LinearLayout examNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (examNumberContainer == null) {
        break missingId;
      }

      id = R.id.trialExam0;
      TextView trialExam0 = ViewBindings.findChildViewById(rootView, id);
      if (trialExam0 == null) {
        break missingId;
      }

      id = R.id.trialExam1;
      TextView trialExam1 = ViewBindings.findChildViewById(rootView, id);
      if (trialExam1 == null) {
        break missingId;
      }

      id = R.id.trialExam2;
      TextView trialExam2 = ViewBindings.findChildViewById(rootView, id);
      if (trialExam2 == null) {
        break missingId;
      }

      id = R.id.trialExam3;
      TextView trialExam3 = ViewBindings.findChildViewById(rootView, id);
      if (trialExam3 == null) {
        break missingId;
      }

      id = R.id.trialExam4;
      TextView trialExam4 = ViewBindings.findChildViewById(rootView, id);
      if (trialExam4 == null) {
        break missingId;
      }

      id = R.id.trialExam5;
      TextView trialExam5 = ViewBindings.findChildViewById(rootView, id);
      if (trialExam5 == null) {
        break missingId;
      }

      id = R.id.trialExamLayout;
      RelativeLayout trialExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialExamLayout == null) {
        break missingId;
      }

      // Reached only after all ten child lookups succeed; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new LayoutListLectureItemOTrialsBinding((ConstraintLayout) rootView, colorViewBottom,
          colorViewTop, examNumberContainer, trialExam0, trialExam1, trialExam2, trialExam3,
          trialExam4, trialExam5, trialExamLayout);
    }
    // getResourceName turns the int ID into its full name, in the form package:id/colorViewTop, so
    // the exception message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
