/*
 * Binds the fragment_sample_crop layout to a FrameLayout root and four Buttons. inflate builds the
 * tree, and bind looks up the four button ids in field order. The binding is constructed only when
 * all four are present; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentSampleCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four fields are plain Buttons; nothing here sets listeners, so any click handling is
   * attached by the code that holds the binding.
   */
  @NonNull
  public final Button callLibraryWithoutUri;

  @NonNull
  public final Button callLibraryWithoutUriCameraOnly;

  @NonNull
  public final Button callLibraryWithoutUriGalleryOnly;

  @NonNull
  public final Button takePictureBeforeCallLibraryWithUri;

  /**
   * Reachable only from bind, so every Button passed in is the non-null result of a successful
   * lookup.
   */
  private FragmentSampleCropBinding(@NonNull FrameLayout rootView,
      @NonNull Button callLibraryWithoutUri, @NonNull Button callLibraryWithoutUriCameraOnly,
      @NonNull Button callLibraryWithoutUriGalleryOnly,
      @NonNull Button takePictureBeforeCallLibraryWithUri) {
    this.rootView = rootView;
    this.callLibraryWithoutUri = callLibraryWithoutUri;
    this.callLibraryWithoutUriCameraOnly = callLibraryWithoutUriCameraOnly;
    this.callLibraryWithoutUriGalleryOnly = callLibraryWithoutUriGalleryOnly;
    this.takePictureBeforeCallLibraryWithUri = takePictureBeforeCallLibraryWithUri;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSampleCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, then adds the root by hand, so the
    // view handed to bind is the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_sample_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout holding the four ids; a root of another type
   * passes the lookups but fails at the cast with ClassCastException.
   */
  @NonNull
  public static FragmentSampleCropBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.callLibraryWithoutUri;
      Button callLibraryWithoutUri = ViewBindings.findChildViewById(rootView, id);
      if (callLibraryWithoutUri == null) {
        break missingId;
      }

      id = R.id.callLibraryWithoutUriCameraOnly;
      Button callLibraryWithoutUriCameraOnly = ViewBindings.findChildViewById(rootView, id);
      if (callLibraryWithoutUriCameraOnly == null) {
        break missingId;
      }

      id = R.id.callLibraryWithoutUriGalleryOnly;
      Button callLibraryWithoutUriGalleryOnly = ViewBindings.findChildViewById(rootView, id);
      if (callLibraryWithoutUriGalleryOnly == null) {
        break missingId;
      }

      id = R.id.takePictureBeforeCallLibraryWithUri;
      Button takePictureBeforeCallLibraryWithUri = ViewBindings.findChildViewById(rootView, id);
      if (takePictureBeforeCallLibraryWithUri == null) {
        break missingId;
      }

      return new FragmentSampleCropBinding((FrameLayout) rootView, callLibraryWithoutUri,
          callLibraryWithoutUriCameraOnly, callLibraryWithoutUriGalleryOnly,
          takePictureBeforeCallLibraryWithUri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
