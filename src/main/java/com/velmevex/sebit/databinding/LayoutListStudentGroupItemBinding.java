/*
 * Wraps one inflated list-item layout and exposes its root LinearLayout plus an icon and two text
 * views found in it by id. Callers either inflate the layout through one of the inflate overloads,
 * both of which end in bind, or pass an already inflated view straight to bind. bind looks up each
 * child in a fixed order. It either returns a binding holding all of them or throws, naming the
 * first id it could not find.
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

public final class LayoutListStudentGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VelmevexFontImageView groupIcon;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final TextView numberOfStudentsTextView;

  private LayoutListStudentGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull VelmevexFontImageView groupIcon, @NonNull TextView groupNameTextView,
      @NonNull TextView numberOfStudentsTextView) {
    this.rootView = rootView;
    this.groupIcon = groupIcon;
    this.groupNameTextView = groupNameTextView;
    this.numberOfStudentsTextView = numberOfStudentsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListStudentGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListStudentGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is done below, so the root is added at most once. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_list_student_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListStudentGroupItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.groupIcon;
      VelmevexFontImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.numberOfStudentsTextView;
      TextView numberOfStudentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfStudentsTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout. A child
      // found under an id but of another type fails the same way at its typed assignment above.
      return new LayoutListStudentGroupItemBinding((LinearLayout) rootView, groupIcon,
          groupNameTextView, numberOfStudentsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
