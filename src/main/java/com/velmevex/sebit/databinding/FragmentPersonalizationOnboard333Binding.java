/*
 * Binds the fragment_personalization_onboard_333 layout, whose root is a MotionLayout, to 31 typed
 * references: a CardView, nine ImageViews, six LinearLayouts, nine MaterialCardViews, five
 * TextViews and the motionLayout field. inflate creates the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order, stops at the first that is absent and throws a
 * NullPointerException naming it. Unlike the other fields, motionLayout is not looked up but is
 * the root itself, so it and getRoot() refer to the same view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velmevex.sebit.R;

/**
 * Binds fragment_personalization_onboard_333.
 */
public final class FragmentPersonalizationOnboard333Binding implements ViewBinding {
  /**
   * Typed as MotionLayout, so bind requires the root to be one. getRoot and motionLayout both
   * return this object.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * cardView2 is the first lookup, so a tree missing it reports cardView2 no matter what else is
   * absent.
   */
  @NonNull
  public final CardView cardView2;

  /**
   * imageView10 comes before imageView2 in the fields, the constructor and the lookups alike, so a
   * missing imageView10 is reported ahead of a missing imageView2.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * layoutTarget3 to layoutTarget8 are six LinearLayouts; no layoutTarget field here is numbered
   * below 3.
   */
  @NonNull
  public final LinearLayout layoutTarget3;

  @NonNull
  public final LinearLayout layoutTarget4;

  @NonNull
  public final LinearLayout layoutTarget5;

  @NonNull
  public final LinearLayout layoutTarget6;

  @NonNull
  public final LinearLayout layoutTarget7;

  @NonNull
  public final LinearLayout layoutTarget8;

  /**
   * materialCardView has no numeric suffix and is followed by materialCardView1 to
   * materialCardView8, making nine cards in all.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView1;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final MaterialCardView materialCardView4;

  @NonNull
  public final MaterialCardView materialCardView5;

  @NonNull
  public final MaterialCardView materialCardView6;

  @NonNull
  public final MaterialCardView materialCardView7;

  @NonNull
  public final MaterialCardView materialCardView8;

  /**
   * Not a separate child: bind assigns the root view here, so changes made through motionLayout
   * act on the same view getRoot() returns.
   */
  @NonNull
  public final MotionLayout motionLayout;

