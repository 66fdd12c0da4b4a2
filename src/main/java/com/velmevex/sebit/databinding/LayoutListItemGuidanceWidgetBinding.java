/*
 * Binds the three text views of the layout_list_item_guidance_widget row to a LinearLayout root.
 * inflate builds the view tree and defers to bind, which resolves orderTextView, programTextView
 * and universityTextView in that order and only then builds the instance, throwing a
 * NullPointerException that names the first id it cannot find.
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

import com.velmevex.sebit.R;

public final class LayoutListItemGuidanceWidgetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout so callers get the concrete root without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderTextView;

  @NonNull
  public final TextView programTextView;

  @NonNull
  public final TextView universityTextView;

  private LayoutListItemGuidanceWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderTextView, @NonNull TextView programTextView,
      @NonNull TextView universityTextView) {
    this.rootView = rootView;
    this.orderTextView = orderTextView;
    this.programTextView = programTextView;
    this.universityTextView = universityTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemGuidanceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemGuidanceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_item_guidance_widget, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemGuidanceWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.orderTextView;
      TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
        break missingId;
      }

      id = R.id.programTextView;
      TextView programTextView = ViewBindings.findChildViewById(rootView, id);
      if (programTextView == null) {
        break missingId;
      }

      id = R.id.universityTextView;
      TextView universityTextView = ViewBindings.findChildViewById(rootView, id);
      if (universityTextView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when bind is handed a view
      // whose root is some other type, even if all three ids are present.
      return new LayoutListItemGuidanceWidgetBinding((LinearLayout) rootView, orderTextView,
          programTextView, universityTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
