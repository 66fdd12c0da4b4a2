/*
 * Binds the dialog_guidance_deatail_layout layout to typed references: its root LinearLayout and
 * fourteen TextViews. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. It then either builds the binding or throws with the name of the first id it could
 * not find. The object holds only final view references, so it stays tied to the single view tree
 * it was built from.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class DialogGuidanceDeatailLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null after construction, because bind calls the constructor only
   * once every lookup has returned a view.
   */
  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView educationLanguageTextView;

  @NonNull
  public final TextView educationTypeTextView;

  @NonNull
  public final TextView pointTextView;

  @NonNull
  public final TextView pointTypeTextView;

  @NonNull
  public final TextView programCodeTextView;

  @NonNull
  public final TextView programNameTextView;

  @NonNull
  public final TextView quotaStatusTextView;

  @NonNull
  public final TextView quotaTextView;

  @NonNull
  public final TextView scholarshipRateTextView;

  @NonNull
  public final TextView successOrderTextView;

  @NonNull
  public final TextView timeOfEducationTextView;

  @NonNull
  public final TextView universityNameTextView;

  @NonNull
  public final TextView universityTypeTextView;

  /**
   * Private, so instances come only from bind; arguments arrive in the same order as the lookups
   * there.
   */
  private DialogGuidanceDeatailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityTextView, @NonNull TextView educationLanguageTextView,
      @NonNull TextView educationTypeTextView, @NonNull TextView pointTextView,
      @NonNull TextView pointTypeTextView, @NonNull TextView programCodeTextView,
      @NonNull TextView programNameTextView, @NonNull TextView quotaStatusTextView,
      @NonNull TextView quotaTextView, @NonNull TextView scholarshipRateTextView,
      @NonNull TextView successOrderTextView, @NonNull TextView timeOfEducationTextView,
      @NonNull TextView universityNameTextView, @NonNull TextView universityTypeTextView) {
    this.rootView = rootView;
    this.cityTextView = cityTextView;
    this.educationLanguageTextView = educationLanguageTextView;
    this.educationTypeTextView = educationTypeTextView;
    this.pointTextView = pointTextView;
    this.pointTypeTextView = pointTypeTextView;
    this.programCodeTextView = programCodeTextView;
    this.programNameTextView = programNameTextView;
    this.quotaStatusTextView = quotaStatusTextView;
    this.quotaTextView = quotaTextView;
    this.scholarshipRateTextView = scholarshipRateTextView;
    this.successOrderTextView = successOrderTextView;
    this.timeOfEducationTextView = timeOfEducationTextView;
    this.universityNameTextView = universityNameTextView;
    this.universityTypeTextView = universityTypeTextView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no layout parameters from a container are applied to the root,
   * and the caller must place getRoot somewhere itself.
   */
  @NonNull
  public static DialogGuidanceDeatailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuidanceDeatailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and always false for attaching, so inflate returns
    // the layout's own root instead of parent. If it returned parent, bind would search the wrong
    // tree and the LinearLayout cast would fail.
    View root = inflater.inflate(R.layout.dialog_guidance_deatail_layout, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already built from this layout, not only one made by inflate.
   */
  @NonNull
  public static DialogGuidanceDeatailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup and declared outside the block, so after a break it still holds
    // the id just searched for.
    missingId: {
      // If several views are missing, only the first in this order is reported.
      id = R.id.cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.educationLanguageTextView;
      TextView educationLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (educationLanguageTextView == null) {
        break missingId;
      }

      id = R.id.educationTypeTextView;
      TextView educationTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (educationTypeTextView == null) {
        break missingId;
      }

      id = R.id.pointTextView;
      TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTextView == null) {
        break missingId;
      }

      id = R.id.pointTypeTextView;
      TextView pointTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointTypeTextView == null) {
        break missingId;
      }

      id = R.id.programCodeTextView;
      TextView programCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (programCodeTextView == null) {
        break missingId;
      }

      id = R.id.programNameTextView;
      TextView programNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (programNameTextView == null) {
        break missingId;
      }

      id = R.id.quotaStatusTextView;
      TextView quotaStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (quotaStatusTextView == null) {
        break missingId;
      }

      id = R.id.quotaTextView;
      TextView quotaTextView = ViewBindings.findChildViewById(rootView, id);
      if (quotaTextView == null) {
        break missingId;
      }

      id = R.id.scholarshipRateTextView;
      TextView scholarshipRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (scholarshipRateTextView == null) {
        break missingId;
      }

      id = R.id.successOrderTextView;
      TextView successOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (successOrderTextView == null) {
        break missingId;
      }

      id = R.id.timeOfEducationTextView;
      TextView timeOfEducationTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeOfEducationTextView == null) {
        break missingId;
      }

      id = R.id.universityNameTextView;
      TextView universityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (universityNameTextView == null) {
        break missingId;
      }

      id = R.id.universityTypeTextView;
      TextView universityTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (universityTypeTextView == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout; any other type throws ClassCastException
      // here even when every child was found.
      return new DialogGuidanceDeatailLayoutBinding((LinearLayout) rootView, cityTextView,
          educationLanguageTextView, educationTypeTextView, pointTextView, pointTypeTextView,
          programCodeTextView, programNameTextView, quotaStatusTextView, quotaTextView,
          scholarshipRateTextView, successOrderTextView, timeOfEducationTextView,
          universityNameTextView, universityTypeTextView);
    }
    // Example: if cityTextView is found but educationLanguageTextView is not, id still holds
    // R.id.educationLanguageTextView, and getResourceName gives a
    // package:id/educationLanguageTextView style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a null return, so no partly bound object ever
    // reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
