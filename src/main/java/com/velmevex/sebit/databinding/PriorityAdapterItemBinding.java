/*
 * Binds the priority_adapter_item hierarchy, rooted at a ConstraintLayout, to typed fields for a
 * drag handle image, an order bullet text, a row layout and a preference text. inflate creates the
 * views detached, optionally adds the root to a parent, and calls bind. bind maps the snake_case
 * ids to camelCase fields, looking them up one by one and building the binding only when all four
 * exist. The first missing id ends the lookups with a NullPointerException carrying its resource
 * name.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class PriorityAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id drag_drop_hamburger_image_view; field names here are camelCase
   * forms of the layout's snake_case ids.
   */
  @NonNull
  public final ImageView dragDropHamburgerImageView;

  @NonNull
  public final TextView orderBulletTextView;

  @NonNull
  public final LinearLayout preferenceRowLayout;

  @NonNull
  public final TextView preferenceTextView;

  private PriorityAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dragDropHamburgerImageView, @NonNull TextView orderBulletTextView,
      @NonNull LinearLayout preferenceRowLayout, @NonNull TextView preferenceTextView) {
    this.rootView = rootView;
    this.dragDropHamburgerImageView = dragDropHamburgerImageView;
    this.orderBulletTextView = orderBulletTextView;
    this.preferenceRowLayout = preferenceRowLayout;
    this.preferenceTextView = preferenceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriorityAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriorityAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned, not the parent; a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.priority_adapter_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriorityAdapterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checked first, so with this view and preference_text_view both missing the error names
      // drag_drop_hamburger_image_view only.
      id = R.id.drag_drop_hamburger_image_view;
      ImageView dragDropHamburgerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragDropHamburgerImageView == null) {
        break missingId;
      }

      id = R.id.order_bullet_text_view;
      TextView orderBulletTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderBulletTextView == null) {
        break missingId;
      }

      id = R.id.preference_row_layout;
      LinearLayout preferenceRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferenceRowLayout == null) {
        break missingId;
      }

      id = R.id.preference_text_view;
      TextView preferenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTextView == null) {
        break missingId;
      }

      // All four views were found; the cast needs a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new PriorityAdapterItemBinding((ConstraintLayout) rootView,
          dragDropHamburgerImageView, orderBulletTextView, preferenceRowLayout,
          preferenceTextView);
    }
    // The message uses the package:type/entry form, for example ending in
    // ":id/order_bullet_text_view" when that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
