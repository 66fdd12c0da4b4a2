/*
 * Binds the layout_list_item_schedule_widget row: a RelativeLayout root, eventDateTextView,
 * eventInfoTextView and scheduleCircleView. inflate creates the row and passes it to bind, which
 * finds the three children in order and returns an instance only when none is missing, so callers
 * can use the fields without null checks.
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

import com.velmevex.sebit.R;

public final class LayoutListItemScheduleWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventDateTextView;

  @NonNull
  public final TextView eventInfoTextView;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods on it.
   */
  @NonNull
  public final View scheduleCircleView;

  private LayoutListItemScheduleWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventDateTextView, @NonNull TextView eventInfoTextView,
      @NonNull View scheduleCircleView) {
    this.rootView = rootView;
    this.eventDateTextView = eventDateTextView;
    this.eventInfoTextView = eventInfoTextView;
    this.scheduleCircleView = scheduleCircleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemScheduleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemScheduleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens in the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_item_schedule_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemScheduleWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.eventDateTextView;
      TextView eventDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventDateTextView == null) {
        break missingId;
      }

      id = R.id.eventInfoTextView;
      TextView eventInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoTextView == null) {
        break missingId;
      }

      id = R.id.scheduleCircleView;
      View scheduleCircleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCircleView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the bound view to be a
      // RelativeLayout.
      return new LayoutListItemScheduleWidgetBinding((RelativeLayout) rootView, eventDateTextView,
          eventInfoTextView, scheduleCircleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
