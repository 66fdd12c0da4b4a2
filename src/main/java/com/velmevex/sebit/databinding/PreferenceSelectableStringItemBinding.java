/*
 * Wraps the preference_selectable_string_item layout, whose root is a single CheckBox, exposing
 * that view both as getRoot() and as checkBox. inflate builds it detached and optionally adds it
 * to a parent; bind only checks for null and casts, since there are no child ids to resolve.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class PreferenceSelectableStringItemBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * The same object as rootView; the layout's only view is the root CheckBox.
   */
  @NonNull
  public final CheckBox checkBox;

  private PreferenceSelectableStringItemBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSelectableStringItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSelectableStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CheckBox itself is returned for bind to cast.
    View root = inflater.inflate(R.layout.preference_selectable_string_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSelectableStringItemBinding bind(@NonNull View rootView) {
    // Runtime guard: the NonNull annotation alone does not stop a null argument from arriving.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    CheckBox checkBox = (CheckBox) rootView;

    return new PreferenceSelectableStringItemBinding((CheckBox) rootView, checkBox);
  }
}
