/*
 * Wraps only the root ConstraintLayout of the layout_list_extra_study_item_teacher layout. No
 * child view is looked up, so bind does nothing more than check for null and cast.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class LayoutListExtraStudyItemTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutListExtraStudyItemTeacherBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListExtraStudyItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params to the inflated root. addView attaches it afterwards, and
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static LayoutListExtraStudyItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_extra_study_item_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListExtraStudyItemTeacherBinding bind(@NonNull View rootView) {
    // Takes the place of the child lookups. A root that is not null but is not a ConstraintLayout
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutListExtraStudyItemTeacherBinding((ConstraintLayout) rootView);
  }
}
