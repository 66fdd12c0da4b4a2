/*
 * Binds the personalization onboarding button row: a LinearLayout root holding a choose TextView
 * and a skip TextView. Either inflate overload builds the tree and hands it to bind. bind looks
 * both children up by id and either builds an immutable holder or throws if one is absent.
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

public final class LayoutPersonalizationOnboardRightButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseButton;

  @NonNull
  public final TextView skipButton;

  private LayoutPersonalizationOnboardRightButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseButton, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.chooseButton = chooseButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalizationOnboardRightButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalizationOnboardRightButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets inflation read its layout params. Attaching is a
    // separate addView, which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_personalization_onboard_right_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalizationOnboardRightButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chooseButton is looked up before skipButton, so when both are missing the message names
      // chooseButton.
      TextView chooseButton = ViewBindings.findChildViewById(rootView, R.id.chooseButton);
      if (chooseButton == null) {
        id = R.id.chooseButton;
        break missingId;
      }
      TextView skipButton = ViewBindings.findChildViewById(rootView, R.id.skipButton);
      if (skipButton == null) {
        id = R.id.skipButton;
        break missingId;
      }
      // Reached only when both lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new LayoutPersonalizationOnboardRightButtonsBinding((LinearLayout) rootView,
          chooseButton, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
