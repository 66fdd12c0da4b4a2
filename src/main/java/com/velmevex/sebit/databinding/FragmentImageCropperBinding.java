/*
 * Gives typed access to the image cropper layout: a crop view from the cropper library, a bottom
 * bar and two text views inside it. Both inflate overloads inflate the layout and pass it to bind.
 * bind requires all four views and throws, naming the first missing one. References are final and
 * fixed in the private constructor.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.velmevex.sebit.R;

public final class FragmentImageCropperBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCroppImage;

  private FragmentImageCropperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CropImageView cropImageView,
      @NonNull TextView tvCancel, @NonNull TextView tvCroppImage) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cropImageView = cropImageView;
    this.tvCancel = tvCancel;
    this.tvCroppImage = tvCroppImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. When attachToParent is true, parent must be non-null
    // for the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_image_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCropperBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // The generic result is assigned to the library's CropImageView, so a view with this ID of
      // another type throws a ClassCastException instead of the missing-view error.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCroppImage;
      TextView tvCroppImage = ViewBindings.findChildViewById(rootView, id);
      if (tvCroppImage == null) {
        break missingId;
      }

      return new FragmentImageCropperBinding((ConstraintLayout) rootView, bottomLayout,
          cropImageView, tvCancel, tvCroppImage);
    }
    // Example: if bottomLayout and cropImageView are found but tvCancel is not, id is
    // R.id.tvCancel at the break, and the message names tvCancel while tvCroppImage is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
