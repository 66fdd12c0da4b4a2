/*
 * Wraps the inflated select-image-course layout. It holds the root ConstraintLayout and six
 * required child views, so callers reach them as fields instead of looking them up again and
 * again. Either inflate overload builds the view tree from the layout resource and hands it to
 * bind. bind finds every child by ID and creates the instance through the private constructor.
 * bind can also be called on a tree inflated elsewhere, and because every field is final, an
 * instance always points at the tree it was bound to.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class FragmentSelectImageCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the layout root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView ivCroppedImage;

  @NonNull
  public final Spinner spiinnerCourse;

  @NonNull
  public final Spinner spiinnerUnit;

  @NonNull
  public final TextView tvAgainUpload;

  @NonNull
  public final TextView tvUploadImage;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentSelectImageCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView ivCroppedImage,
      @NonNull Spinner spiinnerCourse, @NonNull Spinner spiinnerUnit,
      @NonNull TextView tvAgainUpload, @NonNull TextView tvUploadImage) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivCroppedImage = ivCroppedImage;
    this.spiinnerCourse = spiinnerCourse;
    this.spiinnerUnit = spiinnerUnit;
    this.tvAgainUpload = tvAgainUpload;
    this.tvUploadImage = tvUploadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectImageCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent, no container layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectImageCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root instead of parent, while parent still supplies layout params; when attachToParent
    // is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_select_image_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectImageCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so a break out of this labeled block leaves id
    // holding the first child that was not found, and the code after the block reports exactly
    // that one.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivCroppedImage;
      ImageView ivCroppedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCroppedImage == null) {
        break missingId;
      }

      id = R.id.spiinnerCourse;
      Spinner spiinnerCourse = ViewBindings.findChildViewById(rootView, id);
      if (spiinnerCourse == null) {
        break missingId;
      }

      id = R.id.spiinnerUnit;
      Spinner spiinnerUnit = ViewBindings.findChildViewById(rootView, id);
      if (spiinnerUnit == null) {
        break missingId;
      }

      id = R.id.tvAgainUpload;
      TextView tvAgainUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadImage;
      TextView tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSelectImageCourseBinding((ConstraintLayout) rootView, bottomLayout,
          ivCroppedImage, spiinnerCourse, spiinnerUnit, tvAgainUpload, tvUploadImage);
    }
    // getResourceName gives the full package:type/entry name of the ID, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
