/*
 * Binds the main onboarding layout: a RelativeLayout root holding a close button, two FrameLayout
 * containers and a LinearLayout of pager icons. Inflation passes through inflate into bind, which
 * looks up each child by id in a fixed order and constructs the binding only when all four are
 * found. The root is stored twice, as rootView for getRoot and as the public onboardingRootView
 * field, so both refer to the same view.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.R;

public final class LayoutMainOnboardingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ButtonWithFontIcon closeButton;

  public final FrameLayout onboardingBackgroundContainer;

  public final FrameLayout onboardingContentTextContainer;

  public final LinearLayout onboardingPagerIconsContainer;

  public final RelativeLayout onboardingRootView;

  private LayoutMainOnboardingBinding(RelativeLayout rootView,
      ButtonWithFontIcon closeButton, FrameLayout onboardingBackgroundContainer,
      FrameLayout onboardingContentTextContainer, LinearLayout onboardingPagerIconsContainer,
      RelativeLayout onboardingRootView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.onboardingBackgroundContainer = onboardingBackgroundContainer;
    this.onboardingContentTextContainer = onboardingContentTextContainer;
    this.onboardingPagerIconsContainer = onboardingPagerIconsContainer;
    this.onboardingRootView = onboardingRootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutMainOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMainOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the parent only as a source of layout parameters.
    // attachToParent is honoured by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainOnboardingBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks here with id left at that view's id, so the exception names the
    // first missing view in this order. For example, if closeButton is found but
    // onboardingBackgroundContainer is absent, the message reports
    // R.id.onboardingBackgroundContainer.
    missingId: {
      id = R.id.closeButton;
      ButtonWithFontIcon closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.onboardingBackgroundContainer;
      FrameLayout onboardingBackgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.onboardingContentTextContainer;
      FrameLayout onboardingContentTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingContentTextContainer == null) {
        break missingId;
      }

      id = R.id.onboardingPagerIconsContainer;
      LinearLayout onboardingPagerIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPagerIconsContainer == null) {
        break missingId;
      }

      // The root doubles as onboardingRootView. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout onboardingRootView = (RelativeLayout) rootView;

      return new LayoutMainOnboardingBinding((RelativeLayout) rootView, closeButton,
          onboardingBackgroundContainer, onboardingContentTextContainer,
          onboardingPagerIconsContainer, onboardingRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
