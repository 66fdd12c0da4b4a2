/*
 * Binds the fragment_teacher_other layout, whose FrameLayout root contains a user-info
 * RelativeLayout, a ListMenuLinearLayout, a CircleImageView and two TextViews. inflate creates the
 * tree and forwards its root to bind. bind resolves the five children in a fixed order and only
 * then constructs the object, so callers either get every reference or an exception naming the
 * first ID that failed.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ListMenuLinearLayout;
import com.velmevex.sebit.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>This class contains references to the views in the layout, {@link #rootView}.</p>
 */
public final class FragmentTeacherOtherBinding implements ViewBinding {
  /**
   * the layout, {@link R.layout#fragment_teacher_other}.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layUserInfo;

  @NonNull
  public final ListMenuLinearLayout listMenu;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final TextView schoolNameTextView;

  @NonNull
  public final TextView userNameTextView;

  private FragmentTeacherOtherBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layUserInfo, @NonNull ListMenuLinearLayout listMenu,
      @NonNull CircleImageView profileImageView, @NonNull TextView schoolNameTextView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.layUserInfo = layUserInfo;
    this.listMenu = listMenu;
    this.profileImageView = profileImageView;
    this.schoolNameTextView = schoolNameTextView;
    this.userNameTextView = userNameTextView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the same object bind was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so layout
   * attributes set on the root in XML are dropped, and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentTeacherOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teacher_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a FrameLayout containing all five IDs, otherwise
   * this throws ClassCastException or NullPointerException respectively.
   */
  @NonNull
  public static FragmentTeacherOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.layUserInfo;
      RelativeLayout layUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layUserInfo == null) {
        break missingId;
      }

      id = R.id.listMenu;
      // The generic lookup is cast to ListMenuLinearLayout at this assignment, so a view with this
      // ID but of another class fails with ClassCastException rather than a missing-view error.
      ListMenuLinearLayout listMenu = ViewBindings.findChildViewById(rootView, id);
      if (listMenu == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.schoolNameTextView;
      TextView schoolNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new FragmentTeacherOtherBinding((FrameLayout) rootView, layUserInfo, listMenu,
          profileImageView, schoolNameTextView, userNameTextView);
    }
    // getResourceName gives the full package:type/entry form of the failing ID, for example ending
    // in id/userNameTextView when that was the last lookup tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
