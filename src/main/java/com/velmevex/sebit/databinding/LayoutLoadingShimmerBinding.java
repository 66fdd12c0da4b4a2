/*
 * Wraps the inflated loading-shimmer layout, whose root must be a LinearLayout, and exposes its
 * one ShimmerFrameLayout child. Both inflate overloads end in bind, which looks the child up by id
 * and either builds the binding or throws with the missing id's name.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmevex.sebit.R;

public final class LayoutLoadingShimmerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShimmerFrameLayout shimmerViewContainer;

  private LayoutLoadingShimmerBinding(LinearLayout rootView,
      ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLoadingShimmerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLoadingShimmerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply only layout parameters. Attaching
    // happens below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLoadingShimmerBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new LayoutLoadingShimmerBinding((LinearLayout) rootView, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
