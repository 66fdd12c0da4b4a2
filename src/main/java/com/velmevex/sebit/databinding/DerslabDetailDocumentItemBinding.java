/*
 * Binds the derslab_detail_document_item layout: a LinearLayout root holding a file-type icon view
 * and a document name TextView. inflate can take a parent so the item gets that parent's layout
 * params, and attaches it only when asked. bind looks up the icon first and the name second. If
 * both are missing, the error names document_file_type_image_view.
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

public final class DerslabDetailDocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VelmevexFontImageView documentFileTypeImageView;

  @NonNull
  public final TextView documentNameTextView;

  /**
   * Private constructor reached only from bind, after both child lookups have succeeded.
   */
  private DerslabDetailDocumentItemBinding(@NonNull LinearLayout rootView,
      @NonNull VelmevexFontImageView documentFileTypeImageView,
      @NonNull TextView documentNameTextView) {
    this.rootView = rootView;
    this.documentFileTypeImageView = documentFileTypeImageView;
    this.documentNameTextView = documentNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DerslabDetailDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DerslabDetailDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; false keeps the root detached
    // and returned, so bind wraps the item rather than its container.
    View root = inflater.inflate(R.layout.derslab_detail_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DerslabDetailDocumentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout uses snake_case ids while the fields use camelCase, so error messages show
      // names like document_name_text_view, not the field name.
      id = R.id.document_file_type_image_view;
      VelmevexFontImageView documentFileTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentFileTypeImageView == null) {
        break missingId;
      }

      // Reached only after the icon was found; a missing name view alone yields an error naming
      // document_name_text_view.
      id = R.id.document_name_text_view;
      TextView documentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (documentNameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new DerslabDetailDocumentItemBinding((LinearLayout) rootView,
          documentFileTypeImageView, documentNameTextView);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to this view's
    // resources, which replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
