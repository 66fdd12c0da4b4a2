/*
 * Binds one inflated section-item layout to typed references for its eleven required child views:
 * seven text views, two nested LinearLayouts and the two custom progress views, all under a
 * LinearLayout root. Both inflate methods end in bind, and bind can also be given a view that is
 * already inflated. bind looks up every child below the root and passes them to the private
 * constructor, so each instance holds non-null references that never change. If any child is
 * absent, no instance is made and a NullPointerException naming the first absent id is thrown.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ExamProgressBar;
import com.velmevex.sebit.CustomControl.ExamQuestionProgressView;
import com.velmevex.sebit.R;

public final class LayoutListTrailExamSectionItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView correctQuestionCountTextView;

  @NonNull
  public final TextView emptyQuestionCountTextView;

  @NonNull
  public final LinearLayout layComplete;

  @NonNull
  public final LinearLayout layIncomplete;

  @NonNull
  public final TextView netQuestionCountTextView;

  @NonNull
  public final ExamQuestionProgressView questionCorrectWrongProgressView;

  @NonNull
  public final ExamProgressBar questionProgress;

  @NonNull
  public final TextView solvedQuestionCountTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView unsolvedQuestionCountTextView;

  @NonNull
  public final TextView wrongQuestionCountTextView;

  /**
   * Private, so bind is the only place that builds an instance; the arguments are stored exactly
   * as given.
   */
  private LayoutListTrailExamSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView correctQuestionCountTextView, @NonNull TextView emptyQuestionCountTextView,
      @NonNull LinearLayout layComplete, @NonNull LinearLayout layIncomplete,
      @NonNull TextView netQuestionCountTextView,
      @NonNull ExamQuestionProgressView questionCorrectWrongProgressView,
      @NonNull ExamProgressBar questionProgress, @NonNull TextView solvedQuestionCountTextView,
      @NonNull TextView titleTextView, @NonNull TextView unsolvedQuestionCountTextView,
      @NonNull TextView wrongQuestionCountTextView) {
    this.rootView = rootView;
    this.correctQuestionCountTextView = correctQuestionCountTextView;
    this.emptyQuestionCountTextView = emptyQuestionCountTextView;
    this.layComplete = layComplete;
    this.layIncomplete = layIncomplete;
    this.netQuestionCountTextView = netQuestionCountTextView;
    this.questionCorrectWrongProgressView = questionCorrectWrongProgressView;
    this.questionProgress = questionProgress;
    this.solvedQuestionCountTextView = solvedQuestionCountTextView;
    this.titleTextView = titleTextView;
    this.unsolvedQuestionCountTextView = unsolvedQuestionCountTextView;
    this.wrongQuestionCountTextView = wrongQuestionCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has nothing to build layout parameters from and the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static LayoutListTrailExamSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, and the view is added afterwards with
   * addView, so the binding wraps the layout's own root rather than the parent. A non-null parent
   * still supplies layout parameters during inflation. When attachToParent is true, parent must
   * not be null because addView is called on it.
   */
  @NonNull
  public static LayoutListTrailExamSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_trail_exam_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. Otherwise the final cast throws ClassCastException, and this
   * happens only after every lookup has succeeded.
   */
  @NonNull
  public static LayoutListTrailExamSectionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is declared outside the labeled block so that it still holds the last id tried after a
    // break. For example, if both layComplete and titleTextView are absent, the break happens at
    // layComplete, the third lookup, and the message names layComplete.
    missingId: {
      id = R.id.correctQuestionCountTextView;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup, so a root of that kind fails here on the first lookup.
      TextView correctQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.emptyQuestionCountTextView;
      TextView emptyQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.layComplete;
      LinearLayout layComplete = ViewBindings.findChildViewById(rootView, id);
      if (layComplete == null) {
        break missingId;
      }

      id = R.id.layIncomplete;
      LinearLayout layIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (layIncomplete == null) {
        break missingId;
      }

      id = R.id.netQuestionCountTextView;
      TextView netQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (netQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.questionCorrectWrongProgressView;
      ExamQuestionProgressView questionCorrectWrongProgressView = ViewBindings.findChildViewById(rootView, id);
      if (questionCorrectWrongProgressView == null) {
        break missingId;
      }

      id = R.id.questionProgress;
      ExamProgressBar questionProgress = ViewBindings.findChildViewById(rootView, id);
      if (questionProgress == null) {
        break missingId;
      }

      id = R.id.solvedQuestionCountTextView;
      TextView solvedQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (solvedQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unsolvedQuestionCountTextView;
      TextView unsolvedQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unsolvedQuestionCountTextView == null) {
        break missingId;
      }

      id = R.id.wrongQuestionCountTextView;
      TextView wrongQuestionCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestionCountTextView == null) {
        break missingId;
      }

      return new LayoutListTrailExamSectionItemBinding((LinearLayout) rootView,
          correctQuestionCountTextView, emptyQuestionCountTextView, layComplete, layIncomplete,
          netQuestionCountTextView, questionCorrectWrongProgressView, questionProgress,
          solvedQuestionCountTextView, titleTextView, unsolvedQuestionCountTextView,
          wrongQuestionCountTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
