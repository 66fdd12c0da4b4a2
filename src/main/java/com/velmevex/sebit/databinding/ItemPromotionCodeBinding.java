/*
 * Gives typed access to the views of the item_promotion_code layout, whose root is a
 * ConstraintLayout. The two inflate methods build the layout and pass its root to bind. bind looks
 * up nine children by id, leaving at the first one it cannot find, and only when all are present
 * calls the private constructor. All fields are final references set once at bind time.
 */
package com.velmevex.sebit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmevex.sebit.CustomControl.ButtonWithFontIcon;
import com.velmevex.sebit.R;

public final class ItemPromotionCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutCancelCase;

  @NonNull
  public final LinearLayout layoutCodeUsedCase;

  @NonNull
  public final LinearLayout layoutGiftSendCase;

  @NonNull
  public final TextView tvDate;

  /**
   * The lookup in bind assigns the found view to ButtonWithFontIcon, so the layout element under
   * this id must be of that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final ButtonWithFontIcon tvSendGiftCode;

  @NonNull
  public final TextView tvUsedName;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller; the same holds
   * for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ItemPromotionCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout, @NonNull LinearLayout layoutCancelCase,
      @NonNull LinearLayout layoutCodeUsedCase, @NonNull LinearLayout layoutGiftSendCase,
      @NonNull TextView tvDate, @NonNull ButtonWithFontIcon tvSendGiftCode,
      @NonNull TextView tvUsedName, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.layout = layout;
    this.layoutCancelCase = layoutCancelCase;
    this.layoutCodeUsedCase = layoutCodeUsedCase;
    this.layoutGiftSendCase = layoutGiftSendCase;
    this.tvDate = tvDate;
    this.tvSendGiftCode = tvSendGiftCode;
    this.tvUsedName = tvUsedName;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent only supplies layout params; with true the root is added
   * to it after inflation, so the parent must not be null then.
   */
  @NonNull
  public static ItemPromotionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in field order. A layout lacking both tvDate and view2 throws naming
   * tvDate, because the search stops at the first miss and id is not updated afterwards.
   */
  @NonNull
  public static ItemPromotionCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutCancelCase;
      LinearLayout layoutCancelCase = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelCase == null) {
        break missingId;
      }

      id = R.id.layoutCodeUsedCase;
      LinearLayout layoutCodeUsedCase = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeUsedCase == null) {
        break missingId;
      }

      id = R.id.layoutGiftSendCase;
      LinearLayout layoutGiftSendCase = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftSendCase == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSendGiftCode;
      ButtonWithFontIcon tvSendGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftCode == null) {
        break missingId;
      }

      id = R.id.tvUsedName;
      TextView tvUsedName = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is any other type throws
      // ClassCastException here.
      return new ItemPromotionCodeBinding((ConstraintLayout) rootView, layout, layoutCancelCase,
          layoutCodeUsedCase, layoutGiftSendCase, tvDate, tvSendGiftCode, tvUsedName, view1, view2);
    }
    // Naming the id by resource name in the message shows which layout element no longer matches
    // this binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
