/*
 * Holds one inflated search result row rooted in a RelativeLayout, with three required children: a
 * description TextView, a ContentIconView and a name TextView. The inflate overloads create the
 * row, attach it only on request, and pass it to bind. Bind looks up the children in that order
 * and stores them in final public fields. It throws at the first missing one, so a row missing
 * both its icon and its name reports contentIconView.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ContentIconView;
import com.velmevex.sebit.R;

public final class LayoutListSearchContentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentDescTextView;

  @NonNull
  public final ContentIconView contentIconView;

  @NonNull
  public final TextView contentNameTextView;

  private LayoutListSearchContentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentDescTextView, @NonNull ContentIconView contentIconView,
      @NonNull TextView contentNameTextView) {
    this.rootView = rootView;
    this.contentDescTextView = contentDescTextView;
    this.contentIconView = contentIconView;
    this.contentNameTextView = contentNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListSearchContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListSearchContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent is used only for layout parameters. The row is
    // added manually afterward if requested.
    View root = inflater.inflate(R.layout.layout_list_search_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListSearchContentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. Reordering these steps changes the
      // message when several views are absent.
      id = R.id.contentDescTextView;
      TextView contentDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentDescTextView == null) {
        break missingId;
      }

      id = R.id.contentIconView;
      // Assigning to ContentIconView casts the found view, so a different view class under this id
      // throws ClassCastException.
      ContentIconView contentIconView = ViewBindings.findChildViewById(rootView, id);
      if (contentIconView == null) {
        break missingId;
      }

      id = R.id.contentNameTextView;
      TextView contentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentNameTextView == null) {
        break missingId;
      }

      // Needs a RelativeLayout root for the cast. All three children are non-null at this point.
      return new LayoutListSearchContentItemBinding((RelativeLayout) rootView, contentDescTextView,
          contentIconView, contentNameTextView);
    }
    // Reads the resource name of whichever id caused the break, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
