/*
 * Wraps the question form send button layout, whose root is a SquareLinearLayout with no child
 * views exposed. inflate creates it detached and optionally adds it to a parent, and bind simply
 * wraps the root.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.R;

public final class LayoutQuestionFormSendButtonBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  private LayoutQuestionFormSendButtonBinding(@NonNull SquareLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionFormSendButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionFormSendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_question_form_send_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionFormSendButtonBinding bind(@NonNull View rootView) {
    // No ids are required, so a null root is the only error bind reports itself. A root of another
    // type fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutQuestionFormSendButtonBinding((SquareLinearLayout) rootView);
  }
}
