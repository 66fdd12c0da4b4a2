/*
 * Binds the RelativeLayout root of R.layout.layout_list_notification_item to an EnvelopeIcon and
 * two TextViews, messageTextView and tvDate. inflate creates the layout and delegates to bind,
 * which looks up the three children by ID in order. The binding is built only when all three exist
 * and the root is a RelativeLayout; otherwise bind throws.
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

import com.velmevex.sebit.CustomControl.EnvelopeIcon;
import com.velmevex.sebit.R;

public final class LayoutListNotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom EnvelopeIcon, so the layout must use that class, or a subclass, under the
   * iconImage ID.
   */
  @NonNull
  public final EnvelopeIcon iconImage;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView tvDate;

  private LayoutListNotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EnvelopeIcon iconImage, @NonNull TextView messageTextView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.messageTextView = messageTextView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params; the root is added to parent
    // afterwards only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_list_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListNotificationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iconImage;
      // The typed assignment casts the result, so a view of another class under iconImage throws
      // ClassCastException rather than leaving the block.
      EnvelopeIcon iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Runs only after iconImage, messageTextView and tvDate have all been found.
      return new LayoutListNotificationItemBinding((RelativeLayout) rootView, iconImage,
          messageTextView, tvDate);
    }
    // With iconImage and messageTextView present but tvDate absent, id is R.id.tvDate and the
    // message ends with its package:id/tvDate name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
