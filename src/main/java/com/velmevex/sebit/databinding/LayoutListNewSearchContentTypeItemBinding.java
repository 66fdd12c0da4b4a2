/*
 * Binds the ConstraintLayout root of R.layout.layout_list_new_search_content_type_item to a
 * FontCheckBox cbItem and a plain View underline. inflate creates the layout and delegates to
 * bind, which resolves both children by ID and throws naming the first one it cannot find.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.FontCheckBox;
import com.velmevex.sebit.R;

public final class LayoutListNewSearchContentTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom FontCheckBox, so the layout must declare that class, or a subclass, under
   * the cbItem ID for the binding to be built.
   */
  @NonNull
  public final FontCheckBox cbItem;

  @NonNull
  public final View underline;

  private LayoutListNewSearchContentTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontCheckBox cbItem, @NonNull View underline) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListNewSearchContentTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListNewSearchContentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params, and is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_new_search_content_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListNewSearchContentTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cbItem;
      // The typed assignment casts the found view, so a view of another class under cbItem throws
      // ClassCastException instead of leaving the block.
      FontCheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      return new LayoutListNewSearchContentTypeItemBinding((ConstraintLayout) rootView, cbItem,
          underline);
    }
    // id holds the ID of whichever lookup returned null, cbItem or underline, and its full
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
