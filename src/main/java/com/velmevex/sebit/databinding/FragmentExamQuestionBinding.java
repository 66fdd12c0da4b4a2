/*
 * Binds the fragment_exam_question layout to six required child views under a RelativeLayout root,
 * among them a CookieWebView, a SingleQuestionFormView, a ProgressBar and a warning icon and text.
 * inflate produces the tree, bind checks each ID in turn and throws on the first gap, and the
 * private constructor stores the found views in final fields, so one object always refers to one
 * fixed view tree.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.CustomControl.SingleQuestionFormView;
import com.velmevex.sebit.R;

public final class FragmentExamQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VelmevexFontImageView iconWarning;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout questionChangedLayout;

  @NonNull
  public final SingleQuestionFormView questionForm;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final CookieWebView webView;

  /**
   * Takes already verified views; it performs no checks of its own and can only be reached through
   * bind.
   */
  private FragmentExamQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull VelmevexFontImageView iconWarning, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout questionChangedLayout, @NonNull SingleQuestionFormView questionForm,
      @NonNull TextView warningText, @NonNull CookieWebView webView) {
    this.rootView = rootView;
    this.iconWarning = iconWarning;
    this.progressBar = progressBar;
    this.questionChangedLayout = questionChangedLayout;
    this.questionForm = questionForm;
    this.warningText = warningText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent requires a non-null parent; a null parent with false is fine and yields
   * a root with no container layout parameters.
   */
  @NonNull
  public static FragmentExamQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the root view instead of parent.
    View root = inflater.inflate(R.layout.fragment_exam_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before every lookup, so if iconWarning and progressBar are found but
    // questionChangedLayout is not, the break leaves id equal to R.id.questionChangedLayout.
    missingId: {
      id = R.id.iconWarning;
      VelmevexFontImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.questionChangedLayout;
      LinearLayout questionChangedLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionChangedLayout == null) {
        break missingId;
      }

      id = R.id.questionForm;
      SingleQuestionFormView questionForm = ViewBindings.findChildViewById(rootView, id);
      if (questionForm == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view found under webView must be a CookieWebView; any other class there throws
      // ClassCastException at this assignment.
      CookieWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast to RelativeLayout is the last step that can still
      // fail.
      return new FragmentExamQuestionBinding((RelativeLayout) rootView, iconWarning, progressBar,
          questionChangedLayout, questionForm, warningText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
