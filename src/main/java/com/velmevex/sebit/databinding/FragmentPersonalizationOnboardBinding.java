/*
 * Inflates or wraps the fragment_personalization_onboard layout, whose root is a ConstraintLayout,
 * and exposes its one required child, tvStartButton; both inflate overloads end in bind, which
 * throws a NullPointerException naming the ID if that child is missing.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Binds fragment_personalization_onboard.
 */
public final class FragmentPersonalizationOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStartButton;

  private FragmentPersonalizationOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStartButton) {
    this.rootView = rootView;
    this.tvStartButton = tvStartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizationOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizationOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personalization_onboard, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizationOnboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvStartButton;
      // Searches only below the root, so a root that carries this ID itself does not count as a
      // match.
      TextView tvStartButton = ViewBindings.findChildViewById(rootView, id);
      if (tvStartButton == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new FragmentPersonalizationOnboardBinding((ConstraintLayout) rootView, tvStartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
