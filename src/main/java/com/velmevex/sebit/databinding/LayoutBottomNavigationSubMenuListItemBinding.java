/*
 * Binds a list item for a bottom navigation sub-menu: a ConstraintLayout root with a badge
 * TextView, a VelmevexFontImageView icon and a title TextView. The usual inflate pair leads to
 * bind, which checks the three children in order and stores the root twice, once as the private
 * root and once as the public itemConstraint field.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutBottomNavigationSubMenuListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout itemConstraint;

  @NonNull
  public final TextView mBadge;

  @NonNull
  public final VelmevexFontImageView mIcon;

  @NonNull
  public final TextView mTitle;

  /**
   * Called only from bind, with rootView and itemConstraint being one instance.
   */
  private LayoutBottomNavigationSubMenuListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemConstraint, @NonNull TextView mBadge,
      @NonNull VelmevexFontImageView mIcon, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.itemConstraint = itemConstraint;
    this.mBadge = mBadge;
    this.mIcon = mIcon;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavigationSubMenuListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationSubMenuListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_navigation_sub_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationSubMenuListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // itemConstraint is taken from the root itself rather than searched for, so a root that is
      // not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout itemConstraint = (ConstraintLayout) rootView;

      // The lookups run in the order mBadge, mIcon, mTitle, so with several missing the error
      // names the earliest of them.
      id = R.id.mBadge;
      TextView mBadge = ViewBindings.findChildViewById(rootView, id);
      if (mBadge == null) {
        break missingId;
      }

      id = R.id.mIcon;
      VelmevexFontImageView mIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIcon == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // The first two arguments are the same ConstraintLayout instance, so getRoot() and
      // itemConstraint always agree.
      return new LayoutBottomNavigationSubMenuListItemBinding((ConstraintLayout) rootView,
          itemConstraint, mBadge, mIcon, mTitle);
    }
    // id holds the failed lookup's id; its full resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
