/*
 * Binds the fragment_new_camera_view layout: a ConstraintLayout root with a NewCameraView, a
 * TextView (tvChoiceFile) and a VelmevexFontImageView (velmevexFontImageViewTakePhoto). inflate
 * produces the tree and calls bind, which finds the three children by id in a fixed order. bind
 * either returns a binding holding all three or throws a NullPointerException naming the first one
 * it could not find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.NewCameraView;
import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Binds fragment_new_camera_view.
 */
public final class FragmentNewCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewCameraView newCameraView;

  @NonNull
  public final TextView tvChoiceFile;

  @NonNull
  public final VelmevexFontImageView velmevexFontImageViewTakePhoto;

  /**
   * Private, so bind is the only way to create instances and every field is non-null.
   */
  private FragmentNewCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewCameraView newCameraView, @NonNull TextView tvChoiceFile,
      @NonNull VelmevexFontImageView velmevexFontImageViewTakePhoto) {
    this.rootView = rootView;
    this.newCameraView = newCameraView;
    this.tvChoiceFile = tvChoiceFile;
    this.velmevexFontImageViewTakePhoto = velmevexFontImageViewTakePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentNewCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCameraViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is newCameraView, tvChoiceFile, then velmevexFontImageViewTakePhoto. When
    // several are absent only the earliest is reported, so adding one may expose the next on the
    // following run.
    missingId: {
      id = R.id.newCameraView;
      NewCameraView newCameraView = ViewBindings.findChildViewById(rootView, id);
      if (newCameraView == null) {
        break missingId;
      }

      id = R.id.tvChoiceFile;
      TextView tvChoiceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceFile == null) {
        break missingId;
      }

      id = R.id.velmevexFontImageViewTakePhoto;
      VelmevexFontImageView velmevexFontImageViewTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (velmevexFontImageViewTakePhoto == null) {
        break missingId;
      }

      return new FragmentNewCameraViewBinding((ConstraintLayout) rootView, newCameraView,
          tvChoiceFile, velmevexFontImageViewTakePhoto);
    }
    // Reached only by a break, with id set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
