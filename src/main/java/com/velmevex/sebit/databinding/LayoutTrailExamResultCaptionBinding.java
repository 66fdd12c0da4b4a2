/*
 * Wraps a layout whose root LinearLayout has no children referenced by id, so the binding carries
 * only the root. Both inflate overloads pass the inflated view to bind, which checks it for null
 * and casts it.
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

public final class LayoutTrailExamResultCaptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTrailExamResultCaptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrailExamResultCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTrailExamResultCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_trail_exam_result_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTrailExamResultCaptionBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here would dereference rootView, so without this check a
    // null would be cast and stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new LayoutTrailExamResultCaptionBinding((LinearLayout) rootView);
  }
}
