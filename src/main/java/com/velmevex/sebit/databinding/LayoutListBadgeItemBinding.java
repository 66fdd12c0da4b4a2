/*
 * Binds the badge list item layout, a RelativeLayout root holding a badge icon view and two text
 * views, to a holder with typed references. Both inflation paths funnel into bind. bind resolves
 * the three children in the order icon, title, description and builds the binding only when all
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.BadgeIconView;
import com.velmevex.sebit.R;

public final class LayoutListBadgeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BadgeIconView badgeIconView;

  @NonNull
  public final TextView badgeTitleTextView;

  @NonNull
  public final TextView descriptionTextView;

  private LayoutListBadgeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BadgeIconView badgeIconView, @NonNull TextView badgeTitleTextView,
      @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.badgeIconView = badgeIconView;
    this.badgeTitleTextView = badgeTitleTextView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself. Attaching happens
    // below only on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_list_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBadgeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Assigning id ahead of the lookup lets a break report this exact view rather than an
      // earlier one.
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

      // Reached only with all three children non-null; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new LayoutListBadgeItemBinding((RelativeLayout) rootView, badgeIconView,
          badgeTitleTextView, descriptionTextView);
    }
    // Example: with descriptionTextView absent, the first two checks pass, id holds
    // R.id.descriptionTextView, and the message ends in id/descriptionTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
