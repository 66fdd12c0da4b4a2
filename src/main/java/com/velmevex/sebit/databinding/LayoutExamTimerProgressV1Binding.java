/*
 * Binds the views of layout_exam_timer_progress_v1 to typed fields. It uses the same field set,
 * ids and lookup order as LayoutExamTimerProgressBinding, and differs only in the layout resource
 * it inflates. Creating the tree through inflate leads to bind, which checks each required id and
 * throws a NullPointerException naming the first absent one. Otherwise it returns a binding whose
 * root is cast to LinearLayout. Because the ids match, a tree from either layout passes the other
 * class's bind as long as its root is a LinearLayout.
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
import com.velmevex.sebit.R;

public final class LayoutExamTimerProgressV1Binding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExamProgressBar progressQuestion;

  @NonNull
  public final ExamProgressBar progressTime;

  /**
   * Found by the timer_layout id; it is a child container, distinct from the root.
   */
  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalQuestion;

  @NonNull
  public final TextView tvTotalTime;

  private LayoutExamTimerProgressV1Binding(@NonNull LinearLayout rootView,
      @NonNull ExamProgressBar progressQuestion, @NonNull ExamProgressBar progressTime,
      @NonNull LinearLayout timerLayout, @NonNull TextView tvQuestion, @NonNull TextView tvTime,
      @NonNull TextView tvTotalQuestion, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.progressQuestion = progressQuestion;
    this.progressTime = progressTime;
    this.timerLayout = timerLayout;
    this.tvQuestion = tvQuestion;
    this.tvTime = tvTime;
    this.tvTotalQuestion = tvTotalQuestion;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamTimerProgressV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamTimerProgressV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens through the addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_exam_timer_progress_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that resolves to null. If every view but tvTotalTime is present, the
   * last check fails and R.id.tvTotalTime is the name in the message.
   */
  @NonNull
  public static LayoutExamTimerProgressV1Binding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.progressQuestion;
      ExamProgressBar progressQuestion = ViewBindings.findChildViewById(rootView, id);
      if (progressQuestion == null) {
        break missingId;
      }

      id = R.id.progressTime;
      ExamProgressBar progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotalQuestion;
      TextView tvTotalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestion == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all seven children
      // were found.
      return new LayoutExamTimerProgressV1Binding((LinearLayout) rootView, progressQuestion,
          progressTime, timerLayout, tvQuestion, tvTime, tvTotalQuestion, tvTotalTime);
    }
    // Only a break reaches here, so id names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
