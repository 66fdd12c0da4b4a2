/*
 * Holds typed references to the views of the uploaded_file_with_delete_layout layout: a
 * LinearLayout root, a delete icon and a file-name text. The inflate overloads build the tree and
 * hand it to bind, which looks up both children by id and throws, naming the id, if either is
 * absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

/**
 * Binds uploaded_file_with_delete_layout.
 */
public final class UploadedFileWithDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VelmevexFontImageView deleteVelmevexFontImageView;

  @NonNull
  public final TextView fileNameTextView;

  private UploadedFileWithDeleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VelmevexFontImageView deleteVelmevexFontImageView,
      @NonNull TextView fileNameTextView) {
    this.rootView = rootView;
    this.deleteVelmevexFontImageView = deleteVelmevexFontImageView;
    this.fileNameTextView = fileNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadedFileWithDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadedFileWithDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; the view is attached by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uploaded_file_with_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadedFileWithDeleteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The delete icon is checked first, so when both views are missing, only the icon's id is
    // reported.
    missingId: {
      id = R.id.deleteVelmevexFontImageView;
      VelmevexFontImageView deleteVelmevexFontImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteVelmevexFontImageView == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      TextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new UploadedFileWithDeleteLayoutBinding((LinearLayout) rootView,
          deleteVelmevexFontImageView, fileNameTextView);
    }
    // id holds whichever lookup failed last, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
