/*
 * Binds the item_extras_vtwo_fragment layout: a ConstraintLayout root that doubles as the
 * itemConstraint field, plus mBadge, mIcon and mTitle, with the icon being a
 * VelmevexFontImageView. bind resolves the three child ids in that order. It throws, naming the
 * first missing one, before any holder exists.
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

public final class ItemExtrasVtwoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemConstraint;

  @NonNull
  public final TextView mBadge;

  @NonNull
  public final VelmevexFontImageView mIcon;

  @NonNull
  public final TextView mTitle;

  private ItemExtrasVtwoFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemExtrasVtwoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtrasVtwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_extras_vtwo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root of another type throws ClassCastException even
   * when every child view exists.
   */
  @NonNull
  public static ItemExtrasVtwoFragmentBinding bind(@NonNull View rootView) {
    // itemConstraint is the root layout itself
    ConstraintLayout itemConstraint = (ConstraintLayout) rootView;

    // id holds the first view id that could not be found
    int id;
    // id is set before each lookup, so a break leaves the missing id in place; with both mIcon and
    // mTitle absent, mIcon is reported.
    missingId: {
      id = R.id.mBadge;
      TextView mBadge = ViewBindings.findChildViewById(rootView, id);
      if (mBadge == null) {
        break missingId;
      }

      id = R.id.mIcon;
      // A view found under this id that is not a VelmevexFontImageView throws ClassCastException
      // here through the typed assignment.
      VelmevexFontImageView mIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIcon == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // Passing the same object twice makes getRoot and the itemConstraint field return one view,
      // so changes through either reference affect the same layout.
      return new ItemExtrasVtwoFragmentBinding(itemConstraint, itemConstraint, mBadge,
          mIcon, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
