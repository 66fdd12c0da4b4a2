/*
 * Binds the attendee list item layout to a holder with direct references to its avatar, three
 * status icons, two containers and two text views under a LinearLayout root. The inflate overloads
 * build the view tree and hand it to bind. bind looks up each required child in a fixed order and
 * calls the private constructor only when every lookup succeeds, so each public field of a
 * returned binding is non-null.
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

public final class LayoutListAttendeeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarImageView;

  @NonNull
  public final VelmevexFontImageView statusAttendedIcon;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final VelmevexFontImageView statusNotAttendedIcon;

  @NonNull
  public final VelmevexFontImageView statusUnknownIcon;

  @NonNull
  public final LinearLayout userInfoContainer;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userSharedGroupTextView;

  /**
   * Private, so bind is the only way to create an instance; the references are stored as given.
   */
  private LayoutListAttendeeItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull VelmevexFontImageView statusAttendedIcon,
      @NonNull LinearLayout statusContainer, @NonNull VelmevexFontImageView statusNotAttendedIcon,
      @NonNull VelmevexFontImageView statusUnknownIcon, @NonNull LinearLayout userInfoContainer,
      @NonNull TextView userNameTextView, @NonNull TextView userSharedGroupTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.statusAttendedIcon = statusAttendedIcon;
    this.statusContainer = statusContainer;
    this.statusNotAttendedIcon = statusNotAttendedIcon;
    this.statusUnknownIcon = statusUnknownIcon;
    this.userInfoContainer = userInfoContainer;
    this.userNameTextView = userNameTextView;
    this.userSharedGroupTextView = userSharedGroupTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListAttendeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListAttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the inflater never attaches. A true
    // attachToParent with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.layout_list_attendee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListAttendeeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Writing id before each lookup makes a break carry the id that just failed. With several
      // views missing, only the first in this order is reported; for example, avatarImageView is
      // reported ahead of userNameTextView.
      id = R.id.avatarImageView;
      // findChildViewById returns null when no view under rootView has this id. A found view that
      // is not a CircleImageView throws ClassCastException on this assignment instead of taking
      // the missing-view path.
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.statusAttendedIcon;
      VelmevexFontImageView statusAttendedIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusAttendedIcon == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusNotAttendedIcon;
      VelmevexFontImageView statusNotAttendedIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusNotAttendedIcon == null) {
        break missingId;
      }

      id = R.id.statusUnknownIcon;
      VelmevexFontImageView statusUnknownIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusUnknownIcon == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      LinearLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.userSharedGroupTextView;
      TextView userSharedGroupTextView = ViewBindings.findChildViewById(rootView, id);
      if (userSharedGroupTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups passed; a root that is not a LinearLayout still
      // throws ClassCastException here.
      return new LayoutListAttendeeItemBinding((LinearLayout) rootView, avatarImageView,
          statusAttendedIcon, statusContainer, statusNotAttendedIcon, statusUnknownIcon,
          userInfoContainer, userNameTextView, userSharedGroupTextView);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing statusContainer
    // gives a message ending in id/statusContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
