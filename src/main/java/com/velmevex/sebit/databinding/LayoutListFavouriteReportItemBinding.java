/*
 * Keeps direct references to the avatar, container and text views of the
 * layout_list_favourite_report_item layout, whose root is a LinearLayout. The inflate methods
 * inflate that layout and give the root to bind. bind finds the nine children one at a time and
 * stops at the first one that is absent, throwing an exception named after it. Each container and
 * the text view next to it are looked up as separate ids, and bind does not check how they are
 * nested, only that each can be found under the root.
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

/**
 * Fields are final and are set only through bind and the private constructor.
 */
public final class LayoutListFavouriteReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses CircleImageView from the de.hdodenhof library. bind needs the view under this id to be
   * that type, or the implicit cast throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarImageView;

  /**
   * Bound as a LinearLayout in its own right, separate from performanceTextView, so callers can
   * change the container as a whole.
   */
  @NonNull
  public final LinearLayout performanceContainer;

  @NonNull
  public final TextView performanceTextView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout userInfoContainer;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userSharedGroupTextView;

  private LayoutListFavouriteReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatarImageView, @NonNull LinearLayout performanceContainer,
      @NonNull TextView performanceTextView, @NonNull LinearLayout progressContainer,
      @NonNull TextView progressTextView, @NonNull TextView statusTextView,
      @NonNull LinearLayout userInfoContainer, @NonNull TextView userNameTextView,
      @NonNull TextView userSharedGroupTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.performanceContainer = performanceContainer;
    this.performanceTextView = performanceTextView;
    this.progressContainer = progressContainer;
    this.progressTextView = progressTextView;
    this.statusTextView = statusTextView;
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
  public static LayoutListFavouriteReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params only. attachToParent decides whether addView runs, and a true
   * value needs a non-null parent.
   */
  @NonNull
  public static LayoutListFavouriteReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_favourite_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListFavouriteReportItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id still set to the view that was not found. The
    // constructor runs only after all nine lookups succeed.
    missingId: {
      id = R.id.avatarImageView;
      CircleImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.performanceContainer;
      LinearLayout performanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (performanceContainer == null) {
        break missingId;
      }

      id = R.id.performanceTextView;
      TextView performanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (performanceTextView == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Looked up after statusTextView. If both of these are absent, statusTextView is the one
      // reported, because it is checked first.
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

      // Throws ClassCastException when the root is not a LinearLayout. Argument order matches the
      // constructor's parameters.
      return new LayoutListFavouriteReportItemBinding((LinearLayout) rootView, avatarImageView,
          performanceContainer, performanceTextView, progressContainer, progressTextView,
          statusTextView, userInfoContainer, userNameTextView, userSharedGroupTextView);
    }
    // getResourceName turns the numeric id into its full name, such as
    // package:id/userNameTextView, so the exception names the view and not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
