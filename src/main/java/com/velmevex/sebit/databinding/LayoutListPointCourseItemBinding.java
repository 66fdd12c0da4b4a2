/*
 * Binds the eight views of the layout_list_point_course_item layout, three text views, two more
 * text views inside two RelativeLayouts, a LinearLayout and the RelativeLayout root, to typed
 * fields. inflate creates the tree and calls bind, which also accepts a root inflated elsewhere.
 * bind resolves each id in field order, breaking out at the first one missing to throw an
 * exception with its name. When all are found, it passes them to the private constructor.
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

import com.velmevex.sebit.R;

/**
 * All fields are final and non-null once bind returns; callers get views, not copies.
 */
public final class LayoutListPointCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so callers get only TextView methods on this view unless they cast.
   */
  @NonNull
  public final TextView correctCountEditText;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final TextView courseQuestionCountTextView;

  @NonNull
  public final RelativeLayout layCorrectCount;

  @NonNull
  public final LinearLayout layEditTexts;

  @NonNull
  public final RelativeLayout layWrongCount;

  @NonNull
  public final TextView netQuestionTextView;

  @NonNull
  public final TextView wrongCountEditText;

  /**
   * Private, so every instance comes from bind with all eight views verified.
   */
  private LayoutListPointCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView correctCountEditText, @NonNull TextView courseNameTextView,
      @NonNull TextView courseQuestionCountTextView, @NonNull RelativeLayout layCorrectCount,
      @NonNull LinearLayout layEditTexts, @NonNull RelativeLayout layWrongCount,
      @NonNull TextView netQuestionTextView, @NonNull TextView wrongCountEditText) {
    this.rootView = rootView;
    this.correctCountEditText = correctCountEditText;
    this.courseNameTextView = courseNameTextView;
    this.courseQuestionCountTextView = courseQuestionCountTextView;
    this.layCorrectCount = layCorrectCount;
    this.layEditTexts = layEditTexts;
    this.layWrongCount = layWrongCount;
    this.netQuestionTextView = netQuestionTextView;
    this.wrongCountEditText = wrongCountEditText;
  }

  /**
   * Returns the root typed as RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPointCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPointCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with false gives the root parent-based layout params while returning the item
    // root, which bind needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.layout_list_point_course_item, parent, false);
    // Attaching is manual; with attachToParent true a null parent triggers a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after attaching, so a missing view still leaves the root added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutListPointCourseItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first absence; for example, with layCorrectCount and wrongCountEditText
    // both missing, the message names layCorrectCount.
    missingId: {
      id = R.id.correctCountEditText;
      TextView correctCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (correctCountEditText == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.courseQuestionCountTextView;
      TextView courseQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.layCorrectCount;
      RelativeLayout layCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (layCorrectCount == null) {
        break missingId;
      }

      id = R.id.layEditTexts;
      LinearLayout layEditTexts = ViewBindings.findChildViewById(rootView, id);
      if (layEditTexts == null) {
        break missingId;
      }

      id = R.id.layWrongCount;
      RelativeLayout layWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (layWrongCount == null) {
        break missingId;
      }

      id = R.id.netQuestionTextView;
      TextView netQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (netQuestionTextView == null) {
        break missingId;
      }

      id = R.id.wrongCountEditText;
      TextView wrongCountEditText = ViewBindings.findChildViewById(rootView, id);
      if (wrongCountEditText == null) {
        break missingId;
      }

      // Reached only after all eight views are found; the cast then requires the root to be a
      // RelativeLayout.
      return new LayoutListPointCourseItemBinding((RelativeLayout) rootView, correctCountEditText,
          courseNameTextView, courseQuestionCountTextView, layCorrectCount, layEditTexts,
          layWrongCount, netQuestionTextView, wrongCountEditText);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
