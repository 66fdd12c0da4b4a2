/*
 * Binds the small layout_onboard_bottom_action_buttons tree, whose root is a LinearLayout, to its
 * two text-view buttons. It can be inflated on its own. LayoutOnboard4Binding and
 * LayoutOnboard5Binding also call bind on an included instance, so the rules here apply to those
 * layouts as well. bind either returns both buttons or throws naming the first missing id.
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

public final class LayoutOnboardBottomActionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and skipV1Button are guaranteed non-null once bind returns.
   */
  @NonNull
  public final TextView okayButton;

  @NonNull
  public final TextView skipV1Button;

  private LayoutOnboardBottomActionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView okayButton, @NonNull TextView skipV1Button) {
    this.rootView = rootView;
    this.okayButton = okayButton;
    this.skipV1Button = skipV1Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardBottomActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardBottomActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the LinearLayout itself. It is added to
    // parent only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_onboard_bottom_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardBottomActionButtonsBinding bind(@NonNull View rootView) {
    int id;
    // okayButton is searched first, so if both buttons are missing, only okayButton is named.
    missingId: {
      id = R.id.okayButton;
      TextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.skipV1Button;
      TextView skipV1Button = ViewBindings.findChildViewById(rootView, id);
      if (skipV1Button == null) {
        break missingId;
      }

      // The cast requires the root of any tree passed to bind, including an included one, to be a
      // LinearLayout.
      return new LayoutOnboardBottomActionButtonsBinding((LinearLayout) rootView, okayButton,
          skipV1Button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
