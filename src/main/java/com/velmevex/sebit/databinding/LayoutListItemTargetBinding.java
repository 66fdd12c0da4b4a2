/*
 * Binds the layout_list_item_target row: a LinearLayout root with twelve child views. These are
 * six text views, an info ImageView, circleIndicator and four LinearLayout containers such as
 * guidanceLayout and noGuidanceLayout. inflate inflates the layout and hands the root to bind,
 * which resolves the twelve ids one after another and builds the instance only when each is found.
 * The first absent id ends binding with a NullPointerException naming it, so an instance never
 * holds a partial set.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListItemTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View circleIndicator;

  @NonNull
  public final LinearLayout guidanceLayout;

  @NonNull
  public final TextView guidancePointTextView;

  @NonNull
  public final TextView guidanceProgramView;

  @NonNull
  public final TextView guidanceUniversityTextView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout layGuidance;

  @NonNull
  public final LinearLayout layTarget;

  @NonNull
  public final LinearLayout noGuidanceLayout;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final TextView targetLevelTextView;

  @NonNull
  public final TextView tvGuidanceCount;

  /**
   * Takes the root and all twelve children positionally in field order; since several neighbouring
   * arguments share a type, swapping two of them here would compile but bind the wrong views.
   */
  private LayoutListItemTargetBinding(@NonNull LinearLayout rootView,
      @NonNull View circleIndicator, @NonNull LinearLayout guidanceLayout,
      @NonNull TextView guidancePointTextView, @NonNull TextView guidanceProgramView,
      @NonNull TextView guidanceUniversityTextView, @NonNull ImageView ivInfo,
      @NonNull LinearLayout layGuidance, @NonNull LinearLayout layTarget,
      @NonNull LinearLayout noGuidanceLayout, @NonNull TextView pointTextView,
      @NonNull TextView targetLevelTextView, @NonNull TextView tvGuidanceCount) {
    this.rootView = rootView;
    this.circleIndicator = circleIndicator;
    this.guidanceLayout = guidanceLayout;
    this.guidancePointTextView = guidancePointTextView;
    this.guidanceProgramView = guidanceProgramView;
    this.guidanceUniversityTextView = guidanceUniversityTextView;
    this.ivInfo = ivInfo;
    this.layGuidance = layGuidance;
    this.layTarget = layTarget;
    this.noGuidanceLayout = noGuidanceLayout;
    this.pointTextView = pointTextView;
    this.targetLevelTextView = targetLevelTextView;
    this.tvGuidanceCount = tvGuidanceCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the row is returned detached, and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row root rather than the parent, which bind relies
    // on. The branch below then attaches it, and fails with a NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_list_item_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemTargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: if noGuidanceLayout is the only missing view, the eight checks before it pass
    // and the ninth breaks out with id = R.id.noGuidanceLayout. pointTextView, targetLevelTextView
    // and tvGuidanceCount are never looked up.
    missingId: {
      id = R.id.circleIndicator;
      View circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.guidanceLayout;
      LinearLayout guidanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidanceLayout == null) {
        break missingId;
      }

      id = R.id.guidancePointTextView;
      TextView guidancePointTextView = ViewBindings.findChildViewById(rootView, id);
      if (guidancePointTextView == null) {
        break missingId;
      }

      id = R.id.guidanceProgramView;
      TextView guidanceProgramView = ViewBindings.findChildViewById(rootView, id);
      if (guidanceProgramView == null) {
        break missingId;
      }

      id = R.id.guidanceUniversityTextView;
      TextView guidanceUniversityTextView = ViewBindings.findChildViewById(rootView, id);
      if (guidanceUniversityTextView == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.layGuidance;
      LinearLayout layGuidance = ViewBindings.findChildViewById(rootView, id);
      if (layGuidance == null) {
        break missingId;
      }

      id = R.id.layTarget;
      LinearLayout layTarget = ViewBindings.findChildViewById(rootView, id);
      if (layTarget == null) {
        break missingId;
      }

      id = R.id.noGuidanceLayout;
      LinearLayout noGuidanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noGuidanceLayout == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.targetLevelTextView;
      TextView targetLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetLevelTextView == null) {
        break missingId;
      }

      id = R.id.tvGuidanceCount;
      TextView tvGuidanceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidanceCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException even
      // though all twelve lookups passed.
      return new LayoutListItemTargetBinding((LinearLayout) rootView, circleIndicator,
          guidanceLayout, guidancePointTextView, guidanceProgramView, guidanceUniversityTextView,
          ivInfo, layGuidance, layTarget, noGuidanceLayout, pointTextView, targetLevelTextView,
          tvGuidanceCount);
    }
    // id here is whatever the failing check assigned, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
