/*
 * Keeps direct references to the message icon, name, subject and date views of the
 * layout_list_inbox_item layout, whose root is a RelativeLayout. The inflate methods inflate that
 * layout and call bind on the root. bind finds the four children in field order and throws an
 * exception naming the first one that is absent. A binding that is returned has all four views set
 * to non-null values.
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

public final class LayoutListInboxItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom EnvelopeIcon, so a view under this id must be of that type. Otherwise bind
   * fails with ClassCastException rather than reporting the id as missing.
   */
  @NonNull
  public final EnvelopeIcon messageIcon;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView subjectTextView;

  @NonNull
  public final TextView tvDate;

  private LayoutListInboxItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EnvelopeIcon messageIcon, @NonNull TextView nameTextView,
      @NonNull TextView subjectTextView, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.nameTextView = nameTextView;
    this.subjectTextView = subjectTextView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListInboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params, and attaching is a separate addView call. A true
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static LayoutListInboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_inbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListInboxItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the first missing view can be reported by name.
    int id;
    // Any lookup that fails breaks here with id on the failing view. The return is reached only
    // when messageIcon, nameTextView, subjectTextView and tvDate are all present.
    missingId: {
      id = R.id.messageIcon;
      EnvelopeIcon messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.subjectTextView;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The arguments follow the constructor's parameter
      // order.
      return new LayoutListInboxItemBinding((RelativeLayout) rootView, messageIcon, nameTextView,
          subjectTextView, tvDate);
    }
    // For example, a row with everything except tvDate reaches this point after the fourth lookup.
    // The message then ends with a name such as package:id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
