/*
 * Binds the menu row layout, rooted in a LinearLayout, to its icon, title and badge views. The
 * inflate methods load the layout and pass it to bind, and bind can also wrap a row inflated
 * elsewhere. Bind checks, in order, that the three child views exist before it builds the holder,
 * whose fields are final.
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

public final class LayoutListTeacherMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VelmevexFontImageView iconImage;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvBadge;

  private LayoutListTeacherMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull VelmevexFontImageView iconImage, @NonNull TextView titleTextView,
      @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleTextView = titleTextView;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListTeacherMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListTeacherMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_teacher_menu_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListTeacherMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run icon, then title, then badge, so the exception names the first absent view in
      // that order.
      id = R.id.iconImage;
      VelmevexFontImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // The cast needs the root view to be a LinearLayout; a root of another type throws a
      // ClassCastException.
      return new LayoutListTeacherMenuItemBinding((LinearLayout) rootView, iconImage, titleTextView,
          tvBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
