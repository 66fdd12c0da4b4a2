/*
 * Binds the header row of layout_list_item_new_search_header: a ConstraintLayout root and three
 * text views, txtHeaderContentType, txtHeaderTotalRecord and txtViewShowAll. The inflate overloads
 * inflate the layout and call bind, which resolves the three ids in that order and returns an
 * instance only when all exist.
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

import com.velmevex.sebit.R;

public final class LayoutListItemNewSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtHeaderContentType;

  @NonNull
  public final TextView txtHeaderTotalRecord;

  @NonNull
  public final TextView txtViewShowAll;

  private LayoutListItemNewSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtHeaderContentType, @NonNull TextView txtHeaderTotalRecord,
      @NonNull TextView txtViewShowAll) {
    this.rootView = rootView;
    this.txtHeaderContentType = txtHeaderContentType;
    this.txtHeaderTotalRecord = txtHeaderTotalRecord;
    this.txtViewShowAll = txtViewShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemNewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemNewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps the inflater from adding the view, so adding happens at most once, in the branch
    // below.
    View root = inflater.inflate(R.layout.layout_list_item_new_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemNewSearchHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only txtViewShowAll is missing, the first two lookups succeed, the third breaks out with
    // id = R.id.txtViewShowAll, and the exception names that id; the views already found are
    // discarded.
    missingId: {
      id = R.id.txtHeaderContentType;
      TextView txtHeaderContentType = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderContentType == null) {
        break missingId;
      }

      id = R.id.txtHeaderTotalRecord;
      TextView txtHeaderTotalRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTotalRecord == null) {
        break missingId;
      }

      id = R.id.txtViewShowAll;
      TextView txtViewShowAll = ViewBindings.findChildViewById(rootView, id);
      if (txtViewShowAll == null) {
        break missingId;
      }

      return new LayoutListItemNewSearchHeaderBinding((ConstraintLayout) rootView,
          txtHeaderContentType, txtHeaderTotalRecord, txtViewShowAll);
    }
    // The message is the fixed prefix joined with the resource name, so a layout edited without
    // one of these ids fails at bind time rather than later when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
