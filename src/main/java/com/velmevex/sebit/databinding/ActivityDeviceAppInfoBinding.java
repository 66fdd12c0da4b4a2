/*
 * Binds the activity_device_app_info layout, a RelativeLayout root that holds one required
 * TextView, deviceInfo. inflate creates the tree and passes the root to bind. bind finds
 * deviceInfo, and if the layout lacks it, throws with that view's resource name.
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

public final class ActivityDeviceAppInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceInfo;

  /**
   * Only bind calls this, after deviceInfo has been found, so both fields are non-null.
   */
  private ActivityDeviceAppInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceInfo) {
    this.rootView = rootView;
    this.deviceInfo = deviceInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAppInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving through break skips the return and falls through to the throw. With only one lookup,
    // id can only be R.id.deviceInfo at that point.
    missingId: {
      id = R.id.deviceInfo;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the lookup, so a missing deviceInfo is
      // reported even when the root has another type.
      return new ActivityDeviceAppInfoBinding((RelativeLayout) rootView, deviceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
