/*
 * Binds fragment_trials, which exposes no child views, only its ConstraintLayout root through
 * getRoot; inflate passes the inflated root straight to bind.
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

public final class FragmentTrialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTrialsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent; attaching is done
    // separately with addView.
    View root = inflater.inflate(R.layout.fragment_trials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialsBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is explicitly rejected here with a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up, so the only failure besides null is ClassCastException when the root
    // is not a ConstraintLayout.
    return new FragmentTrialsBinding((ConstraintLayout) rootView);
  }
}
