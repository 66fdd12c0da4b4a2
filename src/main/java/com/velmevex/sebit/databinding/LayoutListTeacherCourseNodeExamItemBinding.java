/*
 * Holds the root LinearLayout of an exam row and three children: a check image, a title text view
 * and a date text view. The one-argument inflate inflates with no parent. The three-argument one
 * inflates against a parent and optionally attaches the result. Both hand the root to bind, which
 * collects the children by id in order and throws on the first one that is missing.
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

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Binding for layout_list_teacher_course_node_exam_item. imgCheck is typed as VelmevexFontImageView,
 * so the layout must declare that class or a subclass under that id.
 */
public final class LayoutListTeacherCourseNodeExamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VelmevexFontImageView imgCheck;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvDate;

  private LayoutListTeacherCourseNodeExamItemBinding(@NonNull LinearLayout rootView,
      @NonNull VelmevexFontImageView imgCheck, @NonNull TextView titleTextView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.titleTextView = titleTextView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTeacherCourseNodeExamItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTeacherCourseNodeExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout parameters on the
    // root. The root then ends up in the parent only through the explicit addView, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_teacher_course_node_exam_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTeacherCourseNodeExamItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgCheck;
      VelmevexFontImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // For example, a row layout with imgCheck and titleTextView but no tvDate passes the first
      // two checks, then breaks here, and the exception names tvDate.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutListTeacherCourseNodeExamItemBinding((LinearLayout) rootView, imgCheck,
          titleTextView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
