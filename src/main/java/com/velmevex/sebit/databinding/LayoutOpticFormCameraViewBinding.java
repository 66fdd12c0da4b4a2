/*
 * Wraps the camera form layout so callers get its RelativeLayout root and the NewCameraView with
 * id camera_preview as typed fields, with no lookups of their own. Either inflate overload creates
 * the view tree and passes it to bind. bind finds the child, casts the root and builds the
 * immutable holder. bind can also be called on a tree inflated elsewhere.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.NewCameraView;
import com.velmevex.sebit.R;

public final class LayoutOpticFormCameraViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCameraView cameraPreview;

  private LayoutOpticFormCameraViewBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCameraView cameraPreview) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpticFormCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpticFormCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view.
    // Attaching happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_optic_form_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpticFormCameraViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      NewCameraView cameraPreview = ViewBindings.findChildViewById(rootView, R.id.camera_preview);
      if (cameraPreview == null) {
        id = R.id.camera_preview;
        break missingId;
      }
      return new LayoutOpticFormCameraViewBinding((RelativeLayout) rootView, cameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
