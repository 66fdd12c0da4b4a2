/*
 * Binds fragment_trial_exam_section_list, which exposes no child views, only its RelativeLayout
 * root through getRoot.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class FragmentTrialExamSectionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentTrialExamSectionListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialExamSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialExamSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent; attaching happens
    // separately via addView.
    View root = inflater.inflate(R.layout.fragment_trial_exam_section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialExamSectionListBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no ids to resolve, bind cannot fail on a missing view, only with ClassCastException on
    // a root that is not a RelativeLayout.
    return new FragmentTrialExamSectionListBinding((RelativeLayout) rootView);
  }
}
