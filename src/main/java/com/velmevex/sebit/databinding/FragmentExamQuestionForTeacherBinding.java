/*
 * Binds the fragment_exam_question_for_teacher layout, whose root is a ConstraintLayout holding
 * nine required child views: three LinearLayout containers, a ProgressBar, three TextViews, a
 * nested ConstraintLayout and a CookieWebView. inflate loads the layout and forwards its root to
 * bind, which looks the nine IDs up in order, stops at the first absent one and throws with its
 * resource name. When all are present the private constructor stores them with the root in final
 * fields, and getRoot returns that root.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.CookieWebView;
import com.velmevex.sebit.R;

public final class FragmentExamQuestionForTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutChange;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutUsedInformation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView9;

  /**
   * Distinct from the root even though both are ConstraintLayout; getRoot returns the root, while
   * this field holds the child found under topLayout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvQuestionCurriculumName;

  @NonNull
  public final CookieWebView webView;

  /**
   * Stores the ten references as given; bind has checked their presence beforehand.
   */
  private FragmentExamQuestionForTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutChange, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutUsedInformation, @NonNull ProgressBar progressBar,
      @NonNull TextView textView9, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvDifficulty, @NonNull TextView tvQuestionCurriculumName,
      @NonNull CookieWebView webView) {
    this.rootView = rootView;
    this.layoutChange = layoutChange;
    this.layoutDelete = layoutDelete;
    this.layoutUsedInformation = layoutUsedInformation;
    this.progressBar = progressBar;
    this.textView9 = textView9;
    this.topLayout = topLayout;
    this.tvDifficulty = tvDifficulty;
    this.tvQuestionCurriculumName = tvQuestionCurriculumName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamQuestionForTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static FragmentExamQuestionForTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_exam_question_for_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamQuestionForTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id always holds the ID being looked up, so a break reports that view; with layoutChange
    // found and layoutDelete missing, the message names layoutDelete and later IDs are never
    // checked.
    missingId: {
      id = R.id.layoutChange;
      LinearLayout layoutChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutUsedInformation;
      LinearLayout layoutUsedInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsedInformation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // A view with this ID but of another class throws ClassCastException here instead of
      // reaching the break.
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvDifficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tvQuestionCurriculumName;
      TextView tvQuestionCurriculumName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCurriculumName == null) {
        break missingId;
      }

      id = R.id.webView;
      CookieWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast to ConstraintLayout throws
      // ClassCastException for a root of any other type.
      return new FragmentExamQuestionForTeacherBinding((ConstraintLayout) rootView, layoutChange,
          layoutDelete, layoutUsedInformation, progressBar, textView9, topLayout, tvDifficulty,
          tvQuestionCurriculumName, webView);
    }
    // getResourceName gives the ID's full resource name, such as one ending in id/webView when
    // only the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
