/*
 * Wraps the activity_trail_exam_net_and_percentage_of_hit layout, exposing a header view, a
 * caption block and a RecyclerView. The inflate overloads build the tree and pass it to bind. bind
 * casts the root, looks up the three children in order and wraps the caption block in its own
 * nested binding. The first child that is missing ends binding with a NullPointerException that
 * names its id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CommonExamHeaderView;
import com.velmevex.sebit.R;

public final class ActivityTrailExamNetAndPercentageOfHitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind stores the cast root here rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final CommonExamHeaderView commonExamHeaderView;

  /**
   * A nested binding rather than a plain view, so callers reach the caption's own child views
   * through it.
   */
  @NonNull
  public final LayoutTrailExamResultCaptionBinding layCaps;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTrailExamNetAndPercentageOfHitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer,
      @NonNull CommonExamHeaderView commonExamHeaderView,
      @NonNull LayoutTrailExamResultCaptionBinding layCaps, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.commonExamHeaderView = commonExamHeaderView;
    this.layCaps = layCaps;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailExamNetAndPercentageOfHitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailExamNetAndPercentageOfHitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root, which is then attached by hand only
    // when asked; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trail_exam_net_and_percentage_of_hit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrailExamNetAndPercentageOfHitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that one error path reports it.
    int id;
    missingId: {
      // Cast before the lookups, so a root of the wrong type throws ClassCastException before any
      // id is checked.
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.commonExamHeaderView;
      CommonExamHeaderView commonExamHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commonExamHeaderView == null) {
        break missingId;
      }

      id = R.id.layCaps;
      // Kept as a plain View because it is only handed to the nested binding below.
      View layCaps = ViewBindings.findChildViewById(rootView, id);
      if (layCaps == null) {
        break missingId;
      }
      // Any failure inside the nested bind is thrown straight out of this method rather than
      // through the missingId path.
      LayoutTrailExamResultCaptionBinding binding_layCaps = LayoutTrailExamResultCaptionBinding.bind(layCaps);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityTrailExamNetAndPercentageOfHitBinding((RelativeLayout) rootView,
          activityContainer, commonExamHeaderView, binding_layCaps, recyclerView);
    }
    // Only the first missing id is reported; if both layCaps and recyclerView are absent, the
    // message names layCaps, for example "com.velmevex.sebit:id/layCaps".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
