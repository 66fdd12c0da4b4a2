/*
 * Holds references into a second onboarding layout, again rooted in a RelativeLayout with two
 * LinearLayout parts and a FrameLayout container. inflate creates the tree from the layout
 * resource and forwards it to bind, and bind can also wrap an existing tree. Only bind calls the
 * private constructor, and only after all three lookups succeed, so getRoot and the public fields
 * never hold null.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentPersonalizationOnBoard5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clPart1;

  @NonNull
  public final LinearLayout clPart2;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FragmentPersonalizationOnBoard5Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clPart1, @NonNull LinearLayout clPart2,
      @NonNull FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    this.clPart1 = clPart1;
    this.clPart2 = clPart2;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationOnBoard5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root view is created detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnBoard5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personalization_on_board5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationOnBoard5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clPart1;
      LinearLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      id = R.id.clPart2;
      LinearLayout clPart2 = ViewBindings.findChildViewById(rootView, id);
      if (clPart2 == null) {
        break missingId;
      }

      id = R.id.frameLayoutContainer;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null; this cast of rootView throws
      // ClassCastException if bind is handed a tree whose root is not a RelativeLayout.
      return new FragmentPersonalizationOnBoard5Binding((RelativeLayout) rootView, clPart1,
          clPart2, frameLayoutContainer);
    }
    // getResourceName turns the failing id into its full resource name, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
