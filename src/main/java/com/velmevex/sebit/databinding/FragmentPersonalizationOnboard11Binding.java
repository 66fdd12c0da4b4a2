/*
 * Binds the views of an onboarding screen whose root is a MotionLayout, holding twenty child views
 * such as cards, images, switches, an EditText and several TextViews. The two inflate overloads
 * create the tree from the layout resource and send it to bind, which can also be called on an
 * existing tree. bind looks up each required child by id in a fixed order and stops at the first
 * one it cannot find, naming it in a NullPointerException; only when all are found does it call
 * the private constructor. The root itself is exposed twice, through getRoot and the motionLayout
 * field.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velmevex.sebit.R;

public final class FragmentPersonalizationOnboard11Binding implements ViewBinding {
  /**
   * The same object as motionLayout; kept private and returned through getRoot to meet the
   * ViewBinding interface.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout layOBP;

  @NonNull
  public final LinearLayout layoutDecision;

  @NonNull
  public final LinearLayout layoutPlacedInfo;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * Not looked up as a child: bind fills it with the root view cast to MotionLayout, so it can
   * never cause a missing-id failure.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final EditText obpEditText;

  @NonNull
  public final SwitchCompat switchDKAP;

  @NonNull
  public final SwitchCompat switchIsPlaced;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoiceTarget;

  @NonNull
  public final TextView tvGuidance;

  @NonNull
  public final TextView tvMainTargetGuidanceDescription;

  @NonNull
  public final TextView tvMainTargetGuidancePoint;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvUniversity;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewPlacedInfo;

  /**
   * Private, with parameters in field order; bind is the only caller and passes the cast root for
   * both rootView and motionLayout.
   */
  private FragmentPersonalizationOnboard11Binding(@NonNull MotionLayout rootView,
      @NonNull CardView cardView2, @NonNull ImageView imageView11, @NonNull ImageView imageView4,
      @NonNull LinearLayout layOBP, @NonNull LinearLayout layoutDecision,
      @NonNull LinearLayout layoutPlacedInfo, @NonNull MaterialCardView materialCardView,
      @NonNull MotionLayout motionLayout, @NonNull EditText obpEditText,
      @NonNull SwitchCompat switchDKAP, @NonNull SwitchCompat switchIsPlaced,
      @NonNull TextView textView21, @NonNull TextView tvCancel, @NonNull TextView tvChoiceTarget,
      @NonNull TextView tvGuidance, @NonNull TextView tvMainTargetGuidanceDescription,
      @NonNull TextView tvMainTargetGuidancePoint, @NonNull TextView tvOkay,
      @NonNull TextView tvUniversity, @NonNull View view1, @NonNull View viewPlacedInfo) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.imageView11 = imageView11;
    this.imageView4 = imageView4;
    this.layOBP = layOBP;
    this.layoutDecision = layoutDecision;
    this.layoutPlacedInfo = layoutPlacedInfo;
    this.materialCardView = materialCardView;
    this.motionLayout = motionLayout;
    this.obpEditText = obpEditText;
    this.switchDKAP = switchDKAP;
    this.switchIsPlaced = switchIsPlaced;
    this.textView21 = textView21;
    this.tvCancel = tvCancel;
    this.tvChoiceTarget = tvChoiceTarget;
    this.tvGuidance = tvGuidance;
    this.tvMainTargetGuidanceDescription = tvMainTargetGuidanceDescription;
    this.tvMainTargetGuidancePoint = tvMainTargetGuidancePoint;
    this.tvOkay = tvOkay;
    this.tvUniversity = tvUniversity;
    this.view1 = view1;
    this.viewPlacedInfo = viewPlacedInfo;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationOnboard11Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is created detached and without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnboard11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching happens by hand below, so the same tree is
    // bound whether or not it was attached. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_personalization_onboard_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationOnboard11Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to search for before searching, so a break out of this
    // labelled block leaves id pointing at the first missing view; if cardView2 and imageView11
    // exist but imageView4 does not, id ends as R.id.imageView4 and the later ids are never
    // searched.
    missingId: {
      id = R.id.cardView2;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a child with this id but another class throws ClassCastException instead of
      // counting as missing.
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layOBP;
      LinearLayout layOBP = ViewBindings.findChildViewById(rootView, id);
      if (layOBP == null) {
        break missingId;
      }

      id = R.id.layoutDecision;
      LinearLayout layoutDecision = ViewBindings.findChildViewById(rootView, id);
      if (layoutDecision == null) {
        break missingId;
      }

      id = R.id.layoutPlacedInfo;
      LinearLayout layoutPlacedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlacedInfo == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // This cast comes before the remaining lookups, so a root that is not a MotionLayout fails
      // with ClassCastException here even if later children are missing; id is not changed by this
      // step.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.obpEditText;
      EditText obpEditText = ViewBindings.findChildViewById(rootView, id);
      if (obpEditText == null) {
        break missingId;
      }

      id = R.id.switchDKAP;
      SwitchCompat switchDKAP = ViewBindings.findChildViewById(rootView, id);
      if (switchDKAP == null) {
        break missingId;
      }

      id = R.id.switchIsPlaced;
      SwitchCompat switchIsPlaced = ViewBindings.findChildViewById(rootView, id);
      if (switchIsPlaced == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChoiceTarget;
      TextView tvChoiceTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceTarget == null) {
        break missingId;
      }

      id = R.id.tvGuidance;
      TextView tvGuidance = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidance == null) {
        break missingId;
      }

      id = R.id.tvMainTargetGuidanceDescription;
      TextView tvMainTargetGuidanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTargetGuidanceDescription == null) {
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

      id = R.id.tvUniversity;
      TextView tvUniversity = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversity == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewPlacedInfo;
      View viewPlacedInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewPlacedInfo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views.
      return new FragmentPersonalizationOnboard11Binding((MotionLayout) rootView, cardView2,
          imageView11, imageView4, layOBP, layoutDecision, layoutPlacedInfo, materialCardView,
          motionLayout, obpEditText, switchDKAP, switchIsPlaced, textView21, tvCancel,
          tvChoiceTarget, tvGuidance, tvMainTargetGuidanceDescription, tvMainTargetGuidancePoint,
          tvOkay, tvUniversity, view1, viewPlacedInfo);
    }
    // Turns the stored id into its full resource name for the message; a layout that lacks a
    // required view surfaces to callers as this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
