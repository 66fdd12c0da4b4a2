/*
 * Holds typed references to the six views of the item_course_net_two layout: a CardView cvLayout
 * and five TextViews under a ConstraintLayout root. The inflate overloads create the view tree and
 * pass it to bind. bind resolves every id before building the holder, so a returned instance never
 * has a null field. The one-argument inflate builds a detached tree that takes no layout params
 * from a container.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ItemCourseNetTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final TextView tvDecreaseCount;

  @NonNull
  public final TextView tvGuidance;

  @NonNull
  public final TextView tvMaxNetCount;

  @NonNull
  public final TextView tvNetCount;

  @NonNull
  public final TextView tvOldCount;

  private ItemCourseNetTwoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLayout,
      @NonNull TextView tvDecreaseCount, @NonNull TextView tvGuidance,
      @NonNull TextView tvMaxNetCount, @NonNull TextView tvNetCount,
      @NonNull TextView tvOldCount) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.tvDecreaseCount = tvDecreaseCount;
    this.tvGuidance = tvGuidance;
    this.tvMaxNetCount = tvMaxNetCount;
    this.tvNetCount = tvNetCount;
    this.tvOldCount = tvOldCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseNetTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseNetTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives the root parent-derived layout
    // params, but it joins parent only when attachToParent is true. A null parent with true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_course_net_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseNetTwoBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each step sets id before its lookup, so a break carries the failing id out of the block.
    // Lookups run in field order, so if both cvLayout and tvOldCount are absent the message names
    // cvLayout.
    missingId: {
      id = R.id.cvLayout;
      // A view found under this id but of another class throws ClassCastException here, because
      // the typed assignment casts the result.
      CardView cvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvLayout == null) {
        break missingId;
      }

      id = R.id.tvDecreaseCount;
      TextView tvDecreaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseCount == null) {
        break missingId;
      }

      id = R.id.tvGuidance;
      TextView tvGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidance == null) {
        break missingId;
      }

      id = R.id.tvMaxNetCount;
      TextView tvMaxNetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNetCount == null) {
        break missingId;
      }

      id = R.id.tvNetCount;
      TextView tvNetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetCount == null) {
        break missingId;
      }

      id = R.id.tvOldCount;
      TextView tvOldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout.
      return new ItemCourseNetTwoBinding((ConstraintLayout) rootView, cvLayout, tvDecreaseCount,
          tvGuidance, tvMaxNetCount, tvNetCount, tvOldCount);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
