/*
 * Binds the first personalization onboarding screen: a RelativeLayout root holding two
 * LinearLayout parts and a FrameLayout container. inflate builds the tree and calls bind. bind
 * looks up the three children in order and builds the holder only when all are found, so none of
 * its final fields is ever null.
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

public final class FragmentPersonalizationOnBoard1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clPart1;

  @NonNull
  public final LinearLayout clPart2;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FragmentPersonalizationOnBoard1Binding(@NonNull RelativeLayout rootView,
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
  public static FragmentPersonalizationOnBoard1Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root stays detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnBoard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater. The root is added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personalization_on_board1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationOnBoard1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run clPart1, clPart2, then frameLayoutContainer. Each one stores its id first, so a
    // null result breaks out with id naming that view.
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

      // The root cast comes after the lookups, so a root that is not a RelativeLayout throws a
      // ClassCastException only once every child was found.
      return new FragmentPersonalizationOnBoard1Binding((RelativeLayout) rootView, clPart1, clPart2,
          frameLayoutContainer);
    }
    // For example, a layout with clPart1 but no clPart2 reports R.id.clPart2, and
    // frameLayoutContainer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
