/*
 * Binds the review icon layout's font icon and count label. inflate puts the layout's views
 * straight into a required parent and uses that parent as the root. bind fetches both children by
 * id and throws, naming the id, when either is absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.VelmevexFontImageView;
import com.velmevex.sebit.R;

public final class LayoutReviewIconViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VelmevexFontImageView fontIcon;

  @NonNull
  public final TextView tvCount;

  private LayoutReviewIconViewBinding(@NonNull View rootView, @NonNull VelmevexFontImageView fontIcon,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.fontIcon = fontIcon;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children end up inside parent and bind
    // is handed parent rather than the inflated view. A null parent has already been rejected
    // above with a NullPointerException.
    inflater.inflate(R.layout.layout_review_icon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutReviewIconViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fontIcon;
      VelmevexFontImageView fontIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new LayoutReviewIconViewBinding(rootView, fontIcon, tvCount);
    }
    // Reached only through a break, so id names whichever of the two lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
