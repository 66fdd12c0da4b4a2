/*
 * Gives typed access to the extras layout, which has a collapse view and a custom submenu
 * container. The inflate overloads build the layout and pass it to bind, which requires both
 * children and throws naming the first one it cannot find. References are final and set once by
 * the private constructor.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ListMenuLinearLayout;
import com.velmevex.sebit.R;

public final class FragmentExtrasBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View collapseView;

  @NonNull
  public final ListMenuLinearLayout navigationSubMenu;

  private FragmentExtrasBinding(@NonNull ConstraintLayout rootView, @NonNull View collapseView,
      @NonNull ListMenuLinearLayout navigationSubMenu) {
    this.rootView = rootView;
    this.collapseView = collapseView;
    this.navigationSubMenu = navigationSubMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtrasBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.collapseView;
      // Typed as plain View, so any widget with this ID satisfies the lookup.
      View collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.navigationSubMenu;
      // The lookup's generic result is assigned to ListMenuLinearLayout, so a view with this ID
      // but of another type throws a ClassCastException here rather than the missing-view error.
      ListMenuLinearLayout navigationSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationSubMenu == null) {
        break missingId;
      }

      return new FragmentExtrasBinding((ConstraintLayout) rootView, collapseView, navigationSubMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
