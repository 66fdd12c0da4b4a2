/*
 * Binds the children of the alternate lecture list-item layout, whose root is a ConstraintLayout,
 * to typed final fields. inflate inflates the layout detached, attaches it only on request, and
 * hands the root to bind. bind looks up ten required children by id in a fixed order, and the
 * first one missing ends the lookups with an exception. Otherwise it builds the binding around the
 * root cast to ConstraintLayout.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.R;

/**
 * Callers reach the root through getRoot and every child through the public final fields.
 */
public final class LayoutListLectureItemOBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field below is non-null on a built binding, because bind calls the constructor only
   * after all ten lookups succeed.
   */
  @NonNull
  public final FrameLayout donutBackground;

  @NonNull
  public final ProgressBar donutProgressbar;

  @NonNull
  public final ProgressBar donutProgressbarBackground;

  /**
   * layConstraintCard and layDonut are descendants of the root that happen to be
   * ConstraintLayouts; they are separate views from rootView.
   */
  @NonNull
  public final ConstraintLayout layConstraintCard;

  @NonNull
  public final ConstraintLayout layDonut;

  @NonNull
  public final LinearLayout layLinear;

  @NonNull
  public final TextView lectureNameTextView;

  @NonNull
  public final VelmevexFontImageView lectureStatusIcon;

  @NonNull
  public final TextView orderTextView;

  @NonNull
  public final SquareLinearLayout squareLinearLayout;

  private LayoutListLectureItemOBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout donutBackground, @NonNull ProgressBar donutProgressbar,
      @NonNull ProgressBar donutProgressbarBackground,
      @NonNull ConstraintLayout layConstraintCard, @NonNull ConstraintLayout layDonut,
      @NonNull LinearLayout layLinear, @NonNull TextView lectureNameTextView,
      @NonNull VelmevexFontImageView lectureStatusIcon, @NonNull TextView orderTextView,
      @NonNull SquareLinearLayout squareLinearLayout) {
    this.rootView = rootView;
    this.donutBackground = donutBackground;
    this.donutProgressbar = donutProgressbar;
    this.donutProgressbarBackground = donutProgressbarBackground;
    this.layConstraintCard = layConstraintCard;
    this.layDonut = layDonut;
    this.layLinear = layLinear;
    this.lectureNameTextView = lectureNameTextView;
    this.lectureStatusIcon = lectureStatusIcon;
    this.orderTextView = orderTextView;
    this.squareLinearLayout = squareLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static LayoutListLectureItemOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or the addView call fails.
   */
  @NonNull
  public static LayoutListLectureItemOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.layout_list_lecture_item_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the final return casts it.
   */
  @NonNull
  public static LayoutListLectureItemOBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id stays declared outside the block so that, after a break, it still identifies the child
    // that could not be found.
    missingId: {
      // Example: if donutProgressbar were missing, only donutBackground is found first, id is left
      // at R.id.donutProgressbar, and the thrown message names that id.
      id = R.id.donutBackground;
      FrameLayout donutBackground = ViewBindings.findChildViewById(rootView, id);
      if (donutBackground == null) {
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

      id = R.id.layConstraintCard;
      ConstraintLayout layConstraintCard = ViewBindings.findChildViewById(rootView, id);
      if (layConstraintCard == null) {
        break missingId;
      }

      id = R.id.layDonut;
      ConstraintLayout layDonut = ViewBindings.findChildViewById(rootView, id);
      if (layDonut == null) {
        break missingId;
      }

      id = R.id.layLinear;
      LinearLayout layLinear = ViewBindings.findChildViewById(rootView, id);
      if (layLinear == null) {
        break missingId;
      }

      id = R.id.lectureNameTextView;
      TextView lectureNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lectureNameTextView == null) {
        break missingId;
      }

      id = R.id.lectureStatusIcon;
      VelmevexFontImageView lectureStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (lectureStatusIcon == null) {
        break missingId;
      }

      id = R.id.orderTextView;
      TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
        break missingId;
      }

      id = R.id.squareLinearLayout;
      SquareLinearLayout squareLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLinearLayout == null) {
        break missingId;
      }

      // Reached only when all ten children were found.
      return new LayoutListLectureItemOBinding((ConstraintLayout) rootView, donutBackground,
          donutProgressbar, donutProgressbarBackground, layConstraintCard, layDonut, layLinear,
          lectureNameTextView, lectureStatusIcon, orderTextView, squareLinearLayout);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
