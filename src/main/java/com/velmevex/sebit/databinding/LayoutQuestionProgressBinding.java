/*
 * Holds typed references to the nine child views of the question progress layout: three
 * ProgressBars, four TextViews, an icon and a LinearLayout container. inflate puts the layout's
 * views directly into a required parent and then passes that parent to bind, so the parent itself
 * becomes the root. bind fetches each child by id in a fixed order and builds the holder only when
 * every one is present. Callers read the public final fields after either factory returns, and
 * those references never change afterwards.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutQuestionProgressBinding implements ViewBinding {
  /**
   * Typed as a plain View because in inflate the root is the caller's parent, whose concrete type
   * this class does not fix; bind stores it without any cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar blankBar;

  @NonNull
  public final ProgressBar correctBar;

  @NonNull
  public final VelmevexFontImageView iconImage;

  @NonNull
  public final LinearLayout layProgress;

  @NonNull
  public final TextView questionBlankCount;

  @NonNull
  public final TextView questionTotalCount;

  @NonNull
  public final TextView questionTrueCount;

  @NonNull
  public final TextView questionWrongCount;

  @NonNull
  public final ProgressBar wrongBar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutQuestionProgressBinding(@NonNull View rootView, @NonNull ProgressBar blankBar,
      @NonNull ProgressBar correctBar, @NonNull VelmevexFontImageView iconImage,
      @NonNull LinearLayout layProgress, @NonNull TextView questionBlankCount,
      @NonNull TextView questionTotalCount, @NonNull TextView questionTrueCount,
      @NonNull TextView questionWrongCount, @NonNull ProgressBar wrongBar) {
    this.rootView = rootView;
    this.blankBar = blankBar;
    this.correctBar = correctBar;
    this.iconImage = iconImage;
    this.layProgress = layProgress;
    this.questionBlankCount = questionBlankCount;
    this.questionTotalCount = questionTotalCount;
    this.questionTrueCount = questionTrueCount;
    this.questionWrongCount = questionWrongCount;
    this.wrongBar = wrongBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the new views to parent, and its return value is ignored.
   * Parent is bound instead, so the children must be found inside parent. A null parent fails
   * first, with a NullPointerException naming "parent", before anything is inflated.
   */
  @NonNull
  public static LayoutQuestionProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_question_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutQuestionProgressBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; after a break it still names the one that was
    // missing, and the error message reports it.
    int id;
    // Each lookup that returns null breaks out of this labeled block and skips the constructor.
    // For example, if blankBar is found but correctBar is not, id is left at R.id.correctBar and
    // control jumps straight to the exception below.
    missingId: {
      id = R.id.blankBar;
      ProgressBar blankBar = ViewBindings.findChildViewById(rootView, id);
      if (blankBar == null) {
        break missingId;
      }

      id = R.id.correctBar;
      ProgressBar correctBar = ViewBindings.findChildViewById(rootView, id);
      if (correctBar == null) {
        break missingId;
      }

      id = R.id.iconImage;
      VelmevexFontImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      id = R.id.questionBlankCount;
      TextView questionBlankCount = ViewBindings.findChildViewById(rootView, id);
      if (questionBlankCount == null) {
        break missingId;
      }

      id = R.id.questionTotalCount;
      TextView questionTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (questionTotalCount == null) {
        break missingId;
      }

      id = R.id.questionTrueCount;
      TextView questionTrueCount = ViewBindings.findChildViewById(rootView, id);
      if (questionTrueCount == null) {
        break missingId;
      }

      id = R.id.questionWrongCount;
      TextView questionWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (questionWrongCount == null) {
        break missingId;
      }

      id = R.id.wrongBar;
      ProgressBar wrongBar = ViewBindings.findChildViewById(rootView, id);
      if (wrongBar == null) {
        break missingId;
      }

      return new LayoutQuestionProgressBinding(rootView, blankBar, correctBar, iconImage,
          layProgress, questionBlankCount, questionTotalCount, questionTrueCount, questionWrongCount,
          wrongBar);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable. Lookups stop at the first absent view, so only that one is named even when several
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
