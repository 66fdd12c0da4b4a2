/*
 * Binds the CheckBox and the label of one row in the layout_list_filter_multiple_selection_item
 * layout, under a RelativeLayout root. The inflate methods inflate the layout and hand the root to
 * bind. bind finds the CheckBox first and the label second, and throws an exception naming the
 * first one it cannot find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.R;

public final class LayoutListFilterMultipleSelectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView nameTextView;

  private LayoutListFilterMultipleSelectionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListFilterMultipleSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the row root comes back and not the parent. addView runs only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutListFilterMultipleSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_filter_multiple_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListFilterMultipleSelectionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that the first missing view can be reported by name.
    int id;
    // With two lookups, a row that has its checkbox but no nameTextView breaks at the second
    // lookup with id set to nameTextView. A row missing both reports checkbox.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new LayoutListFilterMultipleSelectionItemBinding((RelativeLayout) rootView, checkbox,
          nameTextView);
    }
    // Produces the full resource name, such as package:id/checkbox, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
