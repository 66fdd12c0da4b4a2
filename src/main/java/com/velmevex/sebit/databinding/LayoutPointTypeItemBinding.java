/*
 * Binds a point type item whose CheckBox is inflated directly into a required parent, which then
 * serves as the root. There is no detached inflate variant, so a binding from inflate always wraps
 * the caller's ViewGroup.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutPointTypeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  private LayoutPointTypeItemBinding(@NonNull View rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused explicitly, since the annotation does not check it at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, and bind(parent) then finds checkBox
    // beneath it, so getRoot returns parent itself.
    inflater.inflate(R.layout.layout_point_type_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPointTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
      if (checkBox == null) {
        id = R.id.checkBox;
        break missingId;
      }
      return new LayoutPointTypeItemBinding(rootView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