  /**
   * The five TextViews are the last children looked up, after the root cast.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMainTargetGuidancePoint;

  @NonNull
  public final TextView tvMainTargetGuidancePoint1;

  @NonNull
  public final TextView tvMainTargetGuidanceTitle;

  @NonNull
  public final TextView tvOkay;

  /**
   * Takes thirty-one views plus the root, in the same order as the lookups in bind. Many arguments
   * share a type, so a swapped pair would still compile; keep the order matched when editing.
   */
  private FragmentPersonalizationOnboard333Binding(@NonNull MotionLayout rootView,
      @NonNull CardView cardView2, @NonNull ImageView imageView10, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull LinearLayout layoutTarget3,
      @NonNull LinearLayout layoutTarget4, @NonNull LinearLayout layoutTarget5,
      @NonNull LinearLayout layoutTarget6, @NonNull LinearLayout layoutTarget7,
      @NonNull LinearLayout layoutTarget8, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialCardView materialCardView1, @NonNull MaterialCardView materialCardView2,
      @NonNull MaterialCardView materialCardView3, @NonNull MaterialCardView materialCardView4,
      @NonNull MaterialCardView materialCardView5, @NonNull MaterialCardView materialCardView6,
      @NonNull MaterialCardView materialCardView7, @NonNull MaterialCardView materialCardView8,
      @NonNull MotionLayout motionLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvMainTargetGuidancePoint, @NonNull TextView tvMainTargetGuidancePoint1,
      @NonNull TextView tvMainTargetGuidanceTitle, @NonNull TextView tvOkay) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.imageView10 = imageView10;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.layoutTarget3 = layoutTarget3;
    this.layoutTarget4 = layoutTarget4;
    this.layoutTarget5 = layoutTarget5;
    this.layoutTarget6 = layoutTarget6;
    this.layoutTarget7 = layoutTarget7;
    this.layoutTarget8 = layoutTarget8;
    this.materialCardView = materialCardView;
    this.materialCardView1 = materialCardView1;
    this.materialCardView2 = materialCardView2;
    this.materialCardView3 = materialCardView3;
    this.materialCardView4 = materialCardView4;
    this.materialCardView5 = materialCardView5;
    this.materialCardView6 = materialCardView6;
    this.materialCardView7 = materialCardView7;
    this.materialCardView8 = materialCardView8;
    this.motionLayout = motionLayout;
    this.tvDescription = tvDescription;
    this.tvMainTargetGuidancePoint = tvMainTargetGuidancePoint;
    this.tvMainTargetGuidancePoint1 = tvMainTargetGuidancePoint1;
    this.tvMainTargetGuidanceTitle = tvMainTargetGuidanceTitle;
    this.tvOkay = tvOkay;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    // Returns the same instance held by motionLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationOnboard333Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnboard333Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation. Attaching happens through
    // addView, which throws a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_personalization_onboard_333, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, not just one from inflate. The view must be a MotionLayout containing all 30
   * looked-up ids, or this method throws.
   */
  @NonNull
  public static FragmentPersonalizationOnboard333Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and then searches, and a null result breaks out with id still naming
    // that view. Example: with everything present up to imageView4 but imageView5 missing, the
    // message names imageView5 and the 24 later lookups are skipped.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // After cardView2, the nine ImageView lookups run in field order, and any missing one stops
      // the scan.
      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.layoutTarget3;
      LinearLayout layoutTarget3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget3 == null) {
        break missingId;
      }

      id = R.id.layoutTarget4;
      LinearLayout layoutTarget4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget4 == null) {
        break missingId;
      }

      id = R.id.layoutTarget5;
      LinearLayout layoutTarget5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget5 == null) {
        break missingId;
      }

      id = R.id.layoutTarget6;
      LinearLayout layoutTarget6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget6 == null) {
        break missingId;
      }

      id = R.id.layoutTarget7;
      LinearLayout layoutTarget7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget7 == null) {
        break missingId;
      }

      id = R.id.layoutTarget8;
      LinearLayout layoutTarget8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTarget8 == null) {
        break missingId;
      }

      // The nine MaterialCardView lookups follow the six LinearLayouts, so when both groups are
      // missing a layoutTarget id is reported, not a card id.
      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // materialCardView1 is a distinct id from materialCardView, so both must be present.
      id = R.id.materialCardView1;
      MaterialCardView materialCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView1 == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      id = R.id.materialCardView5;
      MaterialCardView materialCardView5 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView5 == null) {
        break missingId;
      }

      id = R.id.materialCardView6;
      MaterialCardView materialCardView6 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView6 == null) {
        break missingId;
      }

      id = R.id.materialCardView7;
      MaterialCardView materialCardView7 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView7 == null) {
        break missingId;
      }

      // This is the last card lookup; if it succeeds, execution reaches the root cast below.
      id = R.id.materialCardView8;
      MaterialCardView materialCardView8 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView8 == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so no id is set and this step cannot break
      // out. A root that is not a MotionLayout throws a ClassCastException before the TextView
      // lookups run.
      MotionLayout motionLayout = (MotionLayout) rootView;

      // id holds materialCardView8's id until this assignment, which does no harm because nothing
      // can break between the two.
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidancePoint;
      TextView tvMainTargetGuidancePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidancePoint == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidancePoint1;
      TextView tvMainTargetGuidancePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidancePoint1 == null) {
        break missingId;
      }

      // tvMainTargetGuidanceTitle is checked after both guidance point TextViews, following field
      // order.
      id = R.id.tvMainTargetGuidanceTitle;
      TextView tvMainTargetGuidanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidanceTitle == null) {
        break missingId;
      }

      // tvOkay is the last lookup, so its absence is reported only once every other child has been
      // found.
      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same object as
      // motionLayout.
      return new FragmentPersonalizationOnboard333Binding((MotionLayout) rootView, cardView2,
          imageView10, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, imageView9, layoutTarget3, layoutTarget4, layoutTarget5, layoutTarget6,
          layoutTarget7, layoutTarget8, materialCardView, materialCardView1, materialCardView2,
          materialCardView3, materialCardView4, materialCardView5, materialCardView6,
          materialCardView7, materialCardView8, motionLayout, tvDescription,
          tvMainTargetGuidancePoint, tvMainTargetGuidancePoint1, tvMainTargetGuidanceTitle, tvOkay);
    }
    // Reached only via a break, never after the return. id identifies the first of the 30
    // looked-up children that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
