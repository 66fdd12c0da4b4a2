/*
 * Gives typed access to the four TextViews of the dialog_tt_trial_exam_before_start_layout layout
 * under its LinearLayout root. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor, so every instance holds views that were all found.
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

import com.velmevex.sebit.R;

public final class DialogTtTrialExamBeforeStartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnStartExam;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHead;

  private DialogTtTrialExamBeforeStartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnStartExam, @NonNull TextView tvContent,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStartExam = btnStartExam;
    this.tvContent = tvContent;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTtTrialExamBeforeStartLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTtTrialExamBeforeStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself rather than parent, which is
    // what bind needs. Parent still supplies the root's layout params. The manual addView then
    // attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tt_trial_exam_before_start_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTtTrialExamBeforeStartLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      // Example: if btnCancel and btnStartExam are found but tvContent is not, id still holds
      // R.id.tvContent at the break, so that view is named and tvHead is never searched.
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStartExam;
      TextView btnStartExam = ViewBindings.findChildViewById(rootView, id);
      if (btnStartExam == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new DialogTtTrialExamBeforeStartLayoutBinding((LinearLayout) rootView, btnCancel,
          btnStartExam, tvContent, tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
