/*
 * Holds one inflated exam search row rooted in a RelativeLayout, with four required children: a
 * description TextView, an ExamIconView, a VelmevexFontImageView status icon and a title TextView.
 * Bind looks these up in that order, keeps each in a final public field, and constructs the
 * binding only once all four are present. Otherwise id still holds the failing id, and bind throws
 * with that view's resource name. For example, if only examTitleTextView is absent, three lookups
 * succeed and the fourth triggers the error.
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

public final class LayoutListSearchExamItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView examDescTextView;

  @NonNull
  public final ExamIconView examIconView;

  @NonNull
  public final VelmevexFontImageView examStatusIcon;

  @NonNull
  public final TextView examTitleTextView;

  private LayoutListSearchExamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView examDescTextView, @NonNull ExamIconView examIconView,
      @NonNull VelmevexFontImageView examStatusIcon, @NonNull TextView examTitleTextView) {
    this.rootView = rootView;
    this.examDescTextView = examDescTextView;
    this.examIconView = examIconView;
    this.examStatusIcon = examStatusIcon;
    this.examTitleTextView = examTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListSearchExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListSearchExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false prevents the inflater from attaching the row, so the parent only provides
    // layout parameters. The addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_search_exam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListSearchExamItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each assignment to id comes right before its lookup. A break therefore leaves id set to
      // the view that could not be found.
      id = R.id.examDescTextView;
      TextView examDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (examDescTextView == null) {
        break missingId;
      }

      id = R.id.examIconView;
      // The found view is cast to ExamIconView on assignment, so a mismatched type under this id
      // throws ClassCastException rather than breaking out.
      ExamIconView examIconView = ViewBindings.findChildViewById(rootView, id);
      if (examIconView == null) {
        break missingId;
      }

      id = R.id.examStatusIcon;
      // examStatusIcon must be a VelmevexFontImageView or a subclass of it, for the same reason.
      VelmevexFontImageView examStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (examStatusIcon == null) {
        break missingId;
      }

      id = R.id.examTitleTextView;
      TextView examTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (examTitleTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. All four children are known to be non-null here.
      return new LayoutListSearchExamItemBinding((RelativeLayout) rootView, examDescTextView,
          examIconView, examStatusIcon, examTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
