/*
 * Binds the activity_notification layout, a RelativeLayout root with one required RecyclerView
 * child. inflate creates the tree and calls bind. bind casts the root, finds recyclerView by id,
 * and throws naming that id if it is absent. activityContainer is the root object itself.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the same cast as rootView, so both fields hold one object.
   */
  @NonNull
  public final RelativeLayout activityContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching is the addView step below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout activityContainer = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      // This is the only lookup, so whenever the exception below is thrown, id is
      // R.id.recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((RelativeLayout) rootView, activityContainer,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
