/*
 * Wraps one row of the answer comparison layout and exposes two parallel sets of views. Each set
 * has text views named for the question number and the old and new answers, plus the LinearLayouts
 * around them. inflate loads the layout and hands the root to bind, which looks up all twelve
 * children by id and stops at the first one that is missing. The private constructor runs only
 * after every lookup succeeds, so each public field is non-null and fixed for the object's life.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListItemAnswerCompareBinding implements ViewBinding {
  /**
   * The row's root, cast to ConstraintLayout in bind; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutNew;

  @NonNull
  public final LinearLayout layoutNew2;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final LinearLayout layoutNumber2;

  @NonNull
  public final LinearLayout layoutOld;

  @NonNull
  public final LinearLayout layoutOld2;

  @NonNull
  public final TextView tvNewAnswer;

  @NonNull
  public final TextView tvNewAnswer2;

  @NonNull
  public final TextView tvNumberQuestion;

  @NonNull
  public final TextView tvNumberQuestion2;

  @NonNull
  public final TextView tvOldAnswer;

  @NonNull
  public final TextView tvOldAnswer2;

  /**
   * Only bind calls this, and it does so after confirming all twelve views exist, so the
   * constructor just stores them.
   */
  private LayoutListItemAnswerCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutNew, @NonNull LinearLayout layoutNew2,
      @NonNull LinearLayout layoutNumber, @NonNull LinearLayout layoutNumber2,
      @NonNull LinearLayout layoutOld, @NonNull LinearLayout layoutOld2,
      @NonNull TextView tvNewAnswer, @NonNull TextView tvNewAnswer2,
      @NonNull TextView tvNumberQuestion, @NonNull TextView tvNumberQuestion2,
      @NonNull TextView tvOldAnswer, @NonNull TextView tvOldAnswer2) {
    this.rootView = rootView;
    this.layoutNew = layoutNew;
    this.layoutNew2 = layoutNew2;
    this.layoutNumber = layoutNumber;
    this.layoutNumber2 = layoutNumber2;
    this.layoutOld = layoutOld;
    this.layoutOld2 = layoutOld2;
    this.tvNewAnswer = tvNewAnswer;
    this.tvNewAnswer2 = tvNewAnswer2;
    this.tvNumberQuestion = tvNumberQuestion;
    this.tvNumberQuestion2 = tvNumberQuestion2;
    this.tvOldAnswer = tvOldAnswer;
    this.tvOldAnswer2 = tvOldAnswer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutListItemAnswerCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemAnswerCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while still letting it build layout
    // parameters from parent when parent is non-null.
    View root = inflater.inflate(R.layout.layout_list_item_answer_compare, parent, false);
    // When attachToParent is true, parent must not be null, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutListItemAnswerCompareBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // Each step first stores the id it is about to try, so on a break id names that view; with
    // layoutNew found and layoutNew2 absent, the message reports layoutNew2.
    missingId: {
      id = R.id.layoutNew;
      // Yields null when no descendant carries this id, which is the only case that reaches the
      // break.
      LinearLayout layoutNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layoutNew2;
      LinearLayout layoutNew2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNew2 == null) {
        break missingId;
      }

      id = R.id.layoutNumber;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layoutNumber2;
      LinearLayout layoutNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber2 == null) {
        break missingId;
      }

      id = R.id.layoutOld;
      LinearLayout layoutOld = ViewBindings.findChildViewById(rootView, id);
      if (layoutOld == null) {
        break missingId;
      }

      id = R.id.layoutOld2;
      LinearLayout layoutOld2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOld2 == null) {
        break missingId;
      }

      id = R.id.tvNewAnswer;
      TextView tvNewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAnswer == null) {
        break missingId;
      }

      id = R.id.tvNewAnswer2;
      TextView tvNewAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAnswer2 == null) {
        break missingId;
      }

      id = R.id.tvNumberQuestion;
      TextView tvNumberQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberQuestion == null) {
        break missingId;
      }

      id = R.id.tvNumberQuestion2;
      TextView tvNumberQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberQuestion2 == null) {
        break missingId;
      }

      id = R.id.tvOldAnswer;
      TextView tvOldAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvOldAnswer == null) {
        break missingId;
      }

      id = R.id.tvOldAnswer2;
      TextView tvOldAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOldAnswer2 == null) {
        break missingId;
      }

      // All twelve lookups have succeeded here; casting the root throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutListItemAnswerCompareBinding((ConstraintLayout) rootView, layoutNew,
          layoutNew2, layoutNumber, layoutNumber2, layoutOld, layoutOld2, tvNewAnswer,
          tvNewAnswer2, tvNumberQuestion, tvNumberQuestion2, tvOldAnswer, tvOldAnswer2);
    }
    // getResourceName turns the failed id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
