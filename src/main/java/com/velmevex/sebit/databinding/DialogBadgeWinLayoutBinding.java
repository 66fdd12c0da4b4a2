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

import com.velmevex.sebit.CustomControl.BadgeIconView;
import com.velmevex.sebit.R;

/**
 * Represents the binding for dialog_badge_win_layout.xml.
 */
public final class DialogBadgeWinLayoutBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final LinearLayout rootView;

  /** A view representing a badge icon. */
  @NonNull
  public final BadgeIconView badgeIconView;

  /** The title text view of the badge. */
  @NonNull
  public final TextView badgeTitleTextView;

  /** The description text view for the badge. */
  @NonNull
  public final TextView descriptionTextView;

  /** The button to see all badges. */
  @NonNull
  public final TextView seeBadgesButton;

  /**
   * Private constructor to create a DialogBadgeWinLayoutBinding instance.
   *
   * @param rootView The root view of the inflated layout.
   * @param badgeIconView The badge icon view.
   * @param badgeTitleTextView The badge title text view.
   * @param descriptionTextView The description text view.
   * @param seeBadgesButton The see badges button.
   */
  private DialogBadgeWinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeIconView badgeIconView, @NonNull TextView badgeTitleTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView seeBadgesButton) {
    this.rootView = rootView;
    this.badgeIconView = badgeIconView;
    this.badgeTitleTextView = badgeTitleTextView;
    this.descriptionTextView = descriptionTextView;
    this.seeBadgesButton = seeBadgesButton;
  }

  /**
   * Gets the root view of the layout.
   *
   * @return The root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the dialog_badge_win_layout.xml layout using the provided LayoutInflater.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @return A new instance of the DialogBadgeWinLayoutBinding class.
   */
  @NonNull
  public static DialogBadgeWinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutParams are not generated from the root's layout_* attributes, so those
    // attributes are not applied to the root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the dialog_badge_win_layout.xml layout with the provided parent view.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param parent The parent view to which the inflated view will be attached.
   * @param attachToParent Whether the inflated view should be attached to the parent view.
   * @return A new instance of the DialogBadgeWinLayoutBinding class.
   */
  @NonNull
  public static DialogBadgeWinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns this layout's own root rather than parent. The parent, if
    // given, still supplies LayoutParams for the root's layout_* attributes.
    View root = inflater.inflate(R.layout.dialog_badge_win_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException. The view is added only after inflation finishes.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views defined in the given root view.
   *
   * @param rootView The root view of the inflated layout.
   * @return A new instance of the DialogBadgeWinLayoutBinding class.
   */
  @NonNull
  public static DialogBadgeWinLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first miss, id holds the missing view's id.
    int id;
    // Every view in this block is required. A break skips the return and falls through to the
    // throw below.
    missingId: {
      id = R.id.badgeIconView;
      BadgeIconView badgeIconView = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconView == null) {
        break missingId;
      }

      id = R.id.badgeTitleTextView;
      TextView badgeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.seeBadgesButton;
      TextView seeBadgesButton = ViewBindings.findChildViewById(rootView, id);
      if (seeBadgesButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout, the type getRoot
      // promises.
      return new DialogBadgeWinLayoutBinding((LinearLayout) rootView, badgeIconView,
          badgeTitleTextView, descriptionTextView, seeBadgesButton);
    }
    // Turns the id into its full name for the message, e.g. com.velmevex.sebit:id/badgeIconView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
