/*
 * Builds a typed view holder for a student header whose root is a LinearLayout. It holds an avatar
 * image, group and user name labels and a send-message button. The inflate overloads create the
 * layout detached, optionally add it to a parent, then bind its root. bind finds the four children
 * in order and throws on the first missing one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutStudentDetailHeaderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so getRoot needs no cast by callers.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The avatar is a CircleImageView from a third-party image library.
   */
  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final TextView groupNameTextView;

  @NonNull
  public final LinearLayout sendMessageButton;

  @NonNull
  public final TextView userNameTextView;

  private LayoutStudentDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull TextView groupNameTextView,
      @NonNull LinearLayout sendMessageButton, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.groupNameTextView = groupNameTextView;
    this.sendMessageButton = sendMessageButton;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, if any, only provides layout params; adding it is left to
    // the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_student_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudentDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly the first child that was
    // absent, for example R.id.sendMessageButton if the avatar and group name were found.
    missingId: {
      id = R.id.avatarImageView;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, R.id.avatarImageView);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.groupNameTextView;
      TextView groupNameTextView = ViewBindings.findChildViewById(rootView, R.id.groupNameTextView);
      if (groupNameTextView == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      LinearLayout sendMessageButton = ViewBindings.findChildViewById(rootView, R.id.sendMessageButton);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, R.id.userNameTextView);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only with all four children present; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new LayoutStudentDetailHeaderBinding((LinearLayout) rootView, avatarImageView,
          groupNameTextView, sendMessageButton, userNameTextView);
    }
    // The failed id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
