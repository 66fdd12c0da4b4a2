/*
 * Binds the RelativeLayout root of R.layout.layout_list_node_with_performance_item to an ImageView
 * imgArrow and a TextView titleTextView. inflate creates the layout and passes it to bind, which
 * finds both children by ID and throws naming the first one that is absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListNodeWithPerformanceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView titleTextView;

  private LayoutListNodeWithPerformanceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgArrow, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListNodeWithPerformanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListNodeWithPerformanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachment is done separately through addView, so a
    // null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_list_node_with_performance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListNodeWithPerformanceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // imgArrow is checked before titleTextView, so when both are absent the exception names
      // imgArrow.
      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new LayoutListNodeWithPerformanceItemBinding((RelativeLayout) rootView, imgArrow,
          titleTextView);
    }
    // id was set just before the failed lookup, so getResourceName yields the full package:id/name
    // of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
