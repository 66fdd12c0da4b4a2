/*
 * Binds the fragment_personalization_onboard_23 layout to ten typed views under a ConstraintLayout
 * root: a CardView, two nested ConstraintLayouts (layoutOne, layoutTwo) and seven TextViews.
 * Inflating and binding are separate, so a caller can inflate the layout through this class or
 * hand bind a tree it already has. bind looks up every child by id in field order, stops at the
 * first one not found, and turns that id into a resource name for the NullPointerException it
 * throws. A successful binding therefore holds ten non-null child references plus the root, fixed
 * for its lifetime.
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

/**
 * Binds fragment_personalization_onboard_23.
 */
public final class FragmentPersonalizationOnboard23Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView2;

  /**
   * Found by an id lookup in bind, separately from the root, which is only cast.
   */
  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMainTargetGuidanceDescription;

  @NonNull
  public final TextView tvMainTargetGuidanceDescription2;

  @NonNull
  public final TextView tvMainTargetGuidancePoint;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvOkay2;

  @NonNull
  public final TextView tvStartHBS;

  /**
   * Takes the root and all ten children in the order bind found them. It is private so that bind's
   * checks cannot be skipped.
   */
  private FragmentPersonalizationOnboard23Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView2, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutTwo, @NonNull TextView tvCancel,
      @NonNull TextView tvMainTargetGuidanceDescription,
      @NonNull TextView tvMainTargetGuidanceDescription2,
      @NonNull TextView tvMainTargetGuidancePoint, @NonNull TextView tvOkay,
      @NonNull TextView tvOkay2, @NonNull TextView tvStartHBS) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.tvCancel = tvCancel;
    this.tvMainTargetGuidanceDescription = tvMainTargetGuidanceDescription;
    this.tvMainTargetGuidanceDescription2 = tvMainTargetGuidanceDescription2;
    this.tvMainTargetGuidancePoint = tvMainTargetGuidancePoint;
    this.tvOkay = tvOkay;
    this.tvOkay2 = tvOkay2;
    this.tvStartHBS = tvStartHBS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationOnboard23Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnboard23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false, and addView is called separately only when requested.
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_personalization_onboard_23, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationOnboard23Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at a break it holds the failing id. For example, if
    // cardView2, layoutOne and layoutTwo exist but tvCancel does not, the message names tvCancel
    // and the remaining six lookups never run.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidanceDescription;
      TextView tvMainTargetGuidanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidanceDescription == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidanceDescription2;
      TextView tvMainTargetGuidanceDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidanceDescription2 == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidancePoint;
      TextView tvMainTargetGuidancePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidancePoint == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvOkay2;
      TextView tvOkay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay2 == null) {
        break missingId;
      }

      id = R.id.tvStartHBS;
      TextView tvStartHBS = ViewBindings.findChildViewById(rootView, id);
      if (tvStartHBS == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws a ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPersonalizationOnboard23Binding((ConstraintLayout) rootView, cardView2,
          layoutOne, layoutTwo, tvCancel, tvMainTargetGuidanceDescription,
          tvMainTargetGuidanceDescription2, tvMainTargetGuidancePoint, tvOkay, tvOkay2, tvStartHBS);
    }
    // getResourceName gives the package, type and entry name of the id, so the message shows an id
    // name rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
