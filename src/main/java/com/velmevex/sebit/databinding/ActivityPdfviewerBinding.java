/*
 * Binds the activity_pdfviewer layout: its RelativeLayout root, which also serves as
 * activityContainer, and a PDFView from the barteksc pdfviewer library found beneath it. The
 * inflate methods create the tree and call bind, which throws NullPointerException naming the id
 * if the PDFView is not found.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.velmevex.sebit.R;

public final class ActivityPdfviewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainer;

  /**
   * The binding only locates this view; loading a document into it is left to the caller.
   */
  @NonNull
  public final PDFView pdfView;

  private ActivityPdfviewerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainer, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdfviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to RelativeLayout before any lookup, so a root of another class fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public static ActivityPdfviewerBinding bind(@NonNull View rootView) {
    // The root view doubles as the activity container.
    RelativeLayout activityContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.pdfView;
      // The result is cast to PDFView on assignment. findChildViewById only searches below
      // rootView, so the root itself cannot satisfy this id.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new ActivityPdfviewerBinding((RelativeLayout) rootView, activityContainer, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
