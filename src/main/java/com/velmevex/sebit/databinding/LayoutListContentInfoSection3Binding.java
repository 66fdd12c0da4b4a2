/*
 * Wraps the four required child views of one ConstraintLayout-rooted section layout in a binding
 * object. Inflating and binding an existing view both lead to bind, which looks the views up by id
 * in a fixed order. It throws a NullPointerException naming the first view it cannot find.
 * LayoutListContentInfoItemOBinding reaches these views through its includeSection3 field.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.OCourseInfoExtendedGraphView;
import com.velmevex.sebit.CustomControl.QuestionProgressBar;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListContentInfoSection3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OCourseInfoExtendedGraphView graphView;

  @NonNull
  public final RelativeLayout layQuestionInfo;

  @NonNull
  public final VelmevexFontImageView questionFontIcon;

  @NonNull
  public final QuestionProgressBar questionProgressBar;

  /**
   * Reachable only from bind, which passes views already checked for null.
   */
  private LayoutListContentInfoSection3Binding(@NonNull ConstraintLayout rootView,
      @NonNull OCourseInfoExtendedGraphView graphView, @NonNull RelativeLayout layQuestionInfo,
      @NonNull VelmevexFontImageView questionFontIcon,
      @NonNull QuestionProgressBar questionProgressBar) {
    this.rootView = rootView;
    this.graphView = graphView;
    this.layQuestionInfo = layQuestionInfo;
    this.questionFontIcon = questionFontIcon;
    this.questionProgressBar = questionProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListContentInfoSection3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListContentInfoSection3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens in the next step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_content_info_section3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListContentInfoSection3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Lookups run graphView, layQuestionInfo, questionFontIcon, questionProgressBar; the first
    // null breaks out of the block and skips the return, so that id is the one reported.
    missingId: {
      id = R.id.graphView;
      OCourseInfoExtendedGraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a root of
      // another type gives a ClassCastException instead of the missing-view message.
      return new LayoutListContentInfoSection3Binding((ConstraintLayout) rootView, graphView,
          layQuestionInfo, questionFontIcon, questionProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
