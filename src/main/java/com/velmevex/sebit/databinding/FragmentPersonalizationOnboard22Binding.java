/*
 * Gives typed access to another MotionLayout-rooted onboarding screen: a card, four images, a
 * decision LinearLayout, six TextViews and a plain View. Both inflate overloads build the tree
 * from its layout resource and hand it to bind, and bind may also wrap an existing tree. bind
 * tries thirteen child ids in field order, and any one that is absent ends the search with a
 * NullPointerException naming it, so the private constructor only ever receives non-null views.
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

import com.velmevex.sebit.R;

public final class FragmentPersonalizationOnboard22Binding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivCloudOne;

  @NonNull
  public final ImageView ivCloudTwo;

  @NonNull
  public final LinearLayout layoutDecision;

  /**
   * Refers to the root view itself, the same object getRoot returns, rather than to a child found
   * by id.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoiceTarget;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGuidances;

  @NonNull
  public final TextView tvOkay;

  @NonNull
  public final TextView tvUniversities;

  @NonNull
  public final View view1;

  /**
   * Only bind constructs this class; rootView and motionLayout receive the same cast root.
   */
  private FragmentPersonalizationOnboard22Binding(@NonNull MotionLayout rootView,
      @NonNull CardView cardView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView ivCloudOne, @NonNull ImageView ivCloudTwo,
      @NonNull LinearLayout layoutDecision, @NonNull MotionLayout motionLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvChoiceTarget, @NonNull TextView tvDescription,
      @NonNull TextView tvGuidances, @NonNull TextView tvOkay, @NonNull TextView tvUniversities,
      @NonNull View view1) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivCloudOne = ivCloudOne;
    this.ivCloudTwo = ivCloudTwo;
    this.layoutDecision = layoutDecision;
    this.motionLayout = motionLayout;
    this.tvCancel = tvCancel;
    this.tvChoiceTarget = tvChoiceTarget;
    this.tvDescription = tvDescription;
    this.tvGuidances = tvGuidances;
    this.tvOkay = tvOkay;
    this.tvUniversities = tvUniversities;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationOnboard22Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent is given, so nothing is attached and the root gets
    // no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnboard22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the optional addView below does it instead;
    // calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_personalization_onboard_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationOnboard22Binding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup lets the code after this block report exactly the first
    // missing view: with ivCloudTwo absent, id holds R.id.ivCloudTwo when the break happens and
    // the later TextView ids are never tried.
    missingId: {
      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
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

      id = R.id.ivCloudOne;
      ImageView ivCloudOne = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudOne == null) {
        break missingId;
      }

      id = R.id.ivCloudTwo;
      ImageView ivCloudTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudTwo == null) {
        break missingId;
      }

      id = R.id.layoutDecision;
      LinearLayout layoutDecision = ViewBindings.findChildViewById(rootView, id);
      if (layoutDecision == null) {
        break missingId;
      }

      // No lookup is needed for the root, so id keeps its last value; the cast throws
      // ClassCastException if the tree's root is not a MotionLayout.
      MotionLayout motionLayout = (MotionLayout) rootView;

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

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGuidances;
      TextView tvGuidances = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidances == null) {
        break missingId;
      }

      id = R.id.tvOkay;
      TextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvUniversities;
      TextView tvUniversities = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversities == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the one above already succeeded.
      return new FragmentPersonalizationOnboard22Binding((MotionLayout) rootView, cardView2,
          imageView3, imageView4, ivCloudOne, ivCloudTwo, layoutDecision, motionLayout, tvCancel,
          tvChoiceTarget, tvDescription, tvGuidances, tvOkay, tvUniversities, view1);
    }
    // getResourceName gives the full name of the stored id, so the NullPointerException message
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
