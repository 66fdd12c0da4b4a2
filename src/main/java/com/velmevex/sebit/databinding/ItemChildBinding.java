/*
 * Inflates or wraps the item_child layout, a ConstraintLayout holding two ImageViews and a
 * TextView. bind finds these three by ID in that order and passes them to the private constructor,
 * along with the root cast twice. The first missing ID ends binding with a NullPointerException
 * that names it.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Binds item_child.
 */
public final class ItemChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView nameTextView;

  /**
   * The same object as rootView: bind assigns the root itself here, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private ItemChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImageView,
      @NonNull ImageView ivCheckbox, @NonNull TextView nameTextView,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.ivCheckbox = ivCheckbox;
    this.nameTextView = nameTextView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take LayoutParams from parent without being added to
    // it; it is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarImageView;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.ivCheckbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById only looks beneath the root; a root of another
      // type throws a ClassCastException here after the three lookups succeed.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new ItemChildBinding((ConstraintLayout) rootView, avatarImageView, ivCheckbox,
          nameTextView, parentLayout);
    }
    // Reached only through a break, with id holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
