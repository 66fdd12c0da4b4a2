/*
 * Binds a teacher home menu item layout whose root ConstraintLayout is also exposed as itemBg,
 * alongside an inner ConstraintLayout, two TextViews and an icon view. The inflate overloads
 * create a root view and hand it to bind. bind fills the fields, or throws on the first child id
 * it cannot find.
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

public final class LayoutTeacherHomeMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * itemBg and the private rootView refer to the same object, so changes made through either one
   * affect the root.
   */
  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final ConstraintLayout itemConstraint;

  @NonNull
  public final TextView mBadge;

  @NonNull
  public final VelmevexFontImageView mIcon;

  @NonNull
  public final TextView mTitle;

  private LayoutTeacherHomeMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemBg, @NonNull ConstraintLayout itemConstraint,
      @NonNull TextView mBadge, @NonNull VelmevexFontImageView mIcon, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.itemBg = itemBg;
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
  public static LayoutTeacherHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTeacherHomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. attachToParent true
    // needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_teacher_home_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static LayoutTeacherHomeMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the missing view for the
    // message below.
    missingId: {
      // findChildViewById searches beneath rootView and skips rootView itself, so the view
      // carrying the root's id is taken straight from the argument instead of being looked up. The
      // cast throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout itemBg = (ConstraintLayout) rootView;

      id = R.id.itemConstraint;
      ConstraintLayout itemConstraint = ViewBindings.findChildViewById(rootView, id);
      if (itemConstraint == null) {
        break missingId;
      }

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

      return new LayoutTeacherHomeMenuItemBinding((ConstraintLayout) rootView, itemBg,
          itemConstraint, mBadge, mIcon, mTitle);
    }
    // The numeric id is turned into its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
