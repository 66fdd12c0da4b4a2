/*
 * Wraps the optic form scanner layout as a typed holder of its RelativeLayout root and one OpenCV
 * JavaCameraView. inflate builds the layout and hands its root to bind. bind returns the holder
 * when the camera view is found and otherwise throws a NullPointerException naming its id.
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

import com.velmevex.sebit.R;

import org.opencv.android.JavaCameraView;

public final class ActivityOpticFormScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JavaCameraView cameraPreview;

  private ActivityOpticFormScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull JavaCameraView cameraPreview) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpticFormScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must then
   * be non-null.
   */
  @NonNull
  public static ActivityOpticFormScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_optic_form_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpticFormScannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The id is camera_preview and the field is cameraPreview; a view of another class under
      // this id throws ClassCastException instead of the missing-id error.
      id = R.id.camera_preview;
      JavaCameraView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the camera view
      // was found.
      return new ActivityOpticFormScannerBinding((RelativeLayout) rootView, cameraPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
