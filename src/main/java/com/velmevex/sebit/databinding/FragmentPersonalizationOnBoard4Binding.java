/*
 * Gives typed access to the views of an onboarding layout whose root is a RelativeLayout: two
 * LinearLayout sections and one FrameLayout container. Either inflate overload builds the view
 * tree and passes it to bind, and bind can also wrap a tree the caller already holds. bind looks
 * up every required child before it calls the private constructor, so all public fields are
 * non-null once an object exists.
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

public final class FragmentPersonalizationOnBoard4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clPart1;

  @NonNull
  public final LinearLayout clPart2;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FragmentPersonalizationOnBoard4Binding(@NonNull RelativeLayout rootView,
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
  public static FragmentPersonalizationOnBoard4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnBoard4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the new root gets layout parameters from it, and attaching is
    // done on the next line instead; parent must be non-null whenever attachToParent is true, or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_personalization_on_board4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationOnBoard4Binding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so when a null lookup breaks out of this block the exception
    // below reports the missing view, such as clPart2 when only that child is absent.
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

      return new FragmentPersonalizationOnBoard4Binding((RelativeLayout) rootView, clPart1,
          clPart2, frameLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
