/*
 * Gives typed access to the four required child views of the fragment_camera layout, including a
 * TextureView and a VelmevexFontImageView. inflate creates the layout and can add it to a parent;
 * it then always passes the root to bind. bind returns an immutable holder when every child is
 * present, and otherwise throws with the resource name of the missing id.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the lookup as a VelmevexFontImageView, so a view of a different class under
   * R.id.velmevexFontImageViewTakePhoto fails with ClassCastException in bind.
   */
  @NonNull
  public final VelmevexFontImageView velmevexFontImageViewTakePhoto;

  /**
   * Typed as android.view.TextureView, so the view under R.id.textureView must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoiceFile;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelmevexFontImageView velmevexFontImageViewTakePhoto, @NonNull TextureView textureView,
      @NonNull TextView tvCancel, @NonNull TextView tvChoiceFile) {
    this.rootView = rootView;
    this.velmevexFontImageViewTakePhoto = velmevexFontImageViewTakePhoto;
    this.textureView = textureView;
    this.tvCancel = tvCancel;
    this.tvChoiceFile = tvChoiceFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a non-null parent only
    // supplies LayoutParams, and a true attachToParent with a null parent throws
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks velmevexFontImageViewTakePhoto, textureView, tvCancel and tvChoiceFile in that order; only
   * the first missing one is reported.
   */
  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before each search so that, on a break, the exception path below can
      // still resolve which view was absent.
      id = R.id.velmevexFontImageViewTakePhoto;
      VelmevexFontImageView velmevexFontImageViewTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (velmevexFontImageViewTakePhoto == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChoiceFile;
      TextView tvChoiceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceFile == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded, and casts the root, which throws
      // ClassCastException if it is not a ConstraintLayout.
      return new FragmentCameraBinding((ConstraintLayout) rootView, velmevexFontImageViewTakePhoto,
          textureView, tvCancel, tvChoiceFile);
    }
    // Example: if tvCancel is missing, id still holds R.id.tvCancel and the message ends with the
    // name com.velmevex.sebit:id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
