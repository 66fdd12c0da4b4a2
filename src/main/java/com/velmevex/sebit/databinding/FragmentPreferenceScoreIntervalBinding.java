/*
 * Binds the fragment_preference_score_interval layout to named, typed fields, including a Material
 * RangeSlider and several text views and buttons. Callers go through inflate, which creates the
 * view tree and passes it on, or call bind on a tree they already hold. bind resolves the nine
 * children in a fixed order and creates the object only when all of them exist, otherwise it
 * throws a NullPointerException naming the first missing ID. The class keeps no state beyond the
 * final references set once by its constructor.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.velmevex.sebit.R;

public final class FragmentPreferenceScoreIntervalBinding implements ViewBinding {
  /**
   * Exposed through getRoot rather than as a public field; it is the view passed to bind, so its
   * parent is whatever the caller attached it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final TextView detailTextScoreInterval;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final RangeSlider pointRangeSeekBar;

  @NonNull
  public final TextView pointRangeTextView;

  @NonNull
  public final TextView seekBarTitleText;

  @NonNull
  public final AppCompatButton showListButton;

  @NonNull
  public final TextView titleScoreInterval;

  @NonNull
  public final TextView totalCountTextView;

  private FragmentPreferenceScoreIntervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonsLayout, @NonNull TextView detailTextScoreInterval,
      @NonNull AppCompatButton nextButton, @NonNull RangeSlider pointRangeSeekBar,
      @NonNull TextView pointRangeTextView, @NonNull TextView seekBarTitleText,
      @NonNull AppCompatButton showListButton, @NonNull TextView titleScoreInterval,
      @NonNull TextView totalCountTextView) {
    this.rootView = rootView;
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.detailTextScoreInterval = detailTextScoreInterval;
    this.nextButton = nextButton;
    this.pointRangeSeekBar = pointRangeSeekBar;
    this.pointRangeTextView = pointRangeTextView;
    this.seekBarTitleText = seekBarTitleText;
    this.showListButton = showListButton;
    this.titleScoreInterval = titleScoreInterval;
    this.totalCountTextView = totalCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferenceScoreIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferenceScoreIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens on the next lines so the root view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_preference_score_interval, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferenceScoreIntervalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first; a null result breaks out of this block with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.bottom_buttons_layout;
      LinearLayout bottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLayout == null) {
        break missingId;
      }

      id = R.id.detail_text_score_interval;
      TextView detailTextScoreInterval = ViewBindings.findChildViewById(rootView, id);
      if (detailTextScoreInterval == null) {
        break missingId;
      }

      id = R.id.next_button;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.point_range_seek_bar;
      // The generic lookup is assigned to a RangeSlider, so a view with this ID but of another
      // class would fail with ClassCastException here rather than reaching the null check.
      RangeSlider pointRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pointRangeSeekBar == null) {
        break missingId;
      }

      id = R.id.point_range_text_view;
      TextView pointRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointRangeTextView == null) {
        break missingId;
      }

      id = R.id.seek_bar_title_text;
      TextView seekBarTitleText = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTitleText == null) {
        break missingId;
      }

      id = R.id.show_list_button;
      AppCompatButton showListButton = ViewBindings.findChildViewById(rootView, id);
      if (showListButton == null) {
        break missingId;
      }

      id = R.id.title_score_interval;
      TextView titleScoreInterval = ViewBindings.findChildViewById(rootView, id);
      if (titleScoreInterval == null) {
        break missingId;
      }

      id = R.id.total_count_text_view;
      TextView totalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException at
      // this point.
      return new FragmentPreferenceScoreIntervalBinding((ConstraintLayout) rootView,
          bottomButtonsLayout, detailTextScoreInterval, nextButton, pointRangeSeekBar,
          pointRangeTextView, seekBarTitleText, showListButton, titleScoreInterval,
          totalCountTextView);
    }
    // Converts the failing ID into its resource name for the message. Example: if
    // seek_bar_title_text is absent, the five lookups before it succeed, id stays at
    // R.id.seek_bar_title_text, and the message ends in id/seek_bar_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
