/*
 * Wraps an inflated student row whose LinearLayout root is the only view it exposes; it holds no
 * child fields. Bind performs no lookups, so it checks rootView for null explicitly and then casts
 * it.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class LayoutListSelectStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutListSelectStudentItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListSelectStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListSelectStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters. The row is added below
    // only when requested.
    View root = inflater.inflate(R.layout.layout_list_select_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListSelectStudentItemBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and produce a binding whose root
    // is null, because there are no child lookups to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
    return new LayoutListSelectStudentItemBinding((LinearLayout) rootView);
  }
}
