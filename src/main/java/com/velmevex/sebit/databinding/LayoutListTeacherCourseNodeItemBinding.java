/*
 * Binds a course node row: its root LinearLayout, four criticalLevel views, an arrow image, and
 * title and date texts. Inflation through either inflate overload, or a direct call to bind, ends
 * in the same fixed sequence of seven id lookups. After that sequence the binding holds every
 * child as a non-null field. The first absent id aborts the sequence and is reported in a
 * NullPointerException, so callers never receive a partly filled binding.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListTeacherCourseNodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four criticalLevel fields are typed as plain View, so any widget under those ids passes
   * binding; only their presence is checked.
   */
  @NonNull
  public final View criticalLevel1;

  @NonNull
  public final View criticalLevel2;

  @NonNull
  public final View criticalLevel3;

  @NonNull
  public final View criticalLevel4;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvDate;

  private LayoutListTeacherCourseNodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull View criticalLevel1, @NonNull View criticalLevel2, @NonNull View criticalLevel3,
      @NonNull View criticalLevel4, @NonNull ImageView imgArrow, @NonNull TextView titleTextView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.criticalLevel1 = criticalLevel1;
    this.criticalLevel2 = criticalLevel2;
    this.criticalLevel3 = criticalLevel3;
    this.criticalLevel4 = criticalLevel4;
    this.imgArrow = imgArrow;
    this.titleTextView = titleTextView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTeacherCourseNodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTeacherCourseNodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater only borrows parent for layout parameters. Attaching
    // is left to the check below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_list_teacher_course_node_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTeacherCourseNodeItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The criticalLevel ids are checked before imgArrow and the text views. If criticalLevel3
      // and tvDate are both missing, only criticalLevel3 is reported.
      id = R.id.criticalLevel1;
      View criticalLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (criticalLevel1 == null) {
        break missingId;
      }

      id = R.id.criticalLevel2;
      View criticalLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (criticalLevel2 == null) {
        break missingId;
      }

      id = R.id.criticalLevel3;
      View criticalLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (criticalLevel3 == null) {
        break missingId;
      }

      id = R.id.criticalLevel4;
      View criticalLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (criticalLevel4 == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      // Unlike the criticalLevel lookups, this assignment requires an ImageView. A view of another
      // type under imgArrow therefore throws ClassCastException instead of the missing-view error.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutListTeacherCourseNodeItemBinding((LinearLayout) rootView, criticalLevel1,
          criticalLevel2, criticalLevel3, criticalLevel4, imgArrow, titleTextView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
