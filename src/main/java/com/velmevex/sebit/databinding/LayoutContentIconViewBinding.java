/*
 * Wraps a container that a layout has been inflated into and holds no child references. inflate
 * requires a parent, inflates into it and binds the parent itself as the root.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class LayoutContentIconViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutContentIconViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_content_icon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutContentIconViewBinding bind(@NonNull View rootView) {
    // This is the only check made: bind looks up no children, so any non-null view is accepted as
    // the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutContentIconViewBinding(rootView);
  }
}
