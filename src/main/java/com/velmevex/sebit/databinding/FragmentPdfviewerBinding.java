/*
 * Binds a PDF viewer screen with a RelativeLayout root, holding the share button and the PDFView.
 * inflate builds the tree and calls bind. bind finds both children by id and returns a holder
 * whose final fields give direct access to them.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.velmevex.sebit.R;

public final class FragmentPdfviewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final PDFView pdfView;

  private FragmentPdfviewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnShare,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so attaching happens only below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_pdfviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfviewerBinding bind(@NonNull View rootView) {
    int id;
    // The share button is looked up first, then the PDF view. The first missing one breaks out
    // with id still set to its value, so the second lookup is skipped.
    missingId: {
      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The root is cast only after both children resolve. A non-RelativeLayout root throws a
      // ClassCastException here.
      return new FragmentPdfviewerBinding((RelativeLayout) rootView, btnShare, pdfView);
    }
    // For example, if the layout has the share button but no PDF view, the message names
    // R.id.pdfView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
