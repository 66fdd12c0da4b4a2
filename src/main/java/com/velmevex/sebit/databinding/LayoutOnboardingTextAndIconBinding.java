/*
 * Binds the layout_onboarding_text_and_icon tree, whose root is a LinearLayout, to an ImageView
 * and a ButtonWithFontIcon. inflate creates the tree, attaches it to parent only if asked, and
 * passes it to bind. bind resolves both children by id and throws, naming the first one missing,
 * rather than returning a partly filled binding.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.R;

public final class LayoutOnboardingTextAndIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ButtonWithFontIcon playButton;

  private LayoutOnboardingTextAndIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ButtonWithFontIcon playButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingTextAndIconBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is left detached with no parent layout params, and the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingTextAndIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that bind receives this layout's LinearLayout root and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_onboarding_text_and_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingTextAndIconBinding bind(@NonNull View rootView) {
    int id;
    // imageView is checked before playButton, and id records whichever lookup is current, so the
    // message after the block names the first absent view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playButton;
      ButtonWithFontIcon playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The only remaining failure is a
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutOnboardingTextAndIconBinding((LinearLayout) rootView, imageView, playButton);
    }
    // The message is built from the resource name of id, so it shows a readable identifier rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
