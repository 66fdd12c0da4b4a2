/*
 * Builds a typed view holder for the strategy icon layout, which is inflated into a
 * caller-supplied parent that then serves as root. bind finds its single required icon view under
 * that root and throws, naming the id, if it is absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutStrategyIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VelmevexFontImageView iconStrategy;

  private LayoutStrategyIconBinding(@NonNull View rootView,
      @NonNull VelmevexFontImageView iconStrategy) {
    this.rootView = rootView;
    this.iconStrategy = iconStrategy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStrategyIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, because the content is attached to it and it becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_strategy_icon, parent);
    // Binding the parent means the icon is searched for in the parent's whole subtree, not only in
    // the newly added views.
    return bind(parent);
  }

  @NonNull
  public static LayoutStrategyIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconStrategy;
      VelmevexFontImageView iconStrategy = ViewBindings.findChildViewById(rootView, R.id.iconStrategy);
      if (iconStrategy == null) {
        break missingId;
      }

      // Only reached once the icon view was found, so the field is never null.
      return new LayoutStrategyIconBinding(rootView, iconStrategy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
