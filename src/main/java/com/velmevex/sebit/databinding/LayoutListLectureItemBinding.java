/*
 * Binds the children of the lecture list-item layout to typed final fields for callers such as
 * list adapters. inflate inflates the layout, attaches the root to the parent only if asked, and
 * always passes the root to bind. bind looks up nineteen required children by id in a fixed order
 * and throws on the first one that is missing. Otherwise it builds the binding with the root cast
 * to RelativeLayout.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * getRoot is the only member that ViewBinding requires; the views are reached through the public
 * final fields.
 */
public final class LayoutListLectureItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is set once by the constructor from a lookup in bind that succeeded, so
   * none is null on a built binding.
   */
  @NonNull
  public final VelmevexFontImageView bookmarkIcon;

  @NonNull
  public final VelmevexFontImageView calendarIcon;

  @NonNull
  public final TextView circlePercentageTextView;

  /**
   * colorViewBottom, colorViewMiddle, colorViewTop and subItemDivider are typed only as View, so
   * anything beyond View methods needs a cast at the call site.
   */
  @NonNull
  public final View colorViewBottom;

  @NonNull
  public final View colorViewMiddle;

  @NonNull
  public final View colorViewTop;

  @NonNull
  public final VelmevexFontImageView completedIcon;

  @NonNull
  public final RelativeLayout courseContainer;

  @NonNull
  public final LinearLayout examNumberContainer;

  @NonNull
  public final LinearLayout extraIcons;

  @NonNull
  public final TextView lectureNameTextView;

  @NonNull
  public final View subItemDivider;

  /**
   * trialExam1 to trialExam6 are six separate fields rather than an array. Code that handles them
   * as a group has to list each one itself.
   */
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
  public final TextView trialExam6;

  @NonNull
  public final RelativeLayout trialExamLayout;

  /**
   * Private; the only caller is bind, after every argument has passed its null check.
   */
  private LayoutListLectureItemBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView bookmarkIcon, @NonNull VelmevexFontImageView calendarIcon,
      @NonNull TextView circlePercentageTextView, @NonNull View colorViewBottom,
      @NonNull View colorViewMiddle, @NonNull View colorViewTop,
      @NonNull VelmevexFontImageView completedIcon, @NonNull RelativeLayout courseContainer,
      @NonNull LinearLayout examNumberContainer, @NonNull LinearLayout extraIcons,
      @NonNull TextView lectureNameTextView, @NonNull View subItemDivider,
      @NonNull TextView trialExam1, @NonNull TextView trialExam2, @NonNull TextView trialExam3,
      @NonNull TextView trialExam4, @NonNull TextView trialExam5, @NonNull TextView trialExam6,
      @NonNull RelativeLayout trialExamLayout) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.calendarIcon = calendarIcon;
    this.circlePercentageTextView = circlePercentageTextView;
    this.colorViewBottom = colorViewBottom;
    this.colorViewMiddle = colorViewMiddle;
    this.colorViewTop = colorViewTop;
    this.completedIcon = completedIcon;
    this.courseContainer = courseContainer;
    this.examNumberContainer = examNumberContainer;
    this.extraIcons = extraIcons;
    this.lectureNameTextView = lectureNameTextView;
    this.subItemDivider = subItemDivider;
    this.trialExam1 = trialExam1;
    this.trialExam2 = trialExam2;
    this.trialExam3 = trialExam3;
    this.trialExam4 = trialExam4;
    this.trialExam5 = trialExam5;
    this.trialExam6 = trialExam6;
    this.trialExamLayout = trialExamLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static LayoutListLectureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static LayoutListLectureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new layout root, not the parent. Any
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.layout_list_lecture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a RelativeLayout, even when every child is
   * present, because the cast happens only in the final return.
   */
  @NonNull
  public static LayoutListLectureItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Each failed check breaks out of this block, and id still names the lookup that failed when
    // the throw below runs.
    missingId: {
      // Example: if trialExam4 were the only absent view, fifteen lookups succeed first, id is
      // left at R.id.trialExam4, and the exception names it; trialExam5, trialExam6 and
      // trialExamLayout are never searched for.
      id = R.id.bookmarkIcon;
      VelmevexFontImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      VelmevexFontImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.circlePercentageTextView;
      TextView circlePercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (circlePercentageTextView == null) {
        break missingId;
      }

      id = R.id.colorViewBottom;
      View colorViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (colorViewBottom == null) {
        break missingId;
      }

      id = R.id.colorViewMiddle;
      View colorViewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (colorViewMiddle == null) {
        break missingId;
      }

      id = R.id.colorViewTop;
      View colorViewTop = ViewBindings.findChildViewById(rootView, id);
      if (colorViewTop == null) {
        break missingId;
      }

      id = R.id.completedIcon;
      VelmevexFontImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.courseContainer;
      RelativeLayout courseContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.examNumberContainer;
      LinearLayout examNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (examNumberContainer == null) {
        break missingId;
      }

      id = R.id.extraIcons;
      LinearLayout extraIcons = ViewBindings.findChildViewById(rootView, id);
      if (extraIcons == null) {
        break missingId;
      }

      id = R.id.lectureNameTextView;
      TextView lectureNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lectureNameTextView == null) {
        break missingId;
      }

      id = R.id.subItemDivider;
      View subItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (subItemDivider == null) {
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

      id = R.id.trialExam6;
      TextView trialExam6 = ViewBindings.findChildViewById(rootView, id);
      if (trialExam6 == null) {
        break missingId;
      }

      id = R.id.trialExamLayout;
      RelativeLayout trialExamLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialExamLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen children were found.
      return new LayoutListLectureItemBinding((RelativeLayout) rootView, bookmarkIcon, calendarIcon,
          circlePercentageTextView, colorViewBottom, colorViewMiddle, colorViewTop, completedIcon,
          courseContainer, examNumberContainer, extraIcons, lectureNameTextView, subItemDivider,
          trialExam1, trialExam2, trialExam3, trialExam4, trialExam5, trialExam6, trialExamLayout);
    }
    // Converts the numeric id into its resource name so that the error message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
