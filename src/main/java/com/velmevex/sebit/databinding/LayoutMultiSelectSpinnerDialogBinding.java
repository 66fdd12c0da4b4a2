/*
 * Binds R.layout.layout_multi_select_spinner_dialog, whose ConstraintLayout root also fills the
 * constraint field, to typed fields for a FontCheckBox, a LinearLayout and a ListView. inflate
 * hands the new tree to bind, which checks the three ids in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.FontCheckBox;
import com.velmevex.sebit.R;

public final class LayoutMultiSelectSpinnerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontCheckBox cbTumunuSec;

  /**
   * Same object as rootView, since bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ListView listSpinner;

  private LayoutMultiSelectSpinnerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontCheckBox cbTumunuSec, @NonNull ConstraintLayout constraint,
      @NonNull LinearLayout linear, @NonNull ListView listSpinner) {
    this.rootView = rootView;
    this.cbTumunuSec = cbTumunuSec;
    this.constraint = constraint;
    this.linear = linear;
    this.listSpinner = listSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiSelectSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiSelectSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without being attached; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_multi_select_spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiSelectSpinnerDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.cbTumunuSec;
      FontCheckBox cbTumunuSec = ViewBindings.findChildViewById(rootView, id);
      if (cbTumunuSec == null) {
        break missingId;
      }

      // No id is assigned here, so id keeps R.id.cbTumunuSec; the root is cast directly, and a
      // root that is not a ConstraintLayout throws ClassCastException before linear is looked up.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.listSpinner;
      ListView listSpinner = ViewBindings.findChildViewById(rootView, id);
      if (listSpinner == null) {
        break missingId;
      }

      return new LayoutMultiSelectSpinnerDialogBinding((ConstraintLayout) rootView, cbTumunuSec,
          constraint, linear, listSpinner);
    }
    // If linear is absent, id is R.id.linear here, because the constraint step left id unchanged
    // after the cbTumunuSec check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
