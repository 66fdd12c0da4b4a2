/*
 * Holds one inflated student-group row rooted in a LinearLayout, with two required children:
 * groupNameTextView and selectionTypeIcon, a VelmevexFontImageView. Bind looks up the name first
 * and the icon second, stores both in final public fields, and stops at the first one missing. If
 * both are absent, the error names groupNameTextView, because the icon is never searched.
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

public final class LayoutListSelectStudentGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final VelmevexFontImageView selectionTypeIcon;

  private LayoutListSelectStudentGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupNameTextView, @NonNull VelmevexFontImageView selectionTypeIcon) {
    this.rootView = rootView;
    this.groupNameTextView = groupNameTextView;
    this.selectionTypeIcon = selectionTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListSelectStudentGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListSelectStudentGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout parameters. The row is attached manually
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_select_student_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListSelectStudentGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.groupNameTextView;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.selectionTypeIcon;
      // Assigning to VelmevexFontImageView casts the lookup result, so a plain ImageView under
      // this id throws ClassCastException.
      VelmevexFontImageView selectionTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectionTypeIcon == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout for the cast to
      // work.
      return new LayoutListSelectStudentGroupItemBinding((LinearLayout) rootView, groupNameTextView,
          selectionTypeIcon);
    }
    // Names the id that caused the break, so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
