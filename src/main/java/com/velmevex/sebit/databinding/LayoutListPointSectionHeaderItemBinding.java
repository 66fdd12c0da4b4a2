/*
 * Binds three views of the layout_list_point_section_header_item layout, two text views and a
 * LinearLayout, under a RelativeLayout root. inflate builds the tree and delegates to bind, which
 * looks up fromExam, iconsLayout and titleTextView in that order and throws a NullPointerException
 * naming the first missing one. Otherwise it wraps the three views and the root in a new instance.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

/**
 * Once bind returns, the three view fields and the root are fixed and non-null.
 */
public final class LayoutListPointSectionHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fromExam;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only from bind after the three null checks pass.
   */
  private LayoutListPointSectionHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fromExam, @NonNull LinearLayout iconsLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.fromExam = fromExam;
    this.iconsLayout = iconsLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPointSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPointSectionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the header root rather than parent, while parent still
    // supplies layout params; attaching, if requested, happens next and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_list_point_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListPointSectionHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps past the return to the throw; when fromExam and titleTextView are both
    // missing, only fromExam is named.
    missingId: {
      id = R.id.fromExam;
      TextView fromExam = ViewBindings.findChildViewById(rootView, id);
      if (fromExam == null) {
        break missingId;
      }

      id = R.id.iconsLayout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout and only runs after all three views are
      // found.
      return new LayoutListPointSectionHeaderItemBinding((RelativeLayout) rootView, fromExam,
          iconsLayout, titleTextView);
    }
    // getResourceName gives the missing view's readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
