/*
 * Binds a trial exam list row, rooted in a RelativeLayout, to its exam icon, its status icon and
 * three TextViews for name, date and extra info. The inflate methods load the layout and pass it
 * to bind. Bind checks each of the five child views by id in turn and builds the holder only when
 * all exist; the fields never change after that.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ExamIconView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutListTrailExamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView examDateTextView;

  @NonNull
  public final TextView examExtraInfoTextView;

  /**
   * ExamIconView and VelmevexFontImageView are project view types. The layout must declare these
   * ids with these classes, because the lookup result is cast to the field type.
   */
  @NonNull
  public final ExamIconView examIcon;

  @NonNull
  public final TextView examNameTextView;

  @NonNull
  public final VelmevexFontImageView examStatusIcon;

  private LayoutListTrailExamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView examDateTextView, @NonNull TextView examExtraInfoTextView,
      @NonNull ExamIconView examIcon, @NonNull TextView examNameTextView,
      @NonNull VelmevexFontImageView examStatusIcon) {
    this.rootView = rootView;
    this.examDateTextView = examDateTextView;
    this.examExtraInfoTextView = examExtraInfoTextView;
    this.examIcon = examIcon;
    this.examNameTextView = examNameTextView;
    this.examStatusIcon = examStatusIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTrailExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTrailExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_trail_exam_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTrailExamItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run date, extra info, exam icon, name, then status icon, so a row missing both
      // examExtraInfoTextView and examNameTextView reports examExtraInfoTextView.
      id = R.id.examDateTextView;
      TextView examDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (examDateTextView == null) {
        break missingId;
      }

      id = R.id.examExtraInfoTextView;
      TextView examExtraInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (examExtraInfoTextView == null) {
        break missingId;
      }

      id = R.id.examIcon;
      ExamIconView examIcon = ViewBindings.findChildViewById(rootView, id);
      if (examIcon == null) {
        break missingId;
      }

      id = R.id.examNameTextView;
      TextView examNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (examNameTextView == null) {
        break missingId;
      }

      id = R.id.examStatusIcon;
      VelmevexFontImageView examStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (examStatusIcon == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a RelativeLayout for the
      // cast.
      return new LayoutListTrailExamItemBinding((RelativeLayout) rootView, examDateTextView,
          examExtraInfoTextView, examIcon, examNameTextView, examStatusIcon);
    }
    // Resolves the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
