/*
 * Gives typed access to the second extras layout: a collapse view, a RecyclerView grid, a logo
 * image and its container. Both inflate overloads inflate the layout and pass it to bind. bind
 * needs all four children and throws, naming the first one it cannot find. All fields are final
 * and assigned once in the private constructor. getRoot exposes the ConstraintLayout that holds
 * them.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentExtrasVtwoBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, since bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View collapseView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ImageView ivCorporateLogo;

  @NonNull
  public final LinearLayout layoutLogos;

  private FragmentExtrasVtwoBinding(@NonNull ConstraintLayout rootView, @NonNull View collapseView,
      @NonNull RecyclerView gridView, @NonNull ImageView ivCorporateLogo,
      @NonNull LinearLayout layoutLogos) {
    this.rootView = rootView;
    this.collapseView = collapseView;
    this.gridView = gridView;
    this.ivCorporateLogo = ivCorporateLogo;
    this.layoutLogos = layoutLogos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtrasVtwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtrasVtwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. With attachToParent true, the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_extras_vtwo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtrasVtwoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Order matters only for which view is reported. Example: if both gridView and layoutLogos are
    // missing, id is R.id.gridView at the break, so only gridView appears in the message.
    missingId: {
      id = R.id.collapseView;
      View collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ivCorporateLogo;
      ImageView ivCorporateLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorporateLogo == null) {
        break missingId;
      }

      id = R.id.layoutLogos;
      LinearLayout layoutLogos = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogos == null) {
        break missingId;
      }

      return new FragmentExtrasVtwoBinding((ConstraintLayout) rootView, collapseView, gridView,
          ivCorporateLogo, layoutLogos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
