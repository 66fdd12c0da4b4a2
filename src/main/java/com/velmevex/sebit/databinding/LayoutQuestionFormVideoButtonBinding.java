/*
 * Binds the question form video button: a SquareLinearLayout root with a VelmevexFontImageView for
 * the solution play icon. Both inflate overloads produce the tree and pass it to bind. bind
 * requires that single icon and throws with its resource name when it is absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SquareLinearLayout;
import com.velmevex.sebit.R;

public final class LayoutQuestionFormVideoButtonBinding implements ViewBinding {
  @NonNull
  private final SquareLinearLayout rootView;

  @NonNull
  public final VelmevexFontImageView solutionPlayIcon;

  private LayoutQuestionFormVideoButtonBinding(@NonNull SquareLinearLayout rootView,
      @NonNull VelmevexFontImageView solutionPlayIcon) {
    this.rootView = rootView;
    this.solutionPlayIcon = solutionPlayIcon;
  }

  @Override
  @NonNull
  public SquareLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionFormVideoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionFormVideoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false applies parent's layout params without attaching. Because
    // addView is called explicitly, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_question_form_video_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionFormVideoButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers rootView's descendants. If the icon id is not among them, the block is
      // left and no binding is created.
      VelmevexFontImageView solutionPlayIcon = ViewBindings.findChildViewById(rootView, R.id.solutionPlayIcon);
      if (solutionPlayIcon == null) {
        id = R.id.solutionPlayIcon;
        break missingId;
      }

      // The root must be a SquareLinearLayout or this cast throws ClassCastException.
      return new LayoutQuestionFormVideoButtonBinding((SquareLinearLayout) rootView,
          solutionPlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
