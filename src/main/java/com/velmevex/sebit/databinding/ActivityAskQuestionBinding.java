/*
 * Wraps activity_ask_question, whose root ConstraintLayout is itself the fragment container. bind
 * therefore needs no child lookup and only checks the root and casts it. inflate loads the layout
 * unattached and adds it to parent before binding if asked.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.R;

public final class ActivityAskQuestionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout fragmentContainer;

  private ActivityAskQuestionBinding(ConstraintLayout rootView,
      ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAskQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAskQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ask_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAskQuestionBinding bind(View rootView) {
    // Only null is rejected here; a root of any other class fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

    // Both fields receive the same view, so getRoot() and fragmentContainer return one object.
    return new ActivityAskQuestionBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
