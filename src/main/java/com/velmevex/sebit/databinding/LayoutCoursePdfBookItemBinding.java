/*
 * Wraps a layout whose only referenced view is its LinearLayout root, so bind does no child
 * lookups. Both inflate overloads end in bind, which checks for null and casts.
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

public final class LayoutCoursePdfBookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCoursePdfBookItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoursePdfBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent can supply layout params. attachToParent true needs a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static LayoutCoursePdfBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_pdf_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoursePdfBookItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutCoursePdfBookItemBinding((LinearLayout) rootView);
  }
}
