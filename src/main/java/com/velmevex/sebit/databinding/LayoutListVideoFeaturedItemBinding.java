/*
 * Binds a featured-video list item whose root is a ConstraintLayout to an ImageView, a nested
 * ConstraintLayout and a TextView. bind, called directly or from either inflate method, finds each
 * child below the root in order and builds the binding only when all three exist. Otherwise it
 * throws a NullPointerException naming the first id that is absent.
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

public final class LayoutListVideoFeaturedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout layVideoBg;

  @NonNull
  public final TextView tvTime;

  private LayoutListVideoFeaturedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout layVideoBg,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layVideoBg = layVideoBg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListVideoFeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, and the view is added by addView afterwards, so the
   * binding's root is the item itself. parent must not be null when attachToParent is true.
   */
  @NonNull
  public static LayoutListVideoFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_video_featured_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the final cast is to that type rather than to
   * LinearLayout. A root that is not a ViewGroup fails at the first lookup, since only its
   * children are searched.
   */
  @NonNull
  public static LayoutListVideoFeaturedItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This nested view also has to be a ConstraintLayout; any other type with this id fails the
      // cast on assignment.
      id = R.id.layVideoBg;
      ConstraintLayout layVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (layVideoBg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutListVideoFeaturedItemBinding((ConstraintLayout) rootView, imageView,
          layVideoBg, tvTime);
    }
    // If imageView exists but layVideoBg does not, id was last set to layVideoBg, and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
