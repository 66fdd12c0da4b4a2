/*
 * Gives typed access to the favourite list layout, in which an included filter info bar is wrapped
 * in its own binding next to a recycler view and a sub container. The inflate overloads build the
 * layout and pass it to bind. bind finds each required view in order and throws, naming the first
 * missing one. The nested binding is made inside bind before the remaining lookups, and it is
 * stored in place of the raw bar view.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentFavoriteListBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutInfoBarForFilterBinding filterInfoBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout subContainer;

  private FragmentFavoriteListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutInfoBarForFilterBinding filterInfoBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout subContainer) {
    this.rootView = rootView;
    this.filterInfoBar = filterInfoBar;
    this.recyclerView = recyclerView;
    this.subContainer = subContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attached afterwards only if requested. In that case
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filterInfoBar;
      // The included bar is found as a plain View and then handed to
      // LayoutInfoBarForFilterBinding.bind. The field therefore holds that binding object, not the
      // view.
      View filterInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (filterInfoBar == null) {
        break missingId;
      }
      LayoutInfoBarForFilterBinding binding_filterInfoBar = LayoutInfoBarForFilterBinding.bind(filterInfoBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subContainer;
      RelativeLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      return new FragmentFavoriteListBinding((RelativeLayout) rootView, binding_filterInfoBar,
          recyclerView, subContainer);
    }
    // getResourceName returns the full package:type/entry name, for example ending in
    // id/subContainer when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
