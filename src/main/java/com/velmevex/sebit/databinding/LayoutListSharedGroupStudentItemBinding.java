/*
 * Holds one inflated row for a student in a shared group, rooted in a LinearLayout. It has three
 * required children: addRemoveButton, a VelmevexFontImageView; avatarImageView, a CircleImageView
 * from the circleimageview library; and userNameTextView. Bind looks them up in that order and
 * keeps each in a final public field. It throws at the first one missing, so a row lacking only
 * the avatar reports avatarImageView.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutListSharedGroupStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VelmevexFontImageView addRemoveButton;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final TextView userNameTextView;

  private LayoutListSharedGroupStudentItemBinding(@NonNull LinearLayout rootView,
      @NonNull VelmevexFontImageView addRemoveButton, @NonNull CircleImageView avatarImageView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.addRemoveButton = addRemoveButton;
    this.avatarImageView = avatarImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListSharedGroupStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListSharedGroupStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row, leaving the parent only for layout
    // parameters. The attachment happens on the next line when requested.
    View root = inflater.inflate(R.layout.layout_list_shared_group_student_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListSharedGroupStudentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addRemoveButton;
      // The lookup result is cast to VelmevexFontImageView on assignment, so a different view type
      // under this id throws ClassCastException.
      VelmevexFontImageView addRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveButton == null) {
        break missingId;
      }

      id = R.id.avatarImageView;
      // avatarImageView must be a CircleImageView or a subclass of it, for the same
      // assignment-cast reason.
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root must be a LinearLayout.
      return new LayoutListSharedGroupStudentItemBinding((LinearLayout) rootView, addRemoveButton,
          avatarImageView, userNameTextView);
    }
    // Turns the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
