/*
 * Binds one inflated ConstraintLayout section and keeps typed handles to four of its views. The
 * two inflate overloads produce the view tree and defer to bind. bind resolves the four views in
 * turn and either returns the binding or throws for the first one that is absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.QuestionProgressBar;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListCourseInfoSection3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout layQuestionInfo;

  @NonNull
  public final VelmevexFontImageView questionFontIcon;

  @NonNull
  public final QuestionProgressBar questionProgressBar;

  @NonNull
  public final TextView questionSize;

  private LayoutListCourseInfoSection3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout layQuestionInfo, @NonNull VelmevexFontImageView questionFontIcon,
      @NonNull QuestionProgressBar questionProgressBar, @NonNull TextView questionSize) {
    this.rootView = rootView;
    this.layQuestionInfo = layQuestionInfo;
    this.questionFontIcon = questionFontIcon;
    this.questionProgressBar = questionProgressBar;
    this.questionSize = questionSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListCourseInfoSection3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListCourseInfoSection3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded. Handing over parent only lets the inflater build fitting
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_list_course_info_section3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListCourseInfoSection3Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the failure message can name it. With layQuestionInfo
    // and questionFontIcon present but questionProgressBar absent, the exception reports
    // id/questionProgressBar.
    missingId: {
      id = R.id.layQuestionInfo;
      RelativeLayout layQuestionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layQuestionInfo == null) {
        break missingId;
      }

      id = R.id.questionFontIcon;
      VelmevexFontImageView questionFontIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionFontIcon == null) {
        break missingId;
      }

      id = R.id.questionProgressBar;
      QuestionProgressBar questionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressBar == null) {
        break missingId;
      }

      id = R.id.questionSize;
      TextView questionSize = ViewBindings.findChildViewById(rootView, id);
      if (questionSize == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutListCourseInfoSection3Binding((ConstraintLayout) rootView, layQuestionInfo,
          questionFontIcon, questionProgressBar, questionSize);
    }
    // getResourceName gives the package:type/entry form of the id, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
